// Part of the ExoPlayer r1 stand-in (ExoPlayer r1 is not served on Maven Central): the player,
// handing the work on to android.media.MediaPlayer.
package com.google.android.exoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays the source of the video renderer given to prepare() with one MediaPlayer (sound included),
 * on the surface sent to that renderer. States go IDLE -> PREPARING -> READY -> ENDED; an error is
 * reported to the listeners and leaves the player IDLE. Listeners are called on the thread that
 * made the player (MediaPlayer calls back on that thread's looper).
 */
final class MediaPlayerExoPlayer implements ExoPlayer {

    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private MediaCodecVideoTrackRenderer videoRenderer;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        releaseMediaPlayer();
        videoRenderer = null;
        // Only the video renderer is kept, and its MediaPlayer also plays the sound; real
        // ExoPlayer r1 drives every renderer it is given.
        for (TrackRenderer renderer : renderers) {
            if (renderer instanceof MediaCodecVideoTrackRenderer) {
                videoRenderer = (MediaCodecVideoTrackRenderer) renderer;
            }
        }
        if (videoRenderer == null || !(videoRenderer.source instanceof ExtractorSampleSource)) {
            fail(new ExoPlaybackException("No video track to play"));
            return;
        }
        final MediaCodecVideoTrackRenderer renderer = videoRenderer;
        ExtractorSampleSource source = (ExtractorSampleSource) renderer.source;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                if (playWhenReady) {
                    mp.start();
                }
                setState(STATE_READY);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new ExoPlaybackException("MediaPlayer error what=" + what + " extra=" + extra));
            }
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> reportVideoSize(renderer, width, height));
        if (renderer.surface != null) {
            player.setSurface(renderer.surface);
        }
        // The state goes from PREPARING straight to READY and BUFFERING is never reported, whereas
        // real ExoPlayer r1 passes through BUFFERING before READY and while rebuffering.
        setState(STATE_PREPARING);
        try {
            source.getDataSource().setDataSourceOf(player, source.getUri());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(new ExoPlaybackException(e));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        // The commit is reported at once here; real ExoPlayer r1 calls onPlayWhenReadyCommitted
        // only after its playback thread has applied the change.
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyCommitted();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    /**
     * Only a prepared player can seek. From ENDED this plays again from the new position.
     */
    @Override
    public void seekTo(long positionMs) {
        if (mediaPlayer == null || (state != STATE_READY && state != STATE_ENDED)) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(STATE_READY);
        }
    }

    @Override
    public void stop() {
        releaseMediaPlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        state = STATE_IDLE;
    }

    @Override
    public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
        if (messageType == MediaCodecVideoTrackRenderer.MSG_SET_SURFACE
                && target instanceof MediaCodecVideoTrackRenderer) {
            MediaCodecVideoTrackRenderer renderer = (MediaCodecVideoTrackRenderer) target;
            renderer.surface = (Surface) message;
            if (renderer == videoRenderer && mediaPlayer != null) {
                mediaPlayer.setSurface(renderer.surface);
            }
        }
    }

    /**
     * Messages are handled at once, so this is the same as sendMessage.
     */
    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
        sendMessage(target, messageType, message);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        for (Listener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void reportVideoSize(MediaCodecVideoTrackRenderer renderer, int width, int height) {
        final MediaCodecVideoTrackRenderer.EventListener listener = renderer.eventListener;
        if (listener == null) {
            return;
        }
        // Rotation is fixed at 0 and pixel ratio at 1, since MediaPlayer gives only width and
        // height; real ExoPlayer r1 reports the track format's values.
        Runnable report = () -> listener.onVideoSizeChanged(width, height, 0, 1f);
        if (renderer.eventHandler != null) {
            renderer.eventHandler.post(report);
        } else {
            report.run();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }
}
