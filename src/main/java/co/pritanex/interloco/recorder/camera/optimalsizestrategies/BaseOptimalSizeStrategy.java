/*
 * Shared scoring for the size strategies. Each subclass supplies a raw distance from its preferred
 * value. getDistance rejects any distance above the tolerance and adds the distance of an optional
 * side restriction.
 */
package co.pritanex.interloco.recorder.camera.optimalsizestrategies;

import co.pritanex.interloco.recorder.camera.CameraUtils;
import co.pritanex.interloco.recorder.camera.CameraUtils.IOptimalSizeStrategy;

public abstract class BaseOptimalSizeStrategy implements CameraUtils.IOptimalSizeStrategy {

    protected double mPreferred;
    /**
     * Defaults to Double.MAX_VALUE, so the one-argument constructor accepts every distance.
     */
    protected double mTolerance = Double.MAX_VALUE;
    /**
     * Only one restriction is held; a second call to addRestriction replaces the first.
     */
    private IOptimalSizeStrategy sideRestriction = null;
    public static final double TOLERANCE_ALL = Double.MAX_VALUE;
    public static final double TOLERANCE_SMALL = 0.1;

    public BaseOptimalSizeStrategy(double preferredValue) {
        mPreferred = preferredValue;
    }

    public BaseOptimalSizeStrategy(double preferredValue, double tolerance) {
        mPreferred = preferredValue;
        mTolerance = tolerance;
    }

    @Override
    public void addRestriction(IOptimalSizeStrategy strategy) {
        sideRestriction = strategy;
    }

    @Override
    public final double getDistance(double width, double height) {
        double tolDist = computeDistance(width, height);
        tolDist = checkTolerance(tolDist);

        // A distance already rejected by the tolerance skips the side restriction.
        if (Double.MAX_VALUE != tolDist) {
            double sideDist = checkSideRestrictions(width, height);
            // Guards the sum against overflow: if adding sideDist would pass Double.MAX_VALUE, the
            // result is Double.MAX_VALUE. This covers a rejecting restriction too: with tolDist
            // 0.05 and sideDist Double.MAX_VALUE, diffDist is 0, which is below 0.05.
            double diffDist = Double.MAX_VALUE - sideDist;
            if (diffDist < tolDist) {
                tolDist = Double.MAX_VALUE;
            } else {
                tolDist += sideDist;
            }
        }

        return tolDist;
    }

    protected abstract double computeDistance(double width, double height);

    private double checkTolerance(double distance) {
        // A distance exactly equal to the tolerance still passes.
        if (distance > mTolerance) {
            return Double.MAX_VALUE;
        } else {
            return distance;
        }
    }

    private double checkSideRestrictions(double width, double height) {
        if (null != sideRestriction) {
            return sideRestriction.getDistance(width, height);
        } else {
            return 0;
        }
    }

}
