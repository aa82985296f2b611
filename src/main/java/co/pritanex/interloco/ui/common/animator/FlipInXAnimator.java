package co.pritanex.interloco.ui.common.animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Flips in around the horizontal axis from edge-on, overshooting both ways, while fading in.
 */
public class FlipInXAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "rotationX", 90, -15, 15, 0),
                ObjectAnimator.ofFloat(target, "alpha", 0.25f, 0.5f, 0.75f, 1));
    }
}
