// Stand-in for ExoPlayer r1's upstream.DefaultAllocator (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer.upstream;

/**
 * MediaPlayer does its own buffering, so nothing is allocated here.
 */
public final class DefaultAllocator implements Allocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
