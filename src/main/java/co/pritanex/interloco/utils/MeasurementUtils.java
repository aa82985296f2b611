package co.pritanex.interloco.utils;

import android.view.View.MeasureSpec;

public class MeasurementUtils {

    private MeasurementUtils() {}

    /**
     * The size to use for a measure spec when the view would like desiredSize: the spec's size
     * when EXACTLY, at most the spec's size when AT_MOST, desiredSize when UNSPECIFIED.
     */
    public static int getMeasurement(int measureSpec, int desiredSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(desiredSize, size);
            default:
                return desiredSize;
        }
    }
}
