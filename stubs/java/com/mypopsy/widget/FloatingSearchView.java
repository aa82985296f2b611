// Stand-in for FloatingSearchView (not served on Maven Central): only the members the app calls.
package com.mypopsy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A search box: an icon followed by a one-line text field. Focusing the field activates the view;
 * the keyboard's search action reports the text.
 */
public class FloatingSearchView extends LinearLayout {

    public interface OnIconClickListener {
        void onNavigationClick();
    }

    public interface OnSearchListener {
        void onSearchAction(CharSequence text);
    }

    private final ImageView icon;
    private final EditText input;
    private OnIconClickListener iconClickListener;
    private OnSearchListener searchListener;

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The box itself can hold the focus, so deactivating can take it away from the text field.
        setFocusable(true);
        setFocusableInTouchMode(true);

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        int iconSize = Math.round(48 * context.getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(iconSize, iconSize));
        icon.setOnClickListener(v -> {
            if (iconClickListener != null) {
                iconClickListener.onNavigationClick();
            }
        });

        input = new EditText(context);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (searchListener != null) {
                searchListener.onSearchAction(input.getText());
                return true;
            }
            return false;
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !isActivated()) {
                setActivated(true);
            }
        });
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        iconClickListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /**
     * The activated state also reaches the icon, so a SearchCrossDrawable shows a cross while
     * active. Activating focuses the text field; deactivating moves the focus to the box itself.
     */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (activated) {
            input.requestFocus();
        } else if (input.hasFocus()) {
            requestFocus();
        }
    }
}
