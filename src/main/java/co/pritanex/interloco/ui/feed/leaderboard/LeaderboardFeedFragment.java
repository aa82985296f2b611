/*
 * Shows a paged list of video items for one leaderboard. newInstance stores the Leaderboard in the
 * fragment arguments, and getModules reads it back into a LeaderboardFeedModule so that the
 * injected LeaderboardFeedPresenter receives it. The presenter is also passed to the adapter as
 * its item listener. After each render, the empty container is visible only when the rendered
 * items are empty, and its button leads to the create feed.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Leaderboard;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedQueryFragment;
import co.pritanex.interloco.ui.feed.FeedMvpView;
import co.pritanex.interloco.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public class LeaderboardFeedFragment extends BaseVideoFeedQueryFragment<FeedMvpView, LeaderboardFeedPresenter> {
    //region Views
    @Bind(R.id.empty_activity_container)
    View mEmptyViewContainer;
    //endregion

    public static LeaderboardFeedFragment newInstance(Leaderboard mLeaderboard) {
        // The leaderboard is kept in the fragment arguments, not in a field; getModules reads it
        // back from there.
        return Args.newBuilder()
                .leaderboard(mLeaderboard)
                .toFragment(new LeaderboardFeedFragment());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_leaderboard;
    }

    @Override
    public LeaderboardFeedPresenter createPresenter() {
        return get(LeaderboardFeedPresenter.class);
    }

    @Override
    protected BaseVideoFeedAdapter newFeedAdapter() {
        // The presenter also acts as the VideoItemListener for every row.
        return new LeaderboardVideoFeedAdapter(getContext(), presenter);
    }

    @Override
    public void renderList(List<Item> items, boolean clear) {
        super.renderList(items, clear);
        // Visibility depends only on the items passed to this call, and an empty list shows the
        // empty-state container.
        ViewUtils.setVisible(mEmptyViewContainer, items.isEmpty());
    }

    @Override
    protected List getModules() {
        // The module carries the leaderboard from the arguments, so it is the one the presenter's
        // constructor receives.
        return Collections.singletonList(new LeaderboardFeedModule(getExtractor().leaderboard()));
    }

    @OnClick(R.id.define_fab)
    public void navigateToSuggestions() {
        Navigator.navigateToMainWithCreateFeed(getContext());
    }
}
