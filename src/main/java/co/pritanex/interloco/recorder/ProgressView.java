/*
 * Draws a horizontal bar filled from the left edge to mShouldBeWidth pixels, plus an optional
 * 5-pixel white marker at mMinValue's position on a 0 to mMaxValue scale. setProgress derives the
 * bar width from a value and the parent's width, while setShouldBeWidth sets it in pixels
 * directly.
 */
package co.pritanex.interloco.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;

public class ProgressView extends View {
    private final Paint mPaint = new Paint();
    private final Paint mMarkerPaint = new Paint();
    private int mShouldBeWidth = 0;
    private int mMaxValue = 100;
    /**
     * -1 means no marker is drawn.
     */
    private int mMinValue = -1;
    private int mProgress = 0;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.betty_red));
        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mShouldBeWidth > 0) {
            canvas.drawRect(
                    0f, 0f, mShouldBeWidth, getMeasuredHeight(), mPaint);
        }

        if (mMinValue > -1) {
            final float markerWidth = 5f;
            // The arithmetic is integer before the float conversion: a minimum of 30 on a
            // 600-pixel view with max 100 gives 30*600/100 = 180.
            float markerStart = mMinValue * getMeasuredWidth() / mMaxValue;

            canvas.drawRect(
                    markerStart, 0f, markerStart + markerWidth, getMeasuredHeight(), mMarkerPaint);
        }
    }

    public int getProgressWidth() {
        return getMeasuredWidth();
    }

    /**
     * Requires the parent to be a ViewGroup that has been measured; with a 1080-pixel parent,
     * progress 25 and max 100 the bar becomes 270 pixels.
     */
    public void setProgress(int mProgress) {
        this.mProgress = mProgress;
        this.mShouldBeWidth =
                ((ViewGroup)getParent()).getMeasuredWidth() * mProgress / mMaxValue;
        invalidate();
    }

    public int progress() {
        return this.mProgress;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * Sets the bar width without changing the stored progress value.
     */
    public void setShouldBeWidth(int shouldBeWidth) {
        mShouldBeWidth = shouldBeWidth;
        invalidate();
    }

    /**
     * Neither redraws nor rescales the current bar; the new maximum applies from the next
     * setProgress or draw.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        invalidate();
    }
}
