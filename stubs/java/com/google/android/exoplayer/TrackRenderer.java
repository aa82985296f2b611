// Stand-in for ExoPlayer r1's TrackRenderer (ExoPlayer r1 is not served on Maven Central): only what the app uses.
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {
}
