package co.pritanex.interloco.ui.common.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * A view animation built as an AnimatorSet. setTarget resets the view and lets the subclass add
 * its animators in prepare(); the set from getAnimatorAgent() is then started by the caller.
 * Duration, delay, interpolator and listeners go straight to that set.
 */
public abstract class BaseViewAnimator implements Cloneable {

    /**
     * Used unless setDuration is called.
     */
    public static final long DURATION = 1000;

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    public BaseViewAnimator() {
        mAnimatorSet.setDuration(DURATION);
    }

    /**
     * Adds the animators for the target to getAnimatorAgent().
     */
    protected abstract void prepare(View target);

    public BaseViewAnimator setTarget(View target) {
        reset(target);
        prepare(target);
        return this;
    }

    /**
     * Puts the view back to its plain state: opaque, unscaled, unmoved and unrotated, pivoting
     * around its centre.
     */
    public void reset(View target) {
        target.setAlpha(1);
        target.setScaleX(1);
        target.setScaleY(1);
        target.setTranslationX(0);
        target.setTranslationY(0);
        target.setRotation(0);
        target.setRotationX(0);
        target.setRotationY(0);
        target.setPivotX(target.getMeasuredWidth() / 2.0f);
        target.setPivotY(target.getMeasuredHeight() / 2.0f);
    }

    public BaseViewAnimator setDuration(long duration) {
        mAnimatorSet.setDuration(duration);
        return this;
    }

    public BaseViewAnimator setStartDelay(long delay) {
        mAnimatorSet.setStartDelay(delay);
        return this;
    }

    public BaseViewAnimator setInterpolator(TimeInterpolator interpolator) {
        mAnimatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseViewAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorSet.addListener(listener);
        return this;
    }

    public AnimatorSet getAnimatorAgent() {
        return mAnimatorSet;
    }

    /**
     * A copy with the same duration, delay, interpolator and listeners but no animators yet, so it
     * can be given its own target.
     */
    @Override
    public BaseViewAnimator clone() {
        try {
            BaseViewAnimator copy = (BaseViewAnimator) super.clone();
            copy.mAnimatorSet = new AnimatorSet();
            copy.mAnimatorSet.setDuration(mAnimatorSet.getDuration());
            copy.mAnimatorSet.setStartDelay(mAnimatorSet.getStartDelay());
            copy.mAnimatorSet.setInterpolator(mAnimatorSet.getInterpolator());
            if (mAnimatorSet.getListeners() != null) {
                for (Animator.AnimatorListener listener : mAnimatorSet.getListeners()) {
                    copy.mAnimatorSet.addListener(listener);
                }
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
