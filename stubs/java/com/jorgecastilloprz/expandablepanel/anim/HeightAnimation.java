// Stand-in for expandablepanel's HeightAnimation (not served on Maven Central): only the members the app calls.
package com.jorgecastilloprz.expandablepanel.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout height from one value to another.
 */
public class HeightAnimation extends Animation {

    private final View view;
    private final int startHeight;
    private final int endHeight;

    public HeightAnimation(View view, int startHeight, int endHeight) {
        this.view = view;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
