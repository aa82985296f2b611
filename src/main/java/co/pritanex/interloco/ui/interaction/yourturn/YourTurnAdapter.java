/*
 * Feeds a list with two kinds of rows: the first row is a video row built through the base video
 * feed adapter, and every later row is a your-turn card. The view type returned for a position is
 * itself a layout resource id, so getLayoutId hands it straight back and isVideoView spots the
 * video row by comparing it against item_video. Card rows send their button taps to a separate
 * listener, kept alongside the base video listener.
 */
package co.pritanex.interloco.ui.interaction.yourturn;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemListener;

/**
 * A custom adapter which has different views based on the position. If the position == 0, it will
 * create a view that extends {@link co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder}, otherwise
 * it will create a view that extends {@link co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder}.
 */
public class YourTurnAdapter extends BaseVideoFeedAdapter {

    private final YourTurnItemViewHolder.YourTurnItemListener mYourTurnItemListener;

    public YourTurnAdapter(final Context context, final VideoItemListener itemListener, final YourTurnItemViewHolder.YourTurnItemListener yourTurnItemListener) {
        super(context, itemListener);
        mYourTurnItemListener = yourTurnItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives R.layout.item_video, and positions 1, 2 and onward give
        // R.layout.item_your_turn.
        return (position == 0) ? R.layout.item_video : R.layout.item_your_turn;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType;
    }

    @Override
    protected ItemViewHolder<Item> onCreateViewHolderForType(final View view, final int viewType) {
        // Every view type that is not the video row gets a card holder, since viewType is not
        // checked here.
        return new YourTurnItemViewHolder(view, mYourTurnItemListener);
    }

    @Override
    protected BaseVideoFeedItemViewHolder onCreateVideoView(final View view) {
        return new VideoFeedItemViewHolder(view, getVideoItemListener());
    }

    @Override
    public boolean isVideoView(int viewType) {
        return viewType == R.layout.item_video;
    }
}
