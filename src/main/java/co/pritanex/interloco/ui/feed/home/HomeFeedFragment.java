/*
 * Home feed screen. It gets a HomeFeedPresenter through the HomeFeedModule graph, shows items with
 * a HomeFeedAdapter and adds a header of three filter tabs. TabsHolder restores the saved
 * FeedType, marks its tab and asks the presenter to load it. Later taps switch the filter and save
 * the choice.
 */
package co.pritanex.interloco.ui.feed.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.BindViewHolder;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.utils.Preferences;

import java.util.Collections;
import java.util.List;

public class HomeFeedFragment extends BaseVideoFeedQueryFragment<FeedMvpView, HomeFeedPresenter> {

    public static HomeFeedFragment newInstance() {
        return new HomeFeedFragment();
    }

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        // The presenter is passed in as the adapter's VideoItemListener, so row events go to it.
        return new HomeFeedAdapter(getContext(), presenter);
    }

    @Override
    public HomeFeedPresenter createPresenter() {
        return get(HomeFeedPresenter.class);
    }

    @Override
    protected List getModules() {
        return Collections.singletonList(new HomeFeedModule());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Constructing the holder here triggers the first load through selectTab.
        TabsHolder tabsHolder = new TabsHolder(LayoutInflater.from(getContext()), getRecyclerView(), R.layout.nested_tabs_home_feed);
        setHeaderView(tabsHolder.view);
    }

    @Override
    protected boolean shouldCallPresenterOnRefreshOnViewCreated() {
        // Returning false leaves the first load to TabsHolder, whose constructor selects the saved
        // tab.
        return false;
    }

    class TabsHolder extends BindViewHolder {

        @Bind({R.id.filter_best, R.id.filter_hot, R.id.filter_new})
        List<Button> mTabs;

        /**
         * Holds the current button, so tapping the selected tab again does nothing.
         */
        View mSelectedTab;

        final ButterKnife.Action<View> unselect = (view, index) -> view.setSelected(false);

        public TabsHolder(LayoutInflater inflater, ViewGroup container, int layoutId) {
            super(inflater, container, layoutId);
            FeedType feedType = Preferences.getHomeFeedType(FeedType.FEATURED);
            // A saved HOT, ordinal 1, picks mTabs index 1, the filter_hot button; with nothing
            // saved, FEATURED is used.
            selectTab(mTabs.get(feedType.ordinal()), feedType);
        }

        private void selectTab(View view, FeedType feedType) {
            // This is a reference comparison. The first call always passes because mSelectedTab
            // starts null. A change clears every tab, marks the new one, reloads and persists the
            // choice, while a repeat tap neither reloads nor saves.
            if (mSelectedTab != view) {
                unselectTabs();
                mSelectedTab = view;
                mSelectedTab.setSelected(true);
                getPresenter().load(feedType);
                Preferences.saveHomeFeedType(feedType);
            }
        }

        private void unselectTabs() {
            ButterKnife.apply(mTabs, unselect);
        }

        @OnClick(R.id.filter_best)
        void onFilterBest(View view) {
            selectTab(view, FeedType.FEATURED);
        }

        @OnClick(R.id.filter_hot)
        void onFilterHot(View view) {
            selectTab(view, FeedType.HOT);
        }

        @OnClick(R.id.filter_new)
        void onFilterNew(View view) {
            selectTab(view, FeedType.NEW);
        }

    }

}
