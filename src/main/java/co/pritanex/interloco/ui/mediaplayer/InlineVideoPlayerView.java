package co.pritanex.interloco.ui.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.model.Moment;
import co.pritanex.interloco.data.store.MomentStore;
import co.pritanex.interloco.ui.widgets.AutoLoadImageView;
import co.pritanex.interloco.utils.ViewUtils;

import javax.inject.Inject;

/**
 * The video player on a feed card: the moment's thumbnail over a looping MomentVideoPlayerView.
 * The video is loaded on the first play after bind, and the thumbnail is hidden once it plays.
 * Loops are reported to the server by a MomentWatchTracker.
 */
public class InlineVideoPlayerView extends FrameLayout implements PlayerControl {

    @Inject
    MomentStore mMomentStore;

    private MomentVideoPlayerView mVideoView;
    private AutoLoadImageView mThumbnailView;
    private MomentWatchTracker mWatchTracker;

    private Moment mMoment;
    /**
     * The URL last handed to the player, or null when the bound moment has to be loaded on the
     * next play.
     */
    private String mLoadedVideoUrl;

    public InlineVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SayWhatApplication.get().getObjectGraph().inject(this);

        // The player sets its own height from its width.
        mVideoView = new MomentVideoPlayerView(getContext());
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added last, so it covers the player.
        mThumbnailView = new AutoLoadImageView(getContext());
        addView(mThumbnailView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mWatchTracker = new MomentWatchTracker(mMomentStore);
        mVideoView.addListener(mWatchTracker);
        mVideoView.addListener(new BaseMomentVideoPlayerViewListener() {
            @Override
            public void onPlaying(boolean playbackStarted) {
                if (playbackStarted) {
                    ViewUtils.setVisible(mThumbnailView, false);
                }
            }

            @Override
            public void onReset() {
                // The player was stopped (reloaded or detached from the window), and the tracker
                // has dropped the moment, so the next play loads and tracks it again.
                mLoadedVideoUrl = null;
                ViewUtils.setVisible(mThumbnailView, true);
            }
        });
    }

    /**
     * Shows the moment's thumbnail. A different video than the one loaded is paused and loaded on
     * the next play.
     */
    public void bind(Moment moment) {
        boolean sameVideo = mLoadedVideoUrl != null && mLoadedVideoUrl.equals(moment.getVideoUrl());
        mMoment = moment;
        if (!sameVideo) {
            mLoadedVideoUrl = null;
            mVideoView.pause();
            mThumbnailView.loadImage(moment.getThumbnailUrl());
            ViewUtils.setVisible(mThumbnailView, true);
        }
    }

    /**
     * Plays the bound moment, or pauses it when shouldPlay is false.
     */
    @Override
    public void play(final boolean shouldPlay) {
        if (!shouldPlay) {
            mVideoView.pause();
            return;
        }
        if (mMoment == null) {
            return;
        }
        if (mLoadedVideoUrl == null) {
            // Loading resets the player, which makes the tracker report the previous moment's
            // loops first.
            mVideoView.loadVideo(mMoment.getVideoUrl());
            mLoadedVideoUrl = mMoment.getVideoUrl();
            mWatchTracker.track(mMoment);
        }
        mVideoView.play();
    }

    public void addListener(MomentVideoPlayerView.Listener listener) {
        mVideoView.addListener(listener);
    }

    public View getVideoView() {
        return mVideoView;
    }
}
