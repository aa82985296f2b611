// Stand-in for ExoPlayer r1's MediaCodecTrackRenderer (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer;

import android.media.MediaCodec;
import android.os.Handler;

/**
 * A renderer of one track of a sample source. In this stand-in the renderers only carry what the
 * player (backed by android.media.MediaPlayer) needs: the source and where to report events.
 */
public abstract class MediaCodecTrackRenderer extends TrackRenderer {

    public interface EventListener {
        void onDecoderInitializationError(DecoderInitializationException e);

        void onCryptoError(MediaCodec.CryptoException e);

        void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs);
    }

    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message) {
            super(message);
        }
    }

    final SampleSource source;
    final Handler eventHandler;

    MediaCodecTrackRenderer(SampleSource source, Handler eventHandler) {
        this.source = source;
        this.eventHandler = eventHandler;
    }
}
