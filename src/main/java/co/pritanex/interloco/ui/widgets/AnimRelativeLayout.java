/*
 * A RelativeLayout whose position can be read and set as a fraction of its own width or height,
 * and whose touch listener also sees touches bound for its children. The fraction pairs convert
 * through getWidth and getHeight, and onInterceptTouchEvent reuses the listener kept by
 * setOnTouchListener.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class AnimRelativeLayout extends RelativeLayout {
    private View.OnTouchListener mTouchListener = null;

    public AnimRelativeLayout(final Context context) {
        super(context);
    }

    public AnimRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 for an unmeasured view instead of dividing by zero; with width 400 and x 100 it
     * returns 0.25.
     */
    public float getXFraction() {
        float result = 0;
        final int width = getWidth();
        if (width != 0) {
            result = getX() / width;
        }
        return result;
    }

    public void setXFraction(final float xFraction) {
        final int width = getWidth();
        setX(width > 0 ? xFraction * width : 0);
    }

    public float getYFraction() {
        float result = 0;
        final int height = getHeight();
        if (height != 0) {
            result = getY() / height;
        }
        return result;
    }

    public void setYFraction(final float yFraction) {
        final int height = getHeight();
        setY(height > 0 ? yFraction * height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The stored listener sees each event before any child does, and a true result takes the
        // gesture away from the children.
        return mTouchListener != null ? mTouchListener.onTouch(this, event) : false;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        super.setOnTouchListener(onTouchListener);
        mTouchListener = onTouchListener;
    }
}
