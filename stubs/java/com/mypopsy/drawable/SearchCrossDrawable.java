// Stand-in for FloatingSearchView's SearchCrossDrawable (not served on Maven Central): only the members the app calls.
package com.mypopsy.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A magnifier, drawn as a cross while the view holding it is activated. The colour comes from the
 * tint the app sets; the default is black.
 */
public class SearchCrossDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private boolean activated;

    public SearchCrossDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float unit = Math.min(b.width(), b.height()) / 24f;
        float left = b.exactCenterX() - 12 * unit;
        float top = b.exactCenterY() - 12 * unit;
        if (activated) {
            canvas.drawLine(left + 6 * unit, top + 6 * unit, left + 18 * unit, top + 18 * unit, paint);
            canvas.drawLine(left + 18 * unit, top + 6 * unit, left + 6 * unit, top + 18 * unit, paint);
        } else {
            canvas.drawCircle(left + 10 * unit, top + 10 * unit, 5.5f * unit, paint);
            canvas.drawLine(left + 14 * unit, top + 14 * unit, left + 19 * unit, top + 19 * unit, paint);
        }
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean nowActivated = false;
        for (int s : state) {
            if (s == android.R.attr.state_activated) {
                nowActivated = true;
            }
        }
        if (nowActivated != activated) {
            activated = nowActivated;
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
