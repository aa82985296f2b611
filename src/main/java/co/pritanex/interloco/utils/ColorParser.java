package co.pritanex.interloco.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

/**
 * Parses a color string such as "#E91E63", falling back to a default color when the string is
 * missing or not a color.
 */
public class ColorParser {

    private final String mColorHex;
    private final int mDefaultColor;

    public ColorParser(String colorHex, @ColorInt int defaultColor) {
        mColorHex = colorHex;
        mDefaultColor = defaultColor;
    }

    @ColorInt
    public int getColor() {
        if (TextUtils.isEmpty(mColorHex)) {
            return mDefaultColor;
        }
        try {
            return Color.parseColor(mColorHex);
        } catch (IllegalArgumentException e) {
            return mDefaultColor;
        }
    }
}
