/*
 * Feed adapter with two row kinds: items with a moment get a video row held by
 * VideoFeedItemHolder, and other items get a plain FeedItemHolder row. The holder is kept in each
 * view's tag. The adapter also acts as the list's scroll listener and drives autoplay. During a
 * fling, while the page is visible to the user, it keeps at most one video playing: the one
 * already playing if it is still on screen, otherwise the first video row that is.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.BindableListAdapter;

public class FeedAdapter extends BindableListAdapter<Item>
        implements AbsListView.OnScrollListener {

    /**
     * View type values must lie from 0 to getViewTypeCount() - 1 for the list to recycle rows by
     * type.
     */
    private static final int VIEW_ITEM_WITH_VIDEO = 0;
    private static final int VIEW_ITEM_WITHOUT_VIDEO = 1;

    private final FeedPresenter mPresenter;
    private boolean mShouldShowMoreCount;
    private boolean mIsVisible = false;
    /**
     * The holder now playing and its list position. A position of -1 means no video is playing.
     */
    private VideoFeedItemHolder mPreviouslyPlayingVideoView;
    /**
     * A single Rect is reused because onScroll fires often.
     */
    private Rect mRect = new Rect();
    private int mScrollState;
    private int mPreviouslyPlaying = -1;

    public FeedAdapter(Context context, FeedPresenter presenter, boolean shouldShowMoreCount) {
        super(context);
        mPresenter = presenter;
        mShouldShowMoreCount = shouldShowMoreCount;
    }

    public FeedAdapter(Context context, FeedPresenter presenter) {
        this(context, presenter, true);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // newView and bindView both decide with this, so the holder type in a view's tag always
        // matches its layout.
        return get(position).hasMoment() ? VIEW_ITEM_WITH_VIDEO : VIEW_ITEM_WITHOUT_VIDEO;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup parent) {
        View view = null;

        if (getItemViewType(position) == VIEW_ITEM_WITH_VIDEO) {
            view = inflater.inflate(R.layout.feed_item_d_moment, parent, false);
            view.setTag(new VideoFeedItemHolder(view, mPresenter, mShouldShowMoreCount));
        } else {
            view = inflater.inflate(R.layout.feed_item_d, parent, false);
            view.setTag(new FeedItemHolder(view, mPresenter));
        }

        return view;
    }

    @Override
    public void bindView(Item item, int position, View view) {
        if (getItemViewType(position) == VIEW_ITEM_WITH_VIDEO) {
            VideoFeedItemHolder videoHolder = (VideoFeedItemHolder) view.getTag();
            videoHolder.bindTo(item, position);
        } else {
            FeedItemHolder holder = (FeedItemHolder) view.getTag();
            holder.bindTo(item, position);
        }
    }

    public void setIsVisible(boolean visible) {
        // mIsVisible is set from the fragment's user visibility hint.
        mIsVisible = visible;
        // Resume or pause the current video along with the visibility.
        if (mPreviouslyPlayingVideoView != null) {
            mPreviouslyPlayingVideoView.play(visible);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

        // Playback changes only during a fling on a visible, non-empty list. Idle and drag states
        // leave it as it is.
        if (isEmpty() || view.getChildCount() == 0
                || mScrollState != SCROLL_STATE_FLING
                || !mIsVisible) {
            return;
        }

        // With rows 4 to 7 on screen and position 2 playing, the video is stopped and released.
        // With no video playing the position is -1, so this branch also runs and leaves it at -1.
        if (mPreviouslyPlaying < view.getFirstVisiblePosition()
                || mPreviouslyPlaying > view.getLastVisiblePosition()) {
            // If the video is not visible, release that view.
            if (mPreviouslyPlayingVideoView != null) {
                mPreviouslyPlayingVideoView.play(false);
                mPreviouslyPlayingVideoView = null;
            }
            mPreviouslyPlaying = -1;
        }

        // Keep the previously playing video if it is still visible, otherwise stop it.
        if (mPreviouslyPlayingVideoView != null) {
            // getGlobalVisibleRect returns false once no part of the video view is on screen.
            if (!mPreviouslyPlayingVideoView.getVideoView().getGlobalVisibleRect(mRect)) {
                //No longer visible, let's stop playing.
                mPreviouslyPlayingVideoView.play(false);
            } else {
                // The current video is still visible, so it keeps playing and no other row is
                // started.
                return;
            }
        }

        //Find the first available videoholder
        final int firstListItemPosition = view.getFirstVisiblePosition();
        final int lastListItemPosition = view.getLastVisiblePosition();
        for (int i = firstListItemPosition; i <= lastListItemPosition; i++) {
            // Child views are indexed from the first visible row: first row 10 and i = 12 give
            // child 2.
            final int childIndex = i - firstListItemPosition;
            final View child = view.getChildAt(childIndex);
            // Skip views that are not video items.
            if (child == null || !(child.getTag() instanceof VideoFeedItemHolder)) {
                continue;
            }

            VideoFeedItemHolder videoHolder = (VideoFeedItemHolder) child.getTag();
            if (videoHolder.getVideoView().getGlobalVisibleRect(mRect)) {
                // The guard above ensures mIsVisible is true here, so this starts playback.
                videoHolder.play(mIsVisible);
                mPreviouslyPlayingVideoView = videoHolder;
                mPreviouslyPlaying = i;
                // Stops at the first visible video so only one plays at a time.
                break;
            }
        }
    }
}
