package co.pritanex.interloco.ui.common.animator;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty callbacks; subclasses override only the ones they need.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
