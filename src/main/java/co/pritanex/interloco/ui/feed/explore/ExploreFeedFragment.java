/*
 * Explore feed screen: a category list driven by ExploreFeedPresenter, topped by a header with
 * leaderboard and our-community buttons. The presenter reports the our-community collection
 * through showOurCommunityCollection, which reveals that header button. Taps on collection cells
 * arrive as bus events once onStart has registered the fragment; each one is reported to the
 * presenter as a visit and then opens that collection.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.BindViewHolder;
import co.pritanex.interloco.ui.feed.BaseContentLanguageAwareFeedQueryFragment;
import co.pritanex.interloco.utils.ViewUtils;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

public class ExploreFeedFragment
        extends BaseContentLanguageAwareFeedQueryFragment<ExploreItem, ExploreFeedMvpView,
                                                                 ExploreFeedPresenter>
        implements ExploreFeedMvpView {

    private Header header;

    public static ExploreFeedFragment newInstance() {
        return new ExploreFeedFragment();
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header has to exist before the presenter calls showOurCommunityCollection, or that
        // call dereferences a null header.
        header = new Header(getRecyclerView());
        setHeaderView(header.view);
    }

    @Override protected BaseRecyclerAdapter createAdapter() {
        return new ExploreFeedAdapter(getContext());
    }

    @Override public ExploreFeedPresenter createPresenter() {
        return get(ExploreFeedPresenter.class);
    }

    @Override protected List getModules() {
        return Collections.singletonList(new ExploreFeedModule());
    }

    @Override public void showOurCommunityCollection(Collection collection) {
        header.showOurCommunityCollection(collection);
    }

    @Override public void onStart() {
        super.onStart();
        // Registering is what lets the @Subscribe method below receive the
        // ExploreFeedCollectionItemClickedEvent posts.
        getBus().register(this);
    }

    @Subscribe
    public void onExploreCollectionClicked(final ExploreFeedCollectionItemClickedEvent event) {
        // Records the visit with the tapped item and its position before leaving the screen.
        presenter.exploreCollectionVisited(event.exploreCollection, event.positionInfo);
        Navigator.navigateToCollection(getContext(), event.exploreCollection.collection());
    }

    static class Header extends BindViewHolder {

        @Bind(R.id.ourCommunity) Button ourCommunity;
        @Bind(R.id.leaderboard) Button leaderboard;
        Collection ourCommunityCollection;

        public Header(final ViewGroup container) {
            super(container, R.layout.header_explore);
            // The button stays hidden until showOurCommunityCollection supplies a collection, so
            // the visible button does not lead to navigateToOurCommunity while
            // ourCommunityCollection is still null.
            ViewUtils.setVisible(ourCommunity, false);
        }

        @OnClick(R.id.leaderboard) void navigateToLeaderBoard(final View view) {
            Navigator.navigateToLeaderboard(view.getContext());
        }

        @OnClick(R.id.ourCommunity) void navigateToOurCommunity(final View view) {
            Navigator.navigateToCollection(view.getContext(), ourCommunityCollection);
        }

        void showOurCommunityCollection(final Collection collection) {
            // The collection is stored before the button is shown, so a tap always finds it set.
            ourCommunityCollection = collection;
            ViewUtils.setVisible(ourCommunity, true);
        }
    }
}
