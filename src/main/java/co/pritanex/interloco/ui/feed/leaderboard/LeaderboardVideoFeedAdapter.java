/*
 * Feed adapter for leaderboard rows. Every view type uses the item_video_leaderboard layout and
 * counts as a video view. Each row is held by a LeaderboardVideoItemViewHolder that reports to the
 * listener given at construction.
 */
package co.pritanex.interloco.ui.feed.leaderboard;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemListener;

public class LeaderboardVideoFeedAdapter extends BaseVideoFeedAdapter {

    public LeaderboardVideoFeedAdapter(Context context, VideoItemListener listener) {
        super(context, listener);

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_video_leaderboard;
    }

    @Override
    protected BaseVideoFeedItemViewHolder onCreateVideoView(View v) {
        // The holder gets the same listener passed to the constructor, which
        // LeaderboardFeedFragment sets to its presenter.
        return new LeaderboardVideoItemViewHolder(v, getVideoItemListener());
    }

    @Override
    public boolean isVideoView(int viewType) {
        return true;
    }

}
