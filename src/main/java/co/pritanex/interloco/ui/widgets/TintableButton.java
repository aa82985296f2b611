/*
 * AppCompat button whose background tint comes from the TintableButton styleable attribute,
 * falling back to the primary color. It uses ViewCompat so the tint applies on all API levels the
 * support library covers. setTintColor replaces the tint later with a single color for all states.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import co.pritanex.interloco.R;

public class TintableButton extends AppCompatButton {
    public TintableButton(Context context, AttributeSet attrs) {
        // Falls back to the theme's button style attribute, so it looks like a normal button when
        // no style is given.
        this(context, attrs, R.attr.buttonStyle);
    }

    public TintableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableButton, defStyleAttr, 0);
        // Default used when the layout or style does not set the attribute.
        int tintColor = getResources().getColor(R.color.primary);

        try {
            // Index 0 is the first attribute declared in the TintableButton styleable.
            tintColor = a.getColor(0, tintColor);
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            a.recycle();
        }

        ViewCompat.setBackgroundTintList(this,
                ColorStateList.valueOf(tintColor));
    }

    /**
     * One color for every state, so pressed and disabled states share the same tint.
     */
    public void setTintColor(int color) {
        ViewCompat.setBackgroundTintList(this,
                ColorStateList.valueOf(color));
    }
}
