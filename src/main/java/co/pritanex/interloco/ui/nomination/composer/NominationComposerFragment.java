/*
 * Lets the current user compose a nomination for one item through a preview card, a list of
 * prepared messages and a proceed button. The item is read through getExtractor in onCreate.
 * onCreateView builds the initial card from it and fills the list from a string array resource.
 * Picking a message updates the card, and proceed collects the card's final details and posts them
 * on the bus as a NominationComposerDoneEvent. Start, message picks and proceed are tracked under
 * the TermNominate screen.
 */
package co.pritanex.interloco.ui.nomination.composer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.DinoPreset;
import co.pritanex.interloco.data.model.TermModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.fragments.RxFragment;
import co.pritanex.interloco.utils.UserUtils;

import java.util.Arrays;
import java.util.List;

public class NominationComposerFragment extends RxFragment {
    @InjectView(R.id.nomination_card) NominationCardView mNominationCard;
    @InjectView(R.id.message_list) ListView mMessageList;
    @InjectView(R.id.proceed) TextView mProceedTextView;

    private Item mItem;
    private StatsTracker mTracker;
    private ArrayAdapter<String> mAdapter;

    public static final NominationComposerFragment newInstance(Bundle args) {
        NominationComposerFragment fragment = new NominationComposerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NominationComposerFragment() {
        mTracker = StatsTracker.forScreen("TermNominate");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView dereferences mItem, so this has to yield a non-null item before the view is
        // built.
        mItem = getExtractor().item();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nomination_composer, container, false);
        ButterKnife.inject(this, root);

        // Initial card state.
        TermModel term = mItem.getTerm();

        String askText = "";
        DinoPreset dinoPreset;
        // With an ask, the card starts from its text and image URL; otherwise the message is empty
        // and a default DinoPreset is used.
        if (mItem.hasAsk()) {
            askText = mItem.getAsk().text;
            dinoPreset = new DinoPreset(mItem.getAsk().imageUrl);
        } else {
            dinoPreset = new DinoPreset();
        }

        // The current user is the nominator whose avatar the card shows.
        NominationDetails nominationDetails = new NominationDetails(
                UserUtils.getCurrentUser(), term, askText, dinoPreset);
        mNominationCard.bind(nominationDetails);

        // Setup message list.
        mMessageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row inflates nomination_message_item and puts its string in the view with id
        // message.
        mAdapter = new ArrayAdapter<>(getContext(), R.layout.nomination_message_item, R.id.message);
        String[] messages = getContext().getResources().getStringArray(R.array.nomination_messages);
        mAdapter.addAll(messages);
        mMessageList.setAdapter(mAdapter);

        // Style
        mProceedTextView.setBackgroundColor(term.getColor());

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTracker.track("Start");
    }

    @OnItemClick(R.id.message_list)
    void onMessageSelected(int position) {
        String message = mAdapter.getItem(position);
        // setUserMessage also stores the text in the card's NominationDetails, so a later proceed
        // sends it.
        mNominationCard.setUserMessage(message);
        mMessageList.setSelection(position);
        mTracker.track("Message", StatsTracker.newProperties()
                .put("Message", message)
                .put("Position", position)
        );
    }

    @OnClick(R.id.proceed)
    void postDoneEvent() {
        // Subscribers get the card's own details object, with message and dino preset just synced
        // from its views.
        NominationDetails nominationDetails = mNominationCard.getNominationDetails();
        getBus().post(new NominationComposerDoneEvent(nominationDetails));
        mTracker.track("Next");
    }

    @Override
    protected List getModules() {
        // Supplies the module list RxFragment uses for this fragment.
        return Arrays.asList(new NominationComposerModule());
    }
}
