/*
 * Scores a size by how far its long-to-short side ratio is from the preferred ratio, so
 * orientation never changes the score.
 */
package co.pritanex.interloco.recorder.camera.optimalsizestrategies;

public class PreferRatio extends BaseOptimalSizeStrategy {

    public static final double RATIO_16_9 = 16d / 9d;
    public static final double RATIO_4_3 = 4d / 3d;

    public PreferRatio(double preferredRatio) {
        super(preferredRatio);
        // Set after super, because the one-argument base constructor leaves the tolerance at
        // Double.MAX_VALUE.
        mTolerance = TOLERANCE_SMALL;
    }

    public PreferRatio(double preferredRatio, double tolerance) {
        super(preferredRatio, tolerance);
    }

    /**
     * The preferred ratio is computed from the sides, so 1080x1920 and 1920x1080 both give 1.7778.
     */
    public PreferRatio(double width, double height, double tolerance) {
        super(getHigherRatio(width, height), tolerance);
    }

    @Override
    public double computeDistance(double width, double height) {
        double ratio = getHigherRatio(width, height);
        return Math.abs(ratio - mPreferred);
    }

    private static double getHigherRatio(double width, double height) {
        if (width > height) {
            return width / height;
        } else {
            return height / width;
        }
    }

}
