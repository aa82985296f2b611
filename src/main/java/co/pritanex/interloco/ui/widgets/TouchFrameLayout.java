/*
 * A frame layout that reads and sets its position as a fraction of its own size, and lets its
 * touch listener intercept touches before they reach its children.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame layout with support for setting fractional positioning
 * values.
 */
public class TouchFrameLayout extends FrameLayout {

  private static final String TAG = TouchFrameLayout.class.getSimpleName();

  private OnTouchListener mTouchListener = null;

  public TouchFrameLayout(Context context) {
    super(context);
  }

  public TouchFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getXFraction() {
    final int width = getWidth();
    // For example, width 400 at x 200 gives 0.5. A zero width returns 0 instead of dividing by
    // zero, and the setter then places the view at 0.
    return width == 0 ? 0 : getX() / width;
  }

  public void setXFraction(float fraction) {
    final int width = getWidth();
    setX((width > 0) ? (fraction * width) : 0);
  }

  public float getYFraction() {
    final int height = getHeight();
    return height == 0 ? 0 : getY() / height;
  }

  public void setYFraction(float fraction) {
    final int height = getHeight();
    setY((height > 0) ? (fraction * height) : 0);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // A listener that returns true takes the touch stream away from the children.
    return mTouchListener != null ? mTouchListener.onTouch(this, event) : false;
  }

  @Override
  public void setOnTouchListener(OnTouchListener l) {
    super.setOnTouchListener(l);
    // The listener is also kept here because onInterceptTouchEvent needs to call it directly.
    mTouchListener = l;
  }
}
