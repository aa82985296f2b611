/*
 * Plays one video URL through an Android MediaPlayer onto a CropVideoTextureView, either streaming
 * the URL or reading a file that MediaCache has downloaded. The caller runs initPlayer, sets the
 * delegate and listeners, calls setVideoUrl and setTextureView, then loadVideo. loadVideo picks
 * the source and either starts a download, whose onSuccess callback resumes preparation, or sets
 * the data source at once. Preparation starts once both a data source and an available surface
 * exist. The field mState holds the current MediaPlayerState and is shared by every listener and
 * public method, which branch on it. The VideoPlayerListener delegate is called without null
 * checks, so it must be set before loading or playing.
 */
package co.pritanex.interloco.ui.mediaplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import co.pritanex.interloco.R;
import co.pritanex.interloco.utils.DownloadMediaTask.DownloadMediaListener;
import co.pritanex.interloco.utils.DownloadStatus;
import co.pritanex.interloco.utils.MediaCache;
import co.pritanex.interloco.utils.SdkVersion;

import java.io.FileDescriptor;
import java.io.IOException;

import javax.inject.Inject;

public class VideoPlayer {

    public static final String                    TAG         = VideoPlayer.class.getSimpleName();
    /**
     * retry keeps trying while mRetries is below this: counts 0 and 1 retry and become 1 and 2,
     * and at 2 it gives up, so a URL gets the first attempt plus two retries.
     */
    public static final int                       MAX_RETRIES = 2;
    protected       MediaCache                    mCache;
    protected       Context                       mContext;
    protected       VideoPlayerListener           mDelegate;
    protected       MediaPlayer                   mMediaPlayer;
    /**
     * Stays null until the first reset or state change, so getState can return null before
     * setVideoUrl.
     */
    protected       MediaPlayerState              mState      = null;
    OnLoopListener           mOnLoopListener;
    CropVideoTextureView     mTextureView;
    /**
     * Counts retries since the last full reset; only reset, through resetIncludingRetries(true),
     * sets it back to 0.
     */
    protected       int                           mRetries    = 0;
    /**
     * The outside listener that ComposedDownloadMediaListener forwards to without a null check, so
     * it must be set before any download callback arrives.
     */
    private         DownloadMediaListener         mDownloadMediaListener;
    /**
     * The one listener registered on each DownloadStatus; it is built once, so setVideoUrl moves
     * this same instance from the old status to the new one.
     */
    private         DownloadMediaListener         mMyMediaListener;
    private         DownloadStatus                mDownloadStatus;
    private         String                        mVideoUrl;

    /**
     * Dagger builds the player with the injected cache; no MediaPlayer exists until initPlayer
     * runs.
     */
    @Inject
    public VideoPlayer(MediaCache cache) {
        mCache = cache;
        mMyMediaListener = new ComposedDownloadMediaListener();
    }

    /**
     * Creates the {@link MediaPlayer} and registers its prepare, error,
     * completion and seek listeners.
     */
    public void initPlayer(Context context) {
        // Kept for the Toast messages shown on load errors and retries.
        mContext = context;
        mMediaPlayer = new MediaPlayer();
        new StringBuilder("initializing player ").append(mMediaPlayer);
        // On prepare the busy indicator is cleared, then playback starts unless pause moved the
        // state to PAUSED_PREPARING or the delegate declines autoplay.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                String tag = TAG;
                mDelegate.viewPreparing(false);
                if (mState != MediaPlayerState.PAUSED_PREPARING
                        && mDelegate.shouldPlayOncePrepared()) {
                    play();
                } else {
                    String tag1 = TAG;
                    // Stay paused once prepared.
                    mState = MediaPlayerState.PAUSING;
                }
            }
        });
        // Plays on the music stream so the volume keys control its volume.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener for it.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "We got an error with mediaPlayer: " + what + " extra: " + extra);
                retry();
                return true;
            }
        });
        if (SdkVersion.isLessThanLollipop()) {
            /*
             * Below Lollipop: loops are reported on seek completion.
             */
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    String tag = TAG;
                    if (mOnLoopListener != null) {
                        mOnLoopListener.onLoop();
                    }
                }
            });
            // Only non-looping playback ends in COMPLETED; preparePlayerForVideo passes true to
            // prepareAndLoop, so videos prepared there loop and never reach it.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    String tag = TAG;
                    if (!mp.isLooping()) {
                        mState = MediaPlayerState.COMPLETED;
                    }
                }
            });
        } else {
            /*
             * Lollipop and above: loops are reported on completion as well.
             */
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    String tag = TAG;
                    if (!mp.isLooping()) {
                        mState = MediaPlayerState.COMPLETED;
                    } else {
                        if (mOnLoopListener != null) {
                            mOnLoopListener.onLoop();
                        }
                    }
                }
            });
            // Seek completion also fires onLoop here, so seekToBeginningAndPause reports a loop on
            // either API level.
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    String tag = TAG;
                    if (mOnLoopListener != null) {
                        mOnLoopListener.onLoop();
                    }
                }
            });
        }

        mMediaPlayer.setScreenOnWhilePlaying(true);
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        mDelegate = listener;
    }

    public void setDownloadListener(DownloadMediaListener listener) {
        mDownloadMediaListener = listener;
    }

    public void setOnLoopListener(OnLoopListener listener) {
        mOnLoopListener = listener;
    }

    /**
     * Set a URL to play.
     *
     * @param url URL to play.
     */
    public void setVideoUrl(String url) {
        mVideoUrl = url;
        // Detaches the shared listener from the old status so callbacks from the previous URL's
        // download no longer reach this player.
        if (mDownloadStatus != null) {
            mDownloadStatus.setDownloadListener(null);
        }
        mDownloadStatus = mCache.newDownloadStatus(url);
        mDownloadStatus.setDownloadListener(mMyMediaListener);
        // Returns the player to IDLE and clears the retry count, so a new URL starts with its full
        // allowance of retries.
        reset();
    }

    public void setTextureView(CropVideoTextureView textureView) {
        mTextureView = textureView;
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                String tag = TAG;
                // While downloading, onSuccess prepares once the data source is set.
                if (mState != MediaPlayerState.DOWNLOADING) {
                    preparePlayerForVideo(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                String tag = TAG;
                new StringBuilder("onSurfaceTextureSizeChanged: ").append(width).append(" x ").append(height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself once it is
                // destroyed.
                String tag = TAG;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // not being used..
            }
        });
    }

    /**
     * Starts a download of the video if one is needed, otherwise prepares the
     * video for playback.
     */
    public void loadVideo() {
        // maybeDownload sets mState first, and prepareVideoView relies on that state to choose
        // between streaming the URL and reading the cached file.
        try {
            if (!maybeDownload()) {
                prepareVideoView();
            }
        } catch (NullPointerException npe) {
            Log.e(TAG, "handleVideoEvent NPE " + npe.toString());
            Log.getStackTraceString(npe);
        }
    }

    /**
     * Called from loadVideo and from the download onSuccess. If the texture is not yet available,
     * onSurfaceTextureAvailable does the preparing later, since the state is then no longer
     * DOWNLOADING.
     */
    protected void prepareVideoView() {
        if (setPlayerDataSource()) {
            mTextureView.setVisibility(View.VISIBLE);
            // Each new video size is passed to the texture view so it can recompute its crop
            // transform.
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    mTextureView.updateTextureTransform(width, height);
                }
            });

            if (mTextureView.isAvailable()) {
                preparePlayerForVideo(mTextureView.getSurfaceTexture());
            }
        }
    }

    final void preparePlayerForVideo(SurfaceTexture surfaceTexture) {
        Surface surface = new Surface(surfaceTexture);
        try {
            // Give our player the surface to draw the video
            mMediaPlayer.setSurface(surface);
            // Preparation always turns looping on; the loop listeners in initPlayer report each
            // pass.
            prepareAndLoop(true);
        } catch (IllegalStateException ise) {
            Log.e(TAG, "Preparing in an illegal state?");
            // A player in the wrong state for setSurface or prepareAsync is reset to IDLE and
            // keeps no retry count.
            reset();
        } finally {
            // The player holds its own reference to the surface.
            surface.release();
        }
    }

    /**
     * Possibly download the mVideoUrl and change state to either DOWNLOADING or
     * DOWNLOADED.
     *
     * @return true if we started downloading, false if we have the videoUrl
     * downloaded or not interested in downloading at all.
     */
    private boolean maybeDownload() {
        boolean isDownloading = false;
        String videoUrl = getVideoUrl();
        DownloadStatus status = getDownloadStatus();
        new StringBuilder("Maybe download ").append(getVideoUrl()).append("\n\tStatus: ").append(status);
        // Three outcomes: no download possible gives STREAM and false; a needed or running
        // download calls fetch, sets DOWNLOADING and returns true; otherwise the file is cached,
        // giving DOWNLOADED and false.
        if (status.noDownloadAvailable()) {
            // No way to download.
            mState = MediaPlayerState.STREAM;
        } else if (status.needsOrIsDownloading()) {
            // We need to download! Let's kick off.
            mCache.fetch(videoUrl);
            mState = MediaPlayerState.DOWNLOADING;
            isDownloading = true;
        }

        else {
            // Downloaded! Using local file.
            mState = MediaPlayerState.DOWNLOADED;
            isDownloading = false;
        }
        return isDownloading;
    }

    /**
     * If we have a URL, set the data source for our {@link #mMediaPlayer}:
     * the URL itself when IDLE, otherwise the cached file.
     *
     * @return true if we set the video fields up properly, false otherwise
     */
    private boolean setPlayerDataSource() {

        boolean prepared = false;
        String videoUrl = getVideoUrl();
        // Make sure we have a URL that is not null
        if (videoUrl != null) {
            // Warn if the video is MOV
            if (videoUrl.matches(".*MOV$")) {
                Toast.makeText(mContext.getApplicationContext(),
                        R.string.invalid_video_format,
                        Toast.LENGTH_LONG).show();
            }
            try {
                // Only the STREAM state hands the URL straight to the player. Other states read
                // the cached file descriptor.
                if (mState == MediaPlayerState.STREAM) {
                    mMediaPlayer.setDataSource(videoUrl);
                } else {
                    // The descriptor comes from the cache, so this path serves DOWNLOADED and any
                    // state other than STREAM.
                    FileDescriptor fd = mCache.getFileDescriptor(videoUrl);
                    new StringBuilder("Cached media! ").append(mMediaPlayer).append(" fd: ").append(fd);
                    if (fd == null) {
                        Log.e(TAG, "Bad cache of " + videoUrl);
                        Toast.makeText(mContext.getApplicationContext(),
                                R.string.could_not_load,
                                Toast.LENGTH_LONG).show();
                        // A missing cached file ends the attempt with no retry, and the player
                        // keeps its current state.
                        return false;
                    } else {
                        mMediaPlayer.setDataSource(fd);
                    }

                }
                prepared = true;
            } catch (IllegalStateException|IllegalArgumentException ise) {
                Toast.makeText(mContext.getApplicationContext(),
                        R.string.retry_to_load,
                        Toast.LENGTH_LONG).show();
                retry();
                Log.getStackTraceString(ise);
            } catch (IOException|SecurityException ioe) {
                Log.getStackTraceString(ioe);
                Log.e(TAG, "Error loading uri: " + videoUrl);
                Toast.makeText(mContext.getApplicationContext(),
                        R.string.could_not_load,
                        Toast.LENGTH_LONG).show();
            }
        }
        return prepared;
    }

    /**
     * Reset the player keeping the retry count and ask the delegate to retry
     * the last play, or give up and {@link #reset()} after
     * {@link #MAX_RETRIES} attempts.
     */
    public void retry() {
        new StringBuilder("attempt number ").append(mRetries).append(" failed");
        // Example: after two failed retries mRetries is 2, so this fails and the else branch shows
        // the error and fully resets, setting mRetries back to 0.
        if (mRetries < MAX_RETRIES) {
            Log.e(TAG, "Retrying...");
            // The reset comes first so the MediaPlayer is idle again and accepts a new data source
            // when the delegate replays.
            resetIncludingRetries(false);
            mRetries++;
            mDelegate.retryLastPlay();
        } else {
            Toast.makeText(mContext.getApplicationContext(),
                    R.string.could_not_load,
                    Toast.LENGTH_LONG).show();
            reset();
        }
    }

    /**
     * Stops playback and causes us to forget about retries (set retry count to
     * 0).
     */
    public void reset() {
        resetIncludingRetries(true);
    }

    /**
     * Pauses a playing player so the delegate sees viewPlaying(false), resets it to idle, sets
     * IDLE, optionally clears retries and detaches the surface. An exception stops the remaining
     * steps, so mState may not become IDLE.
     */
    protected void resetIncludingRetries(boolean forgetAboutRetries) {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mDelegate.viewPlaying(false);
            }
            mMediaPlayer.reset();
            mDelegate.didResetMediaPlayer();
            mState = MediaPlayerState.IDLE;
            if (forgetAboutRetries && mRetries > 0) {
                mRetries = 0;
            }
            mMediaPlayer.setSurface(null);
        } catch (IllegalStateException ise) {
        } catch (NullPointerException npe) {
            Log.getStackTraceString(npe);
        }
    }

    /**
     * Set looping and prepare the player asynchronously.
     */
    private void prepareAndLoop(boolean loop) {
        // Looping must be set before prepareAsync, which returns at once; onPrepared runs later.
        mMediaPlayer.setLooping(loop);
        mMediaPlayer.prepareAsync();
        // PREPARING lets a pause during preparation become PAUSED_PREPARING, which stops
        // onPrepared from starting playback.
        mState = MediaPlayerState.PREPARING;
        mDelegate.viewPreparing(true);
    }

    /**
     * Toggles: PLAYING pauses, while PAUSING or STREAM starts playing; other states such as
     * PREPARING or COMPLETED do nothing.
     */
    public void playOrPause() {
        if (isPlaying()) {
            pause();
        } else if (isPausing()
                || MediaPlayerState.STREAM == mState) {
            play();
        }
    }

    public void play() {
        mMediaPlayer.start();
        mState = MediaPlayerState.PLAYING;
        mDelegate.viewPlaying(true);
        // The keep-screen-on flag goes on the delegate's window and is cleared again in pause and
        // release.
        mDelegate.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void pause() {
        // The flag is cleared before anything else, so it goes off even when pausing throws.
        mDelegate.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // This checks the MediaPlayer's own playing flag, not mState, so a player started
            // outside play still pauses.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mState = MediaPlayerState.PAUSING;
                mDelegate.viewPlaying(false);
            } else {
                // Example: pause during prepareAsync turns PREPARING into PAUSED_PREPARING, and
                // onPrepared then sets PAUSING instead of playing.
                if (mState == MediaPlayerState.PREPARING) {
                    // Set the state to PAUSED_PREPARING
                    mState = MediaPlayerState.PAUSED_PREPARING;
                } else if (mState == MediaPlayerState.PAUSING) {
                    // Already paused.
                } else {
                    // Uh oh, this is an illegal state. Cannot pause.
                    MediaPlayerState state = MediaPlayerState.PAUSED_PREPARING;
                }
            }
        } catch (IllegalStateException ise) {
            Log.e(TAG, "Couldn't pause because player hasn't been initialized");
            Log.getStackTraceString(ise);
        }
    }

    /**
     * Acts only in PLAYING or PAUSING; seekTo(0) also triggers the seek listener, which calls
     * onLoop.
     */
    public void seekToBeginningAndPause() {
        if (isPlaying() || isPausing()) {
            mMediaPlayer.seekTo(0);
            pause();
        }
    }

    /**
     * Drop the listeners and the texture view, then reset and release
     * {@link #mMediaPlayer}.
     */
    public void release() {
        // After release the MediaPlayer cannot be used again; initPlayer has to run to build a new
        // one before any further playback.
        mDelegate.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mState = MediaPlayerState.IDLE;
        // Detaches the shared listener so a download still running cannot call prepareVideoView on
        // the released player.
        mDownloadStatus.setDownloadListener(null);
        mOnLoopListener = null;
        mDownloadMediaListener = null;
        mDelegate.viewPlaying(false);
        mTextureView = null;
        mMediaPlayer.reset();
        mMediaPlayer.release();
    }

    public MediaPlayerState getState() {
        return mState;
    }

    public boolean isPreparing() {
        return MediaPlayerState.PREPARING == mState;
    }

    public boolean isPlaying() {
        return MediaPlayerState.PLAYING == mState;
    }

    public boolean isPausing() {
        return MediaPlayerState.PAUSING == mState;
    }

    public DownloadStatus getDownloadStatus() {
        return mDownloadStatus;
    }

    public DownloadStatus.Status getStatus() {
        // Reads the status of the current URL, so setVideoUrl must have run first.
        return mDownloadStatus.get();
    }

    private String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * IDLE after reset; STREAM, DOWNLOADING or DOWNLOADED from maybeDownload; PREPARING to PLAYING
     * or PAUSING through onPrepared; PAUSED_PREPARING from a pause during preparation; COMPLETED
     * at the end of non-looping playback.
     */
    public enum MediaPlayerState {
        IDLE, STREAM, DOWNLOADING, DOWNLOADED, PREPARING, PAUSED_PREPARING, PLAYING, PAUSING, COMPLETED
    }

    public interface OnLoopListener {
        void onLoop();
    }

    // We want to propagate callbacks.
    private class ComposedDownloadMediaListener implements DownloadMediaListener {
        @Override
        public void onStart(String bundle) {
            mDownloadMediaListener.onStart(bundle);
        }

        @Override
        public void onCancel(String bundle) {
            mDownloadMediaListener.onCancel(bundle);
        }

        @Override
        public void onError(String bundle) {
            mDownloadMediaListener.onError(bundle);
        }

        @Override
        public void onSuccess(String bundle) {
            // The outside listener hears of success before the player prepares the cached file.
            mDownloadMediaListener.onSuccess(bundle);
            // The download is done, so the state becomes DOWNLOADED and the cached file becomes
            // the data source.
            mState = MediaPlayerState.DOWNLOADED;
            // With the state now DOWNLOADED, the cached descriptor becomes the data source; if the
            // texture is not yet available, onSurfaceTextureAvailable will prepare it.
            prepareVideoView();
        }

        @Override
        public void progress(int status) {
            mDownloadMediaListener.progress(status);
        }
    }

    /**
     * Callbacks from the player to its screen; every one is called without a null check.
     */
    public interface VideoPlayerListener {
        void retryLastPlay();

        void viewPreparing(boolean isPreparing);

        void viewPlaying(boolean isPlaying);

        void didResetMediaPlayer();

        /**
         * Consulted only in onPrepared to decide whether playback starts by itself.
         */
        boolean shouldPlayOncePrepared();

        /**
         * Supplies the window whose keep-screen-on flag play sets and pause and release clear.
         */
        Window getWindow();
    }

}
