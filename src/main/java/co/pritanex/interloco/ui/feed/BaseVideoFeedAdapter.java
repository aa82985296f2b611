/*
 * Builds view holders for a feed of items. Video view types go to onCreateVideoView, and the rest
 * go to onCreateViewHolderForType, which returns null unless overridden. Holders get callbacks
 * through an inner wrapper that forwards every action to the listener given at construction,
 * except loops. A loop instead writes the looped item back into the adapter's list.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

public abstract class BaseVideoFeedAdapter extends BaseRecyclerAdapter<Item> {

    /**
     * Created once in the constructor and returned by getVideoItemListener, so all holders share
     * this one instance.
     */
    protected UpdateLoopCountListener mUpdateLoopCountListener;
    private VideoItemListener mVideoItemListener;

    public BaseVideoFeedAdapter(Context context, VideoItemListener videoItemListener) {
        super(context);
        mUpdateLoopCountListener = new UpdateLoopCountListener();
        mVideoItemListener = videoItemListener;
    }

    @Override
    protected final ItemViewHolder<Item> onCreateViewHolderInternal(View view, int viewType) {
        // Because this method is final, subclasses control the split only through isVideoView and
        // the two create methods. A subclass that reports non-video types without overriding
        // onCreateViewHolderForType gets a null holder.
        return isVideoView(viewType)
                ? onCreateVideoView(view)
                : onCreateViewHolderForType(view, viewType);
    }

    public abstract boolean isVideoView(int viewType);

    protected abstract BaseVideoFeedItemViewHolder onCreateVideoView(View view);

    protected ItemViewHolder<Item> onCreateViewHolderForType(View view, int viewType) {
        return null;
    }

    protected VideoItemListener getVideoItemListener() {
        // Returns the wrapper rather than the listener passed in, so loop events from holders
        // update the list here instead of reaching that listener.
        return mUpdateLoopCountListener;
    }

    private class UpdateLoopCountListener implements VideoItemListener {

        @Override public void onCreateVideo(Item item) {
            // Each action below passes straight through to the listener given to the constructor,
            // unchanged.
            mVideoItemListener.onCreateVideo(item);
        }

        @Override public void onComment(Item item) {
            mVideoItemListener.onComment(item);
        }

        @Override public void onShare(Item item) {
            mVideoItemListener.onShare(item);
        }

        @Override public void onMoreOptions(Item item) {
            mVideoItemListener.onMoreOptions(item);
        }

        @Override public void onLikeCountClicked(Item item) {
            mVideoItemListener.onLikeCountClicked(item);
        }

        @Override public void onTermClicked(Item item) {
            mVideoItemListener.onTermClicked(item);
        }


        /**
         * The holder's item already holds the incremented view count; it is stored at the reported
         * position, which must be a valid index in getItems(). Loops are not forwarded to the
         * outer listener.
         */
        @Override public void onLoop(Item item, PositionInfo positionInfo) {
            getItems().set(positionInfo.getPosition(), item);
        }
    }


}
