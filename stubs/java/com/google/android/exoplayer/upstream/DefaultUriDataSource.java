// Stand-in for ExoPlayer r1's upstream.DefaultUriDataSource (ExoPlayer r1 is not served on Maven Central): only the members the app calls.
package com.google.android.exoplayer.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

/**
 * Opens file, content and http(s) Uris, and "/android_asset/..." paths from the app's assets.
 */
public final class DefaultUriDataSource implements DataSource {

    private static final String ASSET_PREFIX = "/android_asset/";

    private final Context context;
    private final String userAgent;

    public DefaultUriDataSource(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public void setDataSourceOf(MediaPlayer player, Uri uri) throws IOException {
        String path = uri.getPath();
        boolean local = uri.getScheme() == null || "file".equals(uri.getScheme());
        if (local && path != null && path.startsWith(ASSET_PREFIX)) {
            AssetFileDescriptor fd = context.getAssets().openFd(path.substring(ASSET_PREFIX.length()));
            try {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
        } else {
            player.setDataSource(context, uri, Collections.singletonMap("User-Agent", userAgent));
        }
    }
}
