package co.pritanex.interloco.ui.common.listener.video;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlayVideoOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Marks that nothing is playing. -1 is below every adapter position.
     */
    private static final int NONE = -1;

    /**
     * Reused buffer filled by getGlobalVisibleRect. getVisiblePercent reads whatever the last
     * isTheVideoViewVisible call left in it.
     */
    private final Rect mRectHoldingVisibleCoordinates = new Rect();
    private VideoViewHolder mCurrentPlayingVideoViewHolder;
    private int mCurrentPlayingPosition = NONE;
    private Fragment mFragment;

    public PlayVideoOnScrollListener(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (isAdapterEmpty(recyclerView) || recyclerView.getChildCount() == 0) {
            return;
        }

        // Does not play if the fragment is not visible to the user.
        if (!mFragment.getUserVisibleHint()) {
            return;
        }

        final LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Stop playing if the currently playing item is not in a visible position
        if (isCurrentPlayingVideoNotInAVisiblePosition(ll)) {
            // With nothing playing, NONE is below the first visible position, so this also runs
            // and only resets the position.
            stopPlaying();
        }

        // If there is currently a playing video, check that it is still visible.
        if (mCurrentPlayingVideoViewHolder != null) {
            final boolean stillVisible = isTheVideoViewVisible(mCurrentPlayingVideoViewHolder.getVideoView());
            // Stop playing if its out of sight.
            // Or the percentage visible is less than 22%.
            if (!stillVisible || getVisiblePercent(mRectHoldingVisibleCoordinates) < 22) {
                final int stoppedPosition = mCurrentPlayingPosition;
                stopPlaying();
                // The stopped position is skipped so that the same video is not restarted at once.
                playTheFirstVisibleVideo(recyclerView, ll, stoppedPosition);
            }
        } else {
            playTheFirstVisibleVideo(recyclerView, ll);
        }
    }

    private int getVisiblePercent(Rect rect) {
        // For example, 110 visible pixels of a 500 pixel view give 22, the lowest share that keeps
        // playing.
        return (int) ((double) rect.height() / mCurrentPlayingVideoViewHolder.getVideoView().getHeight() * 100);
    }

    private boolean isAdapterEmpty(RecyclerView recyclerView) {
        // Return if adapter empty
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return true;
        }
        return false;
    }

    private boolean isCurrentPlayingVideoNotInAVisiblePosition(LinearLayoutManager ll) {
        return (mCurrentPlayingPosition < ll.findFirstVisibleItemPosition()
                || mCurrentPlayingPosition > ll.findLastVisibleItemPosition());
    }

    private boolean isTheVideoViewVisible(View videoView) {
        return videoView.getGlobalVisibleRect(mRectHoldingVisibleCoordinates);
    }

    public void playTheFirstVisibleVideo(RecyclerView recyclerView, LinearLayoutManager ll) {
        playTheFirstVisibleVideo(recyclerView, ll, NONE);
    }

    /**
     * Finds the first visible video and starts playing it, or stops playing if there is none.
     * @param skipPosition    The item to skip
     */
    private void playTheFirstVisibleVideo(RecyclerView recyclerView, LinearLayoutManager ll, int skipPosition) {
        if (isAdapterEmpty(recyclerView)) {
            return;
        }
        // Iterate through all the visible items.
        for (int i = ll.findFirstVisibleItemPosition(); i <= ll.findLastVisibleItemPosition(); i++) {
            // Skip the given position
            if (i == skipPosition) {
                continue;
            }
            // Checks if the visible item is a VideoViewHolder and if it is, checks to see if the video is still visible.
            final RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(i);
            if (isVideoViewHolder(vh)) {
                final VideoViewHolder viewHolder = (VideoViewHolder)vh;
                if (isTheVideoViewVisible(viewHolder.getVideoView())) {
                    startPlaying(viewHolder, i);
                    return;
                }
            }
        }
        stopPlaying();
    }

    private boolean isVideoViewHolder(RecyclerView.ViewHolder vh) {
        return vh != null && vh instanceof VideoViewHolder;
    }

    private void startPlaying(VideoViewHolder vh, int i) {
        // Uses the visibility hint rather than true, so a fragment hidden from the user does not
        // start sound or video.
        vh.playerControl().play(mFragment.getUserVisibleHint());
        mCurrentPlayingVideoViewHolder = vh;
        mCurrentPlayingPosition = i;
    }

    private void stopPlaying() {
        if (mCurrentPlayingVideoViewHolder != null) {
            mCurrentPlayingVideoViewHolder.playerControl().play(false);
            mCurrentPlayingVideoViewHolder = null;
        }
        mCurrentPlayingPosition = NONE;
    }

    /**
     * Plays or pauses the currently playing video, if there is one.
     * @param shouldPlay    Whether or not to play
     */
    public void play(boolean shouldPlay) {
        if (mCurrentPlayingVideoViewHolder != null) {
            mCurrentPlayingVideoViewHolder.playerControl().play(shouldPlay);
        }
    }

}
