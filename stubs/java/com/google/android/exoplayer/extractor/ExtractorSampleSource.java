// Stand-in for ExoPlayer r1's extractor.ExtractorSampleSource (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

/**
 * The media at a Uri, read through a data source. The getters are for the player of this
 * stand-in.
 */
public final class ExtractorSampleSource implements SampleSource {

    private final Uri uri;
    private final DataSource dataSource;

    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
    }

    public Uri getUri() {
        return uri;
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}
