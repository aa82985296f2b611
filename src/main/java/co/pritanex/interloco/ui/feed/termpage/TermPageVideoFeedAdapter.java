/*
 * Feed adapter for the term page that treats every row as a video row, inflating
 * item_video_term_page and wrapping it in a TermPageVideoItemViewHolder that reports to the
 * listener given to the constructor.
 */
package co.pritanex.interloco.ui.feed.termpage;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.feed.BaseVideoFeedAdapter;
import co.pritanex.interloco.ui.feed.BaseVideoFeedItemViewHolder;
import co.pritanex.interloco.ui.feed.VideoItemListener;

public class TermPageVideoFeedAdapter extends BaseVideoFeedAdapter {

    public TermPageVideoFeedAdapter(Context context, VideoItemListener listener) {
        // The fragment passes its presenter as this listener.
        super(context, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same layout is used whatever the view type is.
        return R.layout.item_video_term_page;
    }

    @Override
    protected BaseVideoFeedItemViewHolder onCreateVideoView(View view) {
        // The holder gets the listener from the base adapter, so clicks in a row reach the
        // presenter.
        return new TermPageVideoItemViewHolder(view, getVideoItemListener());
    }

    @Override
    protected ItemViewHolder<Item> onCreateViewHolderForType(View view, int viewType) {
        return null;
    }

    @Override
    public boolean isVideoView(int viewType) {
        // Every view type counts as a video view.
        return true;
    }
}
