/*
 * File helpers for recording: they choose paths for new videos in the shared Movies folder and for
 * thumbnails in the app cache, write bitmaps as JPEG, save a frame from a video as a thumbnail,
 * and delete files off the calling thread. Failures to create folders or files are logged, and the
 * path is still returned.
 */
package co.pritanex.interloco.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import timber.log.Timber;

public class RecorderIoUtils {
    private final static String INTERLOCO_DIR = "/Interloco";

    /** Creates a new, empty video file.
    *
    * @return The path of a new .mp4 output file. */
    public static String newOutputVideoPath() {
        // The name has one-second resolution, so two calls within the same second give the same
        // path and the existing file is kept.
        File dir = getUserVideoCacheDir();
        File file = new File(dir, generateVideoFileName());
        String filepath = file.getAbsolutePath();

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Timber.e(e, "Failed to create video output.");
            }
        }

        return filepath;
    }

    /**
     * The thumbnail takes the video's file name with a jpg extension, so clip.mp4 maps to clip.jpg
     * inside the cache's Interloco folder.
     */
    public static String newOutputThumbPathFromVideo(Context context, String videoFilepath) {
        File cacheDir = getVideoThumbCacheDir(context);
        String s = newFilenameBySwappingExtension(videoFilepath, "jpg");
        return cacheDir.getPath() + File.separator + s;
    }

    /**
     * Returns at once; the delete runs on a new thread and its outcome is only logged, and a null
     * path does nothing.
     */
    public static void deleteFileInThread(final String filepath) {
        if (filepath != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File file = new File(filepath);
                    if(file.delete()) {
                        Timber.d("Deleted: %s", filepath);
                    }
                    else {
                        Timber.d("Failed to delete: %s", filepath);
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the thumbnail file's Uri even when writing it failed, and null only if reading the
     * video throws; the retriever is released in every case.
     */
    public static Uri thumbFromVideo(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(context, videoUri);
            Bitmap frame =
                    retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String filepath = newOutputThumbPathFromVideo(context, videoUri.getPath());
            File file = new File(filepath);
            if (saveFrame(frame, file, true)) {
                Timber.d("Saved thumbnail from video: %s\n\tto: %s", videoUri.getPath(), filepath);
            } else {
                Timber.e("thumbnail generation problem!");
            }
            return Uri.fromFile(file);
        }
        catch (Exception e) {
            Timber.e(e, "thumbnail generation problem!");
            return null;
        }
        finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Timber.e(e, "Failed to release retriever.");
            }
        }
    }

    /**
     * Writes name.jpg under folderName in the shared Pictures folder and returns its absolute
     * path, or null if the write failed.
     */
    public static String saveFrame(Bitmap b, String folderName, String name, boolean recycle) {
        File videoDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);

        if (!videoDir.exists() && !videoDir.mkdirs()) {
            Timber.e("Directory not created");
        }

        File file = new File(videoDir, name + ".jpg");

        return (saveFrame(b, file, recycle))? file.getAbsolutePath() : null;
    }

    /**
     * Returns true when compress runs without throwing and the stream then closes; a return in
     * finally replaces the earlier true if flush or close throws. With recycle set the bitmap is
     * recycled after the stream closes whether or not compression worked, so callers must not use
     * it again.
     */
    public static boolean saveFrame(Bitmap b, File file, boolean recycle) {
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            b.compress(Bitmap.CompressFormat.JPEG, VideoConstants.JPEG_QUALITY, bos);
            return true;
        }
        catch (Exception e) {
            Timber.d(e, "Failed to save image!");
        }
        finally {
            try {
                if (bos != null) {
                    try {
                        // The nested try makes close run even when flushing throws.
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                }

                if (recycle) {
                    b.recycle();
                }

                System.gc();
            }
            catch (Exception e) {
                Timber.e(e, "Failed to save image!");
                return false;
            }
        }

        return false;
    }

    private static File getUserVideoCacheDir() {
        File f = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), INTERLOCO_DIR);

        if (!f.exists() && !f.mkdirs()) {
            Timber.e("Movie directory not created");
        }

        return f;
    }

    private static File getVideoThumbCacheDir(Context context) {
        String cacheDir = context.getCacheDir().getAbsolutePath();
        File f = new File(cacheDir, INTERLOCO_DIR);

        if (!f.exists() && !f.mkdirs()) {
            Timber.e("User video cache directory not created");
        }

        return f;
    }

    /**
     * Keeps everything up to and including the last dot and appends the new extension: a.b.mp4
     * becomes a.b.jpg, and a name without a dot gets .jpg added.
     */
    private static String newFilenameBySwappingExtension(String filepath, String newExt) {
        File f = new File(filepath);
        String s = f.getName();
        int i = s.lastIndexOf(".");

        if (i == -1) {
            s = s + "." + newExt;
        } else {
            s = s.substring(0, i + 1) + newExt;
        }

        return s;
    }

    /**
     * The pattern yields twelve digits for month, day, year, hour, minute and second between the
     * prefix and the extension.
     */
    private static String generateVideoFileName() {
        return "SayWhat" + DateFormat.format("MMddyyhhmmss", new Date().getTime()) + ".mp4";
    }
}
