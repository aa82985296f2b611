/*
 * Wraps a BaseViewAnimator in a fluent builder: each setter forwards at once to the wrapped
 * animator and returns the same composer, so the calls can be chained in any order. compose then
 * binds the target and returns the animator's agent, ready to start.
 */
package co.pritanex.interloco.ui.common.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;

public class AnimationComposer {
    private BaseViewAnimator animator;
    private boolean makeVisibleOnStart = false;

    private AnimationComposer(BaseViewAnimator animator) {
        this.animator = animator;
    }

    public static AnimationComposer with(BaseViewAnimator animator) {
        return new AnimationComposer(animator);
    }

    public AnimationComposer duration(long millionSecond) {
        animator.setDuration(millionSecond);
        return this;
    }

    public AnimationComposer delay(long millionSecond) {
        animator.setStartDelay(millionSecond);
        return this;
    }

    public AnimationComposer interpolate(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public AnimationComposer withListener(Animator.AnimatorListener listener) {
        animator.addAnimatorListener(listener);
        return this;
    }

    /**
     * This only sets a flag, which compose reads, so it must be called before compose to have any
     * effect.
     */
    public AnimationComposer hideTargetAndMakeVisibleOnStart() {
        makeVisibleOnStart = true;
        return this;
    }

    public Animator compose(final View target) {
        animator.setTarget(target);
        // The target is hidden right away and made visible only when the animation starts. With a
        // delay of, say, 300 ms, the view stays invisible for those 300 ms instead of flashing in
        // its final place.
        if (makeVisibleOnStart) {
            target.setVisibility(View.INVISIBLE);
            animator.addAnimatorListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    target.setVisibility(View.VISIBLE);
                }
            });
        }
        return animator.getAnimatorAgent();
    }
}
