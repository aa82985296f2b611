/*
 * Hides the floating search bar while the list scrolls down and brings it back when it scrolls up.
 * onScrolled adds up vertical scroll since the last change of direction and cancels any running
 * slide when the direction flips. It hides once that sum passes an eighth of the bar's height
 * while the bar is visible, and shows as soon as the sum goes negative while the bar is gone. hide
 * and show slide the view by translationY over 300 ms and share the mIsHiding and mIsShowing
 * flags. A cancelled slide starts the opposite one unless that one is already running.
 */
package co.pritanex.interloco.ui.search.term;

import android.animation.Animator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.mypopsy.widget.FloatingSearchView;

/**
 * Custom {@link RecyclerView.OnScrollListener} for the {@link FloatingSearchView}.
 *
 * Implements the quick return behaviour for the {@link FloatingSearchView} if
 * the user scrolls down or up.
 */
public class FloatingSearchViewQuickReturnListener extends RecyclerView.OnScrollListener {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    private FloatingSearchView view;
    /**
     * Signed sum of dy since the last reversal, positive while scrolling down and negative while
     * scrolling up.
     */
    private int mDySinceDirectionChange;
    /**
     * These flags stop repeated scroll events from restarting a slide that is already running;
     * each is cleared on end or cancel.
     */
    private boolean mIsHiding;
    private boolean mIsShowing;

    public FloatingSearchViewQuickReturnListener(FloatingSearchView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // On a sign change the sum restarts at zero and the running slide is cancelled, which
        // fires its onAnimationCancel.
        if ((dy > 0 && mDySinceDirectionChange < 0) || (dy < 0 && mDySinceDirectionChange > 0)) {
            view.animate().cancel();
            mDySinceDirectionChange = 0;
        }
        mDySinceDirectionChange += dy;

        // With a 64 px bar the threshold is 64 / 8 = 8, so hiding starts once 9 px of downward
        // scroll has built up.
        if (mDySinceDirectionChange > view.getHeight() / 8 && view.getVisibility() == View.VISIBLE
                && !mIsHiding) {
            // Scrolling down
            hide(view);

        } else if (mDySinceDirectionChange < 0 && view.getVisibility() == View.GONE
                && !mIsShowing) { // Scrolling up
            // Any upward scroll after a reversal is enough, because the sum only has to drop below
            // zero.
            show(view);

        }
    }

    private void hide(final View view) {
        mIsHiding = true;
        final ViewPropertyAnimator animator = view.animate()
                .translationY(-view.getHeight())
                .setInterpolator(INTERPOLATOR)
                .setDuration(300);


        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIsHiding = false;
                // The view becomes GONE only after the slide finishes, and onScrolled checks for
                // GONE before showing again.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mIsHiding = false;
                if (!mIsShowing) {
                    show(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();
    }

    private void show(final View view) {
        mIsShowing = true;
        final ViewPropertyAnimator animator = view.animate()
                .translationY(0f)
                .setInterpolator(INTERPOLATOR)
                .setDuration(300);


        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at the start so the slide back down can be seen.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIsShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mIsShowing = false;
                if (!mIsHiding) {
                    hide(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        animator.start();
    }

}
