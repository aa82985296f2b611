/*
 * Shows a screen for choosing a term to nominate a given user with, reusing the inline term search
 * from its parent fragment. The user is stored with the fragment by newInstance and read back
 * through getExtractor. It fills the header, builds this screen's Dagger module and goes into the
 * nomination body. Tapping an add-a-term row asks the presenter to add the term. Tapping an
 * existing term sends a nomination request on the io scheduler and posts NominationSentEvent on
 * the bus straight away.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.body.NominationPostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.nomination.composer.NominationSentEvent;
import co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment;
import co.pritanex.interloco.ui.search.term.AbstractTermSearchAdapter;
import co.pritanex.interloco.ui.search.term.TermSearchItem;
import co.pritanex.interloco.ui.search.term.TermSearchItemControl;
import co.pritanex.interloco.ui.search.term.TermSearchItemListener;
import co.pritanex.interloco.ui.widgets.AvatarView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class NominationTermSelectionFragment extends AbstractInlineSearchTermFragment<NominationTermSelectionPresenter> {
    /**
     * Assigned by the inject adapter before the fragment is used.
     */
    @Inject TermStore termStore;

    @Bind(R.id.avatar) AvatarView avatar;
    @Bind(R.id.nominateText) TextView nominateTextView;

    /**
     * Stores the user through Args so that getExtractor().user() can read it back in later
     * callbacks.
     */
    public static NominationTermSelectionFragment newInstance(Avatar userToNominate) {
        return Args.newBuilder()
                .user(userToNominate)
                .toFragment(new NominationTermSelectionFragment());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_nomination;
    }

    @Override
    public NominationTermSelectionPresenter createPresenter() {
        return get(NominationTermSelectionPresenter.class);
    }

    @Override
    protected AbstractTermSearchAdapter createTermSearchAdapter(Context context,
                                                                TermSearchItemListener termSearchListener) {
        return new NominationTermSelectionAdapter(context, termSearchListener);
    }

    /**
     * The search view stays visible while the list scrolls.
     */
    @Override
    protected boolean shouldHideSearchViewOnScroll() {
        return false;
    }

    /**
     * Adds a module that provides the user to nominate under the Avatar key, so the presenter and
     * this fragment get that user injected.
     */
    @Override
    protected List getModules() {
        return Collections.singletonList(new NominationTermSelectionModule(getExtractor().user()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Avatar avatarUser = getExtractor().user();
        avatar.update(avatarUser);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // The username is passed as the format argument of the nomination prompt string.
        nominateTextView.setText(getContext().getResources().getString(R.string.nomination_find_a_term, avatarUser
                .getUsername()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title on every resume, so it is restored after another screen has changed it.
        getActivity().setTitle(R.string.select_a_term);
    }

    @Override
    public void onTermClicked(TermSearchItemControl termSearchItemControl, TermSearchItem termSearchItem,
                              PositionInfo positionInfo) {
        // An add-a-term row goes to the presenter together with the row's control and position, so
        // the row can show progress and then the result.
        if (termSearchItem.showAsAddATerm()) {
            presenter.addTerm(termSearchItemControl, termSearchItem, positionInfo.getPosition());
        } else {
            Item domainItem = termSearchItem.item();

            // The body sends how as null when the item has no how. userId is the id of the user
            // being nominated.
            NominationPostBody nominationPostBody = NominationPostBody.builder()
                    .termId(domainItem.term().getId())
                    .how(domainItem.hasHow() ? domainItem.how().getKey() : null)
                    .userId(getExtractor().user().getId())
                    .build();

            // The request result is not used here. The event below is posted right after
            // subscribing, so listeners hear of the nomination before the request completes, and
            // whether or not it succeeds.
            termStore.nominate(nominationPostBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new HollowObserver());

            getBus().post(new NominationSentEvent());
        }
    }
}
