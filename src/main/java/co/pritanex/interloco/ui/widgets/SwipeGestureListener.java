/*
 * Turns fling gestures into up or down swipe callbacks. The constructor derives distance and speed
 * thresholds from the device, and onFling checks a fling's start and end points against them
 * before calling the listener.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects vertical swipes and reports their direction.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

  private static final String TAG = SwipeGestureListener.class.getSimpleName();
  private SwipeListener mListener;
  private int mSwipeMinDistance;
  private int mSwipeMaxOffPath;
  private int mThresholdVelocity;

  public SwipeGestureListener(Context context, SwipeListener listener) {
    mListener = listener;
    final ViewConfiguration vc = ViewConfiguration.get(context);
    final float scale = context.getResources().getDisplayMetrics().density;
    // Minimum travel is twice the paging touch slop and the sideways tolerance is five times it.
    // The speed limit is 200 per density unit, e.g. 400 pixels per second at density 2.
    mSwipeMinDistance = vc.getScaledPagingTouchSlop() * 2;
    mSwipeMaxOffPath = vc.getScaledPagingTouchSlop() * 5;
    mThresholdVelocity = (int) (200 * scale);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    try {
      // too much horizontal movement for a vertical swipe
      if (Math.abs(e1.getX() - e2.getX()) > mSwipeMaxOffPath) {
        return false;
      }

      // swipe up
      if (e1.getY() - e2.getY() > mSwipeMinDistance && Math.abs(velocityY) > mThresholdVelocity) {
        if (mListener != null) {
          mListener.didSwipe(Swipe.UP);
        }
      }
      // swipe down
      else if (e2.getY() - e1.getY() > mSwipeMinDistance &&
              Math.abs(velocityY) > mThresholdVelocity) {
        if (mListener != null) {
          mListener.didSwipe(Swipe.DOWN);
        }
      }
    } catch (Exception e) {
      // ignored
    }
    // Returning false leaves the fling unconsumed even when a swipe was reported; any exception in
    // the checks also ends with no callback.
    return false;
  }

  /**
   * The interface for the swipe control.
   */
  public interface SwipeListener {
    public void didSwipe(Swipe swipeDirection);
  }

  /**
   * Represents the swipe direction.
   */
  public static enum Swipe {
    UP, DOWN
  }

}
