// Stand-in for ExoPlayer r1's audio.AudioTrack (ExoPlayer r1 is not served on Maven Central): only the members the app uses.
package com.google.android.exoplayer.audio;

public final class AudioTrack {

    public static final class InitializationException extends Exception {
        public InitializationException(String message) {
            super(message);
        }
    }

    public static final class WriteException extends Exception {
        public WriteException(String message) {
            super(message);
        }
    }

    private AudioTrack() {
    }
}
