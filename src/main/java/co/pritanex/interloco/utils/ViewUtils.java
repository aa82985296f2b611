/*
 * Static helpers for views: visibility toggles, hiding the soft keyboard, reading a color theme
 * attribute and drawing a count badge onto a LayerDrawable icon. setBadgeCount swaps a private
 * BadgeDrawable into the icon's ic_badge layer and reuses it on later calls, so one badge object
 * is updated rather than stacked.
 */
package co.pritanex.interloco.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.AttrRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.pritanex.interloco.R;

public class ViewUtils {

    private ViewUtils() {}

    /**
     * VISIBLE when true, GONE when false.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE when true, VISIBLE when false, so the view keeps its space either way.
     */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the window that holds the view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Draws the count in the layer with id ic_badge of the icon. A count of 0 draws nothing.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        BadgeDrawable badge;
        // On the first call the layer still holds its original drawable, which is replaced; later
        // calls find the badge and reuse it. A missing layer gives null, which fails instanceof
        // and gets a new badge.
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // Drawables from one resource share state; mutating first keeps the layer swap from
        // reaching other icons loaded from that resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    public static int getThemeAttrColor(Context context, @AttrRes int attr) {
        // With no AttributeSet the attribute resolves against the context's theme; an unset
        // attribute yields the default 0.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray goes back to the pool even if reading throws.
            a.recycle();
        }
    }

    /**
     * A red circle with the count in white, in the top right corner of its bounds.
     */
    private static class BadgeDrawable extends Drawable {
        private final Paint mBadgePaint;
        private final Paint mTextPaint;
        private final Rect mTextRect = new Rect();
        private String mCount = "";
        private boolean mWillDraw = false;

        BadgeDrawable(Context context) {
            // 10sp converted to pixels with the scaled density, so the badge text follows the
            // user's font size.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    context.getResources().getDisplayMetrics());

            mBadgePaint = new Paint();
            mBadgePaint.setColor(ContextCompat.getColor(context, R.color.betty_red));
            mBadgePaint.setAntiAlias(true);
            mBadgePaint.setStyle(Paint.Style.FILL);

            mTextPaint = new Paint();
            mTextPaint.setColor(ContextCompat.getColor(context, R.color.solid_white));
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextSize(textSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            // Counts of zero or below leave the badge blank.
            if (!mWillDraw) {
                return;
            }

            Rect bounds = getBounds();
            float width = bounds.right - bounds.left;
            float height = bounds.bottom - bounds.top;

            // The circle fills the top right quarter, with a small overhang.
            float radius = ((Math.min(width, height) / 2) - 1) / 2;
            float centerX = width - radius - 1 + 5;
            float centerY = radius - 5;

            canvas.drawCircle(centerX, centerY, radius + 5.5f, mBadgePaint);

            mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTextRect);
            float textHeight = mTextRect.bottom - mTextRect.top;
            // drawText takes a baseline, so adding half the measured text height centers the
            // digits vertically; Align.CENTER centers them on centerX.
            float textY = centerY + (textHeight / 2f);
            canvas.drawText(mCount, centerX, textY, mTextPaint);
        }

        void setCount(int count) {
            mCount = Integer.toString(count);
            // The string is kept even for 0, but draw() checks this flag first.
            mWillDraw = count > 0;
            // Asks the drawable's callback, the owning icon, to redraw with the new count.
            invalidateSelf();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            // UNKNOWN makes no opacity promise, as the badge covers only part of its bounds.
            return PixelFormat.UNKNOWN;
        }
    }
}
