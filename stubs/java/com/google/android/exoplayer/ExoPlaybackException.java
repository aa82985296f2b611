// Stand-in for ExoPlayer r1's ExoPlaybackException (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
