/*
 * Shows one term's page: a list of moment cards, a plural-aware video count, a follow toggle and
 * an add-video button. It builds TermPageModule from itself and its Item so that TermPagePresenter
 * is injected. It forwards lifecycle calls and clicks to that presenter and takes updates back
 * through the TermPageMvpView methods.
 */
package co.pritanex.interloco.ui.term;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.fragments.InjectableFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

public class TermPageFragment extends InjectableFragment implements View.OnClickListener, TermPageMvpView {

    private Item mItem;
    @Inject TermPagePresenter mPresenter;
    private StatsTracker mTracker = StatsTracker.forScreen("Term");
    private TextView mVideoCountView;
    private ToggleButton mFollowButton;
    MomentCardAdapter mAdapter;
    private List<MomentModel> mMoments = new ArrayList<>();

    OnMomentClickedListener mOnMomentClickedListener;

    public static TermPageFragment newInstance(final Item item) {
        final TermPageFragment fragment = new TermPageFragment();
        final Bundle bundle = Args.newBuilder().item(item).toBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mItem is read from the arguments before super.onCreate, so it is already set for any
     * getModules call, which builds TermPageModule from it; the presenter receives that Item and
     * reads its term.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // To get the item object
        mItem = getExtractor().item();
        super.onCreate(savedInstanceState);

        mAdapter = new MomentCardAdapter(getActivity(), mMoments);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_term_page, container, false);
        final TwoWayView list = (TwoWayView) view.findViewById(R.id.list);
        list.setItemMargin(50);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Clicks that arrive before setOnMomentClickedListener is called are dropped; the
                // listener gets the moment and its adapter position.
                if (mOnMomentClickedListener != null)
                    mOnMomentClickedListener.onClick(mAdapter.get(position), position);
            }
        });
        mFollowButton = (ToggleButton) view.findViewById(R.id.follow_button);
        mFollowButton.setOnClickListener(this);

        view.findViewById(R.id.add_video).setOnClickListener(this);

        mVideoCountView = (TextView) view.findViewById(R.id.video_count);
        // mMoments outlives the view, so a view rebuilt after onDestroyView shows the count of
        // moments already rendered rather than zero.
        setVideoCount(mMoments.size());

        // create runs last, once every widget field is assigned, so any call the presenter makes
        // back into the view finds them set.
        mPresenter.create();
        return view;
    }

    @Override
    public void onResume() {
        mPresenter.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mPresenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mPresenter.destroy();
        super.onDestroyView();
    }

    /**
     * mTracker is set at construction, so this works even if the hint arrives before onCreate.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Tracks Start only when the page is becoming visible.
        if (isVisibleToUser)
            mTracker.track("Start");
    }

    @Override
    public void setFollowChecked(boolean isChecked) {
        mFollowButton.setChecked(isChecked);
    }

    @Override
    public void renderMoments(List<MomentModel> moments) {
        mMoments.clear();
        mMoments.addAll(moments);
        // When detached, getContext returns null: the list is still refilled, and the adapter and
        // count catch up when onCreateView runs again.
        if (getContext() != null) {
            mAdapter.notifyDataSetChanged();
            setVideoCount(mMoments.size());
        }
    }

    /**
     * getQuantityString picks the plural form for count and also passes count as the format
     * argument; this needs an attached activity and a created view.
     */
    private void setVideoCount(int count) {
        String videoCountString = getContext().getResources()
                .getQuantityString(R.plurals.video_count, count, count);
        mVideoCountView.setText(videoCountString);
    }

    @Override
    public void setOnMomentClickedListener(OnMomentClickedListener onMomentClickedListener) {
        mOnMomentClickedListener = onMomentClickedListener;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.follow_button:
                // A ToggleButton flips its checked state before the click listener runs, so this
                // is the state the user just chose.
                mPresenter.onFollowChecked(mFollowButton.isChecked());
                break;
            case R.id.add_video:
                mPresenter.onAddVideoClicked();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * A new module per call, wiring this fragment in as the presenter's view and mItem as its
     * Item.
     */
    @Override
    protected List getModules() {
        return Arrays.asList(new TermPageModule(this, mItem));
    }
}
