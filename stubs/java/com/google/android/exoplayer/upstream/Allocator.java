// Stand-in for ExoPlayer r1's upstream.Allocator (ExoPlayer r1 is not served on Maven Central): only what the app uses.
package com.google.android.exoplayer.upstream;

public interface Allocator {
}
