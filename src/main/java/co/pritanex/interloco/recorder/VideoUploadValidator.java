/*
 * Decides whether a picked video may be uploaded, and turns the verdict into a message for the
 * user. checkIsValid opens the content with a MediaMetadataRetriever and runs its checks in a
 * fixed order: duration, byte size, frame dimensions, then MIME type. The first check that fails
 * sets the status, and the later checks are skipped. The private helpers each read one metadata
 * field and return -1 when it is absent. statusMessage maps each non-OK status to a string
 * resource and fills in the same limits the checks use.
 */
package co.pritanex.interloco.recorder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;

import co.pritanex.interloco.R;

import timber.log.Timber;

public class VideoUploadValidator {

    /**
     * Limit in seconds. checkIsValid allows an extra 500 ms, so the real cutoff is 15 * 1000 + 500
     * = 15500 ms.
     */
    private static final int MAX_UPLOAD_LENGTH = 15;
    /**
     * Limit in mebibytes, so the largest accepted size is 7 * 1024 * 1024 = 7340032 bytes.
     */
    private static final int MAX_UPLOAD_SIZE_MB = 7;

    /**
     * Returns null for OK, since no case handles it. The length and size messages are formatted
     * from the constants, so the text always matches the limits the checks use.
     */
    public static String statusMessage(Context c, VideoStatus status) {
        Resources r = c.getResources();
        String msg = null;
        switch (status) {
            case TOO_LONG:
                msg = r.getString(R.string.upload_too_long, MAX_UPLOAD_LENGTH);
                break;
            case TOO_LARGE:
                msg = r.getString(R.string.upload_too_large, MAX_UPLOAD_SIZE_MB);
                break;
            case WRONG_DIMENSIONS:
                msg = r.getString(R.string.upload_wrong_dims);
                break;
            case UNSUPPORTED_FORMAT:
                msg = r.getString(R.string.upload_unsupported_format);
                break;
            case DATA_ERROR:
                msg = r.getString(R.string.upload_data_error);
                break;
        }
        return msg;
    }

    public enum VideoStatus {
        OK, TOO_LONG, TOO_LARGE, WRONG_DIMENSIONS, UNSUPPORTED_FORMAT, DATA_ERROR
    }

    /**
     * Returns DATA_ERROR without running any check when the retriever cannot open the Uri. Every
     * other path releases the retriever once, just before returning.
     */
    public static VideoStatus checkIsValid(@NonNull Context c, @NonNull Uri videoUri) {
        VideoStatus status = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(c, videoUri);
        } catch(IllegalArgumentException | SecurityException e) {
            Timber.e(e, "Problem accessing the content: %s", videoUri.toString());
            // The retriever is released here as well, because this early return skips the release
            // at the end.
            releaseRetriever(retriever);
            return VideoStatus.DATA_ERROR;
        }

        long durationMs = getDurationMs(retriever);
        // A 15400 ms clip passes and a 15600 ms clip fails. A missing duration reads as -1 and
        // passes this check.
        if (durationMs > (MAX_UPLOAD_LENGTH*1000) + 500) {
            status = VideoStatus.TOO_LONG;
            Timber.d("Upload failed TOO_LONG: %d", durationMs);
        } else {
            // The duration is passed in so the size can be estimated from the bit rate when the
            // content resolver returns no cursor.
            long dataSize = getDataSizeBytes(c, videoUri, retriever, durationMs);
            if (dataSize > (MAX_UPLOAD_SIZE_MB*1024*1024)) {
                status = VideoStatus.TOO_LARGE;
                Timber.d("Upload failed TOO_LARGE: %d", dataSize);
            } else {
                int height = getHeight(retriever);
                int width = getWidth(retriever);

                // A missing side (-1) or a side above 720 fails. Both sides share one bound, so
                // orientation does not matter: 720x720 passes and 1280x720 fails.
                if (height < 0 || width < 0 || width > 720 || height > 720) {
                    status = VideoStatus.WRONG_DIMENSIONS;
                    Timber.d("Upload failed WRONG_DIMENSIONS: %d x %d", width, height);
                } else {
                    String format = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                    // Putting the literal first also makes a null MIME type count as unsupported.
                    if (!"video/mp4".equals(format)) {
                        status = VideoStatus.UNSUPPORTED_FORMAT;
                        Timber.d("Upload failed UNSUPPORTED_FORMAT: %s", format);
                    } else {
                        status = VideoStatus.OK;
                    }
                }
            }
        }

        releaseRetriever(retriever);
        return status;
    }

    /**
     * Errors from release are logged and swallowed, so they never change the status being
     * returned.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            Timber.e(e, "Problem releasing the retriever");
        }
    }

    /**
     * Returns -1 when the width key is absent, and checkIsValid treats that as a dimension
     * failure.
     */
    private static int getWidth(MediaMetadataRetriever retriever) {
        int width = -1;
        String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        if (widthStr != null)
            width = Integer.parseInt(widthStr);
        return width;
    }

    private static int getHeight(MediaMetadataRetriever retriever) {
        int height = -1;
        String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (heightStr != null)
            height= Integer.parseInt(heightStr);
        return height;
    }

    /**
     * Prefers the SIZE column from the content resolver. A cursor without that column, or with no
     * rows, leaves -1, which is under the limit. Only when the query returns no cursor and the
     * duration is positive is the size estimated from the bit rate: 10000 ms at 2000000 bits per
     * second gives 10 * 2000000 / 8 = 2500000 bytes.
     */
    private static long getDataSizeBytes(@NonNull Context c, @NonNull Uri videoUri,
                                  @NonNull MediaMetadataRetriever retriever, long durationMs) {
        long dataSize = -1;
        ContentResolver cr = c.getContentResolver();
        Cursor cur = cr.query(videoUri, null, null, null, null);
        if (null != cur) {
            int sizeIdx = cur.getColumnIndex(OpenableColumns.SIZE);
            if (sizeIdx >= 0 && cur.moveToFirst())
                dataSize = cur.getLong(sizeIdx);
            // The cursor is closed whether or not a row was read.
            cur.close();
        } else if (durationMs > 0) {
            // Fallback on an estimate based on the bit rate.
            Timber.d("Using estimate for video file size!");
            int bitRate = -1;
            String bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (null != bitRateStr)
                bitRate = Integer.parseInt(bitRateStr); // bits/second
            double seconds = durationMs / 1000.0;
            dataSize = (long)(seconds * bitRate / 8.0);
        }
        return dataSize;
    }

    /**
     * The value is in milliseconds, as reported by the retriever.
     */
    private static long getDurationMs(MediaMetadataRetriever retriever) {
        long duration = -1;
        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (null != durationStr)
            duration = Long.parseLong(durationStr);
        return duration;
    }

}
