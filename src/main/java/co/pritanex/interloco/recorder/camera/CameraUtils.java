/*
 * Chooses camera preview sizes and frame-rate ranges, and reports on camera hardware.
 * getOptimalSize scores every supported size with a list of distance strategies and uses the first
 * strategy that accepts any size. getBestPreviewSize builds that list from a ratio strategy
 * restricted by an area strategy, with area alone as the fallback. The other helpers find the
 * front camera, check for camera features and format size and fps lists for logging.
 */
package co.pritanex.interloco.recorder.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import co.pritanex.interloco.recorder.camera.optimalsizestrategies.PreferArea;
import co.pritanex.interloco.recorder.camera.optimalsizestrategies.PreferRatio;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class CameraUtils {


    /**
     * Tries each strategy in turn and returns the size with the smallest distance; on a tie the
     * earlier size is kept. A strategy that rejects every size gives no result, because a distance
     * of Double.MAX_VALUE never beats the starting minimum, so the next strategy is tried. Returns
     * null for a null list, or when no strategy accepts any size.
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, IOptimalSizeStrategy... strategies) {

        if (null == sizes) {
            return null;
        }

        for (IOptimalSizeStrategy strategy : strategies) {
            Camera.Size optimalSize = null;
            double minDistance = Double.MAX_VALUE;
            Iterator<Camera.Size> it = sizes.iterator();
            while (it.hasNext()) {
                Camera.Size size = it.next();

                double tmp = strategy.getDistance(size.width, size.height);
                if (tmp < minDistance) {
                    minDistance = tmp;
                    optimalSize = size;
                }
            }
            if (null != optimalSize) {
                return optimalSize;
            }
        }
        return null;
    }

    /**
     * Finds the supported preview size whose aspect ratio is closest to the
     * preferred video preview size (or to the given surface if there is none),
     * preferring sizes whose area is closest to width*height. Falls back to the
     * size with the closest area alone.
     *
     * @param width
     *            width of preview surface
     * @param height
     *            height of preview surface
     * @param parameters
     *            Camera.Parameters to use
     * @return The optimal preview size
     */
    public static Camera.Size getBestPreviewSize(int width, int height, Camera.Parameters parameters) {
        // Putting the longer side first means a portrait surface of 720x1280 is scored as 1280x720
        // against the camera's landscape sizes.
        if (width < height) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        IOptimalSizeStrategy preferSize = new PreferArea(width * height);

        IOptimalSizeStrategy preferRatio;
        Camera.Size previewSize = parameters.getPreferredPreviewSizeForVideo();
        if (null != previewSize) {
            Timber.d("preferredSize: w=%d h=%d", previewSize.width, previewSize.height);
            // A preferred size of 1920x1080 gives a ratio of 1.7778. With a tolerance of 0.1, a
            // 640x480 size (ratio 1.3333, distance 0.4444) is rejected.
            preferRatio = new PreferRatio(previewSize.width, previewSize.height, PreferRatio.TOLERANCE_SMALL);
        } else {
            Timber.d("defaultPreviewSize: w=%d h=%d", width, height);
            preferRatio = new PreferRatio(width, height, PreferRatio.TOLERANCE_SMALL);
        }

        // The ratio distance is at most 0.1, while the area distance is in pixels. Among sizes
        // inside the ratio tolerance, the area difference therefore decides in practice.
        preferRatio.addRestriction(preferSize);

        // preferSize comes second, so it is used only when no supported size fits within the ratio
        // tolerance.
        Camera.Size optimalSize = getOptimalSize(parameters.getSupportedPreviewSizes(), preferRatio, preferSize);
        Timber.d("optimalPreviewSize: w=%d h=%d", optimalSize.width, optimalSize.height);
        return optimalSize;
    }

    public static boolean checkCameraHardware(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /**
     * Unlike the other helpers, this is an instance method. It returns the index of the first
     * front-facing camera, or -1 if there is none.
     */
    public int getFrontFacingCameraId() {
        int cameraId = -1;

        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * In getDistance, a lower score is better, and Double.MAX_VALUE means the size is rejected;
     * getOptimalSize depends on this. addRestriction attaches a second strategy whose distance is
     * added to the score.
     */
    public interface IOptimalSizeStrategy {
        double getDistance(double width, double height);

        void addRestriction(IOptimalSizeStrategy strategy);
    }

    public static String sizesToString(List<Camera.Size> vidSizes) {
        if (null == vidSizes)
            return "null";
        StringBuilder builder = new StringBuilder();
        for (Camera.Size size : vidSizes) {
            // Prints height before width, followed by height / width. For example, 1280x720 prints
            // (720,1280):0.5625.
            builder.append('(').append(size.height).append(',').append(size.width).append("):")
                    .append(String.format("%.4f", (double) size.height / size.width)).append(' ');
        }
        return builder.toString();
    }

    public static String fpsToString(List<int[]> range) {
        if (null == range)
            return "null";
        StringBuilder builder = new StringBuilder();
        for (int[] fps : range) {
            builder.append('(').append(fps[0]).append(',').append(fps[1]).append(')').append(' ');
        }
        return builder.toString();
    }


    /**
     * Returns the first range whose inclusive bounds contain desiredFps, so list order decides
     * between overlapping ranges. Returns null when the list is null or no range matches.
     */
    public static int[] findFpsRange(List<int[]> range, int desiredFps) {
        if (null == range) {
            return null;
        }

        for (int[] fps : range) {
            if (desiredFps >= fps[0] &&
                    desiredFps <= fps[1]) {
                return fps;
            }
        }
        return null;
    }

}
