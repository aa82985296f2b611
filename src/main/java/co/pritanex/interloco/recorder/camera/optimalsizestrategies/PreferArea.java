/*
 * Scores a size by the absolute difference between its pixel area and the preferred area; for
 * example, 1280x720 against 921600 scores 0.
 */
package co.pritanex.interloco.recorder.camera.optimalsizestrategies;

public class PreferArea extends BaseOptimalSizeStrategy {

    public PreferArea(double preferredValue) {
        super(preferredValue);
    }

    public PreferArea(double preferredValue, double tolerance) {
        super(preferredValue, tolerance);
    }

    @Override
    public double computeDistance(double width, double height) {
        return Math.abs(width*height - mPreferred);
    }
}
