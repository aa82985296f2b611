/*
 * Slides a view in from the left edge with an overshoot. For a view 200 px wide, translationX runs
 * -200, 30, -10 and settles at 0.
 */
package co.pritanex.interloco.ui.common.animator;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInLeftAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent()
                .playTogether(ObjectAnimator.ofFloat(target, "translationX", -target.getWidth(), 30, -10, 0));
    }

    @Override
    public void reset(View target) {
        super.reset(target);
        // Starts the view one full width to the left, which is the first keyframe, so it begins
        // off-screen at its own width.
        target.setTranslationX(-target.getWidth());
    }
}
