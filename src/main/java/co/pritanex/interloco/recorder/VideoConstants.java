package co.pritanex.interloco.recorder;

import android.graphics.Bitmap;

import co.pritanex.interloco.utils.SdkVersion;

public class VideoConstants {
    /**
     * 7 MiB = 7340032 bytes.
     */
    public final static int MAX_UPLOAD_SIZE_BYTES = 7 * 1024 * 1024;
    public final static int PREVIEW_WIDTH = 640;
    public final static int PREVIEW_HEIGHT = 480;

    /** The max length the video can be in ms. */
    public final static int MAX_VIDEO_LENGTH_MS = 10500;

    /** The max length the video can be in ms, as shown to the user. */
    public final static int MAX_VIDEO_LENGTH_MS_READABLE = 10000;

    /** The max length the upload file can be */
    public final static int MAX_UPLOAD_LENGTH_MS = 15500;

    /** The max length the upload file can be in ms, as shown to the user. */
    public final static int MAX_UPLOAD_LENGTH_MS_READABLE = 15000;

    /** The minimum length that the video can be. */
    public final static int MIN_VIDEO_LENGTH_MS = 1000;

    /** The width of the video. */
    public final static int TARGET_WIDTH = 480;

    /** The height of the video. */
    public final static int TARGET_HEIGHT = 480;

    public final static int MAX_UPLOAD_DIMENSION = 720;

    /** The target frame rate of the video. */
    public final static int TARGET_FPS = SdkVersion.isJellyBeanOrIcs() ? 20 : 30;
    /**
     * Integer division happens before the float conversion: 1000 / 30 gives 33, not 33.33; 1000 /
     * 20 gives 50.
     */
    public final static float INV_TARGET_FPS = (1000 / TARGET_FPS);

    /** The number of samples per second. */
    public final static int SAMPLE_AUDIO_RATE_IN_HZ = 44100;

    /** The bitrate of the video. */
    public static final int VIDEO_BITRATE_BPS = 1024 * 1024;

    public static final int JPEG_QUALITY = 80;

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
}
