/*
 * Shows a collection's videos as a feed with a header of two tabs, featured and latest, that pick
 * which list the presenter loads. The collection comes from the fragment's Item argument and is
 * handed to CollectionDetailModule for the presenter's injection. The tab header is built in
 * onViewCreated, and building it already selects the featured tab and starts the first load.
 */
package co.pritanex.interloco.ui.feed.collections.detail.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.recycler.BindViewHolder;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.ui.feed.collections.detail.CollectionDetailModule;
import co.pritanex.interloco.ui.feed.collections.detail.FeedType;
import co.pritanex.interloco.ui.feed.home.HomeFeedAdapter;

import java.util.Collections;
import java.util.List;

public class CollectionDetailVideoFragment
        extends BaseVideoFeedQueryFragment<FeedMvpView, CollectionDetailVideoPresenter> {

    public static CollectionDetailVideoFragment newInstance(Item item) {
        return Args.newBuilder().item(item).toFragment(new CollectionDetailVideoFragment());
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.empty_collection_videos;
    }

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        return new HomeFeedAdapter(getContext(), getPresenter());
    }

    @Override
    public CollectionDetailVideoPresenter createPresenter() {
        return get(CollectionDetailVideoPresenter.class);
    }

    @Override
    protected List getModules() {
        Collection collection = getExtractor().item().collection();
        return Collections.singletonList(new CollectionDetailModule(collection));
    }

    @Override
    protected boolean shouldCallPresenterOnRefreshOnViewCreated() { return false; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is inflated with the recycler view as its parent and then installed as the
        // list header.
        TabsHolder tabsHolder = new TabsHolder(LayoutInflater.from(getContext()), getRecyclerView(), R.layout.nested_tabs_collection_detail_video);
        setHeaderView(tabsHolder.view);
    }

    class TabsHolder extends BindViewHolder {

        @Bind({R.id.filter_featured, R.id.filter_latest}) List<Button> mTabs;

        /**
         * Currently selected tab; it is null until the constructor selects the first tab, so that
         * first selectTab call always passes its check.
         */
        View mSelectedTab;

        public TabsHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
            super(inflater, parent, layout);
            // mTabs follows the id order given in @Bind, so index 0 is the featured button.
            selectTab(mTabs.get(0), FeedType.FEATURED);
        }

        @OnClick(R.id.filter_featured)
        void onFilterBest(View view) {
            selectTab(view, FeedType.FEATURED);
        }

        @OnClick(R.id.filter_latest)
        void onFilterHot(View view) {
            selectTab(view, FeedType.LATEST);
        }

        private void selectTab(View tab, FeedType feedType) {
            // Tapping the tab that is already selected is ignored, so the feed does not reload.
            // For example, with featured selected, tapping latest clears both buttons, selects
            // latest and calls load(FeedType.LATEST); tapping latest again does nothing.
            if (mSelectedTab != tab) {
                unselectTabs();

                mSelectedTab = tab;
                mSelectedTab.setSelected(true);

                getPresenter().load(feedType);
            }
        }

        private void unselectTabs() {
            ButterKnife.apply(mTabs, unselectAction);
        }

        /**
         * Kept as a field so that one action instance is reused on every unselectTabs call.
         */
        final ButterKnife.Action<View> unselectAction = (view, index) -> view.setSelected(false);
    }
}
