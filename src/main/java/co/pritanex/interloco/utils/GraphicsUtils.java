package co.pritanex.interloco.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class GraphicsUtils {

    private GraphicsUtils() {}

    /**
     * Fades viewIn in and viewOut out (ending GONE). Either may be null.
     */
    public static void crossfade(final View viewIn, final View viewOut) {
        if (viewIn != null) {
            int duration = viewIn.getResources().getInteger(android.R.integer.config_shortAnimTime);
            viewIn.setAlpha(0f);
            viewIn.setVisibility(View.VISIBLE);
            // The listener goes first: alpha(1f) cancels a fade-out still running on this view,
            // whose end would otherwise hide it again.
            viewIn.animate()
                    .setListener(null)
                    .alpha(1f)
                    .setDuration(duration);
        }

        if (viewOut != null) {
            int duration = viewOut.getResources().getInteger(android.R.integer.config_shortAnimTime);
            viewOut.animate()
                    .alpha(0f)
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewOut.setVisibility(View.GONE);
                        }
                    });
        }
    }

    public static int convertDpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
