/*
 * Profile feed adapter that shows every row as a video item. Each position reports the item_video
 * layout as its view type. The same id is inflated and recognised as a video view, so every row
 * gets a VideoFeedItemViewHolder wired to the adapter's listener.
 */
package co.pritanex.interloco.ui.profile;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemListener;

public class ProfileAdapter extends BaseVideoFeedAdapter {

	public ProfileAdapter(Context context, VideoItemListener listener) {
		super(context, listener);
	}

	/**
	 * The layout id doubles as the view type, so getLayoutId and isVideoView can compare against
	 * it directly.
	 */
	@Override public int getItemViewType(int position) {
		return R.layout.item_video;
	}

	@Override protected int getLayoutId(int viewType) {
		return R.layout.item_video;
	}

	@Override protected BaseVideoFeedItemViewHolder onCreateVideoView(View view) {
		return new VideoFeedItemViewHolder(view, getVideoItemListener());
	}

	@Override public boolean isVideoView(int viewType) {
		return viewType == R.layout.item_video;
	}
}
