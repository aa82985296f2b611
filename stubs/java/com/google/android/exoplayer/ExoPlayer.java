// Stand-in for ExoPlayer r1's ExoPlayer (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer;

/**
 * A media player driven by track renderers. The stand-in plays with android.media.MediaPlayer:
 * see MediaPlayerExoPlayer.
 */
public interface ExoPlayer {

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;

    /**
     * Something messages can be sent to, such as a renderer.
     */
    interface ExoPlayerComponent {
    }

    interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException error);
    }

    final class Factory {
        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new MediaPlayerExoPlayer();
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare(TrackRenderer... renderers);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void seekTo(long positionMs);

    void stop();

    void release();

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);
}
