package co.pritanex.interloco.ui.common.animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Hops up twice, the second time lower, and lands in place.
 */
public class BounceAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", 0, 0, -30, 0, -15, 0, 0));
    }
}
