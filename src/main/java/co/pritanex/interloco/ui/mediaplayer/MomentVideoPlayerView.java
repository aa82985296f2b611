/*
 * Plays a looping video inside a cropping texture view with a two-renderer ExoPlayer. loadVideo
 * stops the current clip and stores the URL, and prepare builds a video and an audio renderer over
 * one extractor source. The view's SurfaceTexture is wrapped in a Surface and sent to the video
 * renderer whenever a texture or a new renderer appears. Player state changes are relayed to
 * registered Listeners, and reaching the end seeks back to zero so playback repeats. Detaching
 * from the window releases the player, which is rebuilt on reattach or on the next loadVideo.
 */
package co.pritanex.interloco.ui.mediaplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import co.pritanex.interloco.stats.StatsTracker;
import co.pritanex.interloco.utils.MeasurementUtils;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class MomentVideoPlayerView extends CropVideoTextureView implements TextureView.SurfaceTextureListener, ExoPlayer.Listener, MediaCodecAudioTrackRenderer.EventListener, MediaCodecVideoTrackRenderer.EventListener {

    /**
     * Together with the segment size this sets the extractor's buffer limit: 254 × 65536 =
     * 16,646,144 bytes, about 15.9 MiB, taken in 64 KiB segments from mAllocator.
     */
    private static final int BUFFER_SEGMENT_COUNT = 254;
    private static final int BUFFER_SEGMENT_SIZE = 65536;

    @Inject
    DataSource mNetworkDataSource;

    private ExoPlayer mPlayer;
    private Allocator mAllocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
    /**
     * Renderer events are posted through this handler, so the renderer callbacks below run on the
     * main thread.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper());
    private TrackRenderer mVideoRenderer;
    /**
     * Last URL passed to loadVideo; play re-prepares from it when the player has gone idle.
     */
    private String mVideoUrl;
    /**
     * Wraps mSurfaceTexture; replaced when the view hands over a different texture and released
     * when the texture is destroyed.
     */
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;

    /**
     * Set only when the view is hidden, from isPlaying, so showing it again resumes playback;
     * reset clears it so a newly loaded video is not auto-resumed.
     */
    private boolean mWasPlayingWhenVisibilityChanged = false;
    /**
     * A set, so adding the same listener twice registers it once; notification order is not
     * defined.
     */
    private Set<Listener> mListeners = new HashSet<Listener>();
    private StatsTracker mTracker = StatsTracker.forScreen("MomentVideoPlayer");

    public interface Listener {
        void onPreparing();
        void onPlaying(boolean playbackStarted);
        void onReset();
        void onLoop();
    }

    public MomentVideoPlayerView(final Context context) {
        super(context);
        initView();
    }

    public MomentVideoPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no injection or player setup takes place.
        if (this.isInEditMode() == false) {
            initView();
        }
    }

    private void initView() {
        // Injection must come first, because prepare later reads mNetworkDataSource.
        Singletons.getObjectGraph().inject(this);
        maybeInitPlayer();
    }

    private void maybeInitPlayer() {
        // Initialize the player with video and audio renderers
        if (mPlayer == null) {
            // Two renderers, matching the video and audio renderers that prepare passes in.
            mPlayer = ExoPlayer.Factory.newInstance(2);
            mPlayer.addListener(this);
        }
        // Registered on every call, because onDetachedFromWindow removes the listener.
        setSurfaceTextureListener(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the player if a previous detach released it.
        maybeInitPlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPlayer != null) {
            // Stop Video
            reset();

            // Detach the surface from the video renderer
            mPlayer.blockingSendMessage(mVideoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, null);

            // Release Player
            mPlayer.removeListener(this);
            // The surface was cleared with a blocking message above, so the renderer no longer
            // draws to it once the player is released; with mPlayer null, play, pause and
            // isPlaying do nothing until it is recreated.
            mPlayer.release();
            // Nullify the references to the player.
            mPlayer = null;
        }
        setSurfaceTextureListener(null);
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is kept as given; the height is replaced by MeasurementUtils.getMeasurement of
        // the incoming height spec and that width, and fixed with EXACTLY.
        int fixedSpec = MeasureSpec.makeMeasureSpec(MeasurementUtils.getMeasurement(heightMeasureSpec, width),
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, fixedSpec);
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Pause when hidden and resume when shown again.
        if (visibility == VISIBLE) {
            // We were playing last time, go ahead and play again.
            if (mWasPlayingWhenVisibilityChanged) {
                play();
            }
        } else {
            // Record the last state and then pause.
            mWasPlayingWhenVisibilityChanged = isPlaying();
            // isPlaying reports the play-when-ready flag, so a clip that was still buffering with
            // that flag set also counts as playing.
            pause();
        }
    }

    /**
     * Precondition: mPlayer is non-null, which both callers ensure. stop leaves the player idle,
     * which play later detects to re-prepare.
     */
    private void reset() {
        Timber.d("reset()");
        mWasPlayingWhenVisibilityChanged = false;
        // Reset to start
        mPlayer.stop();
        mPlayer.seekTo(0);
        // Notify listeners
        for (Listener listener : mListeners) {
            listener.onReset();
        }
    }

    public void loadVideo(final String videoUrl) {
        maybeInitPlayer(); // If it was released, this will re-init it.
        // Stops the old clip before the URL changes, so listeners get onReset for it first.
        reset();
        mVideoUrl = videoUrl;
        prepare();
    }

    /**
     * Requires mVideoUrl to be non-null, since getDataSource calls startsWith on it. Each call
     * builds new renderers and replaces mVideoRenderer, so surface messages go to the current one.
     */
    private void prepare() {
        DataSource videoSource = getDataSource(mVideoUrl);
        ExtractorSampleSource sampleSource =
                new ExtractorSampleSource(Uri.parse(mVideoUrl), videoSource, mAllocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);

        // Scale-to-fit-with-cropping fills the view; 5000 is the allowed joining time in
        // milliseconds and 500 the dropped-frame count at which onDroppedFrames is reported.
        mVideoRenderer = new MediaCodecVideoTrackRenderer(sampleSource, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, 5000, mEventHandler, this, 500);
        // Shares the same sample source, which supplies both the video and the audio track.
        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, mEventHandler, this);

        mPlayer.prepare(mVideoRenderer, audioRenderer);

        // Surface is already available, hand it to the new video renderer.
        if (this.isAvailable()) {
            // A texture that became available before this renderer existed would otherwise never
            // reach it.
            onSurfaceTextureAvailable(this.getSurfaceTexture(), this.getWidth(), this.getHeight());
        }
    }

    private DataSource getDataSource(final String videoUrl) {
        // Paths starting with /android_asset get a new DefaultUriDataSource with its own
        // user-agent string; every other URL shares the injected network source.
        return videoUrl.startsWith("/android_asset") ? new DefaultUriDataSource(getContext(), "SayWhatAndroid") : mNetworkDataSource;
    }

    public void play() {
        if (null != mPlayer) {
            mPlayer.setPlayWhenReady(true);

            int playbackState = mPlayer.getPlaybackState();

            // The player went idle, prepare the current video again.
            if (playbackState == ExoPlayer.STATE_IDLE && mVideoUrl != null) {
                // Example: after reset the player is idle, so play re-prepares from mVideoUrl with
                // play-when-ready already true and starts once ready.
                prepare();
            }
        }
    }

    public void pause() {
        if (null != mPlayer) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        // Returns the requested play state, not whether frames are advancing; false when no player
        // exists.
        return null != mPlayer ? mPlayer.getPlayWhenReady() : false;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                Timber.d("onPlayerStateChanged() BUFFERING");
                break;
            case ExoPlayer.STATE_IDLE:
                Timber.d("onPlayerStateChanged() IDLE");
                break;
            case ExoPlayer.STATE_PREPARING:
                Timber.d("onPlayerStateChanged() PREPARING");
                for (Listener listener : mListeners) {
                    listener.onPreparing();
                }
                break;
            case ExoPlayer.STATE_READY:
                Timber.d("onPlayerStateChanged() READY");
                for (Listener listener : mListeners) {
                    // Passes playWhenReady so listeners can tell a ready-but-paused player from
                    // one that is playing.
                    listener.onPlaying(playWhenReady);
                }
                break;
            case ExoPlayer.STATE_ENDED:
                Timber.d("onPlayerStateChanged() ENDED");
                // Forcing playback back to the start to loop.
                mPlayer.seekTo(0);
                // Play-when-ready is left unchanged, so playback continues from the start; each
                // pass through the end counts as one loop for listeners such as
                // MomentWatchTracker.
                for (Listener listener : mListeners) {
                    listener.onLoop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayWhenReadyCommitted() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Timber.e(e, "PlayError %s", mVideoUrl);
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        // The stack trace is captured as text through the StringWriter; cause is an empty string
        // when absent.
        mTracker.track("PlayError",
                StatsTracker.newProperties().put("stackTrace", sw.getBuffer().toString())
                        .put("cause", e.getCause() != null ? e.getCause().toString() : "")
                        .put("url", mVideoUrl)
                        .put("userId", UserUtils.currentUserIdSafe()));
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, int width, int height) {
        // One Surface wraps the texture and is reused until the texture changes or is destroyed.
        if (mSurface == null || mSurfaceTexture != surfaceTexture) {
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = new Surface(surfaceTexture);
            mSurfaceTexture = surfaceTexture;
        }
        if (null != mVideoRenderer && null != mPlayer) {
            // Asynchronous, the renderer picks the surface up on the playback thread. Skipped when
            // no renderer exists yet; prepare repeats this call after building one.
            mPlayer.sendMessage(mVideoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
        // Ignored.
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        boolean result = false;
        if (null != mVideoRenderer && null != mPlayer) {
            result = true;
            // Blocks until the renderer has dropped the surface, so releasing it just below cannot
            // race with drawing.
            mPlayer.blockingSendMessage(mVideoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
            mSurfaceTexture = null;
        }
        // True only when a renderer had the surface detached; returning true lets the TextureView
        // release the texture itself.
        return result;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
        // Ignored.
    }

    /* ---- Event Listener methods ---- */

    @Override
    public void onDroppedFrames(int count, long elapsed) {

    }

    /**
     * The renderer event callbacks from here on take no action.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onDrawnToSurface(Surface surface) {

    }

    @Override
    public void onDecoderInitializationError(MediaCodecTrackRenderer.DecoderInitializationException e) {

    }

    @Override
    public void onCryptoError(MediaCodec.CryptoException e) {

    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {

    }

    @Override
    public void onAudioTrackInitializationError(AudioTrack.InitializationException e) {

    }

    @Override
    public void onAudioTrackWriteError(AudioTrack.WriteException e) {

    }
}
