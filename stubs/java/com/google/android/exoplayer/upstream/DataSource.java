// Stand-in for ExoPlayer r1's upstream.DataSource (ExoPlayer r1 is not served on Maven Central).
package com.google.android.exoplayer.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * A source of media bytes. In this stand-in a data source does not read bytes itself: it hands the
 * Uri to the android.media.MediaPlayer that plays it (the real interface has open/read/close).
 */
public interface DataSource {

    void setDataSourceOf(MediaPlayer player, Uri uri) throws IOException;
}
