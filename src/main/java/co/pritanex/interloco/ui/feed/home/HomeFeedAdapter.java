/*
 * Adapter for the home feed in which every row is a video row. The view type is the item_video
 * layout id itself, getLayoutId hands it back unchanged, and each row gets a
 * VideoFeedItemViewHolder wired to the shared VideoItemListener.
 */
package co.pritanex.interloco.ui.feed.home;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemListener;

public class HomeFeedAdapter extends BaseVideoFeedAdapter {

    public HomeFeedAdapter(Context context, VideoItemListener videoItemListener) {
        super(context, videoItemListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Views are all video views, so the same layout is used for each.
        return R.layout.item_video;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // View types here are layout resource ids, so no mapping is needed.
        return viewType;
    }

    @Override
    protected BaseVideoFeedItemViewHolder onCreateVideoView(View view) {
        return new VideoFeedItemViewHolder(view, getVideoItemListener());
    }

    @Override
    public boolean isVideoView(int viewType) {
        return true;
    }
}
