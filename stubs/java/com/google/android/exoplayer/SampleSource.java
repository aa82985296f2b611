// Stand-in for ExoPlayer r1's SampleSource (ExoPlayer r1 is not served on Maven Central): only what the app uses.
package com.google.android.exoplayer;

/**
 * Where a renderer's media comes from.
 */
public interface SampleSource {
}
