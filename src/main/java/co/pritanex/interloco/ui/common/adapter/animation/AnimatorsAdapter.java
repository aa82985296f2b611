package co.pritanex.interloco.ui.common.adapter.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import co.pritanex.interloco.ui.common.animator.BaseViewAnimator;

/**
 * Adapter that applies some animator to the given children
 */
public class AnimatorsAdapter<T> extends AnimateAdapter<T> {

    private BaseViewAnimator mAnimator;

    /**
     * Constructor
     *
     * @param adapter the BaseAdapter whose children this will animate
     * @param animator the animator to use
     */
    public AnimatorsAdapter(BaseAdapter adapter, BaseViewAnimator animator) {
        super(adapter);
        mAnimator = animator;
    }

    @Override
    protected Animator getAnimator(int position, View view, ViewGroup parent) {
        // Cloning gives each row its own animator instance, so the shared template is never
        // retargeted.
        BaseViewAnimator animator = mAnimator.clone();
        animator.setTarget(view);
        // Hands back the underlying Animator so AnimateAdapter can start and track it.
        return animator.getAnimatorAgent();
    }
}
