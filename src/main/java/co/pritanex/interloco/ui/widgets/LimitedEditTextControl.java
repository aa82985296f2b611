/*
 * Wires an EditText and an available-space TextView found under root into a length-limited input.
 * With a positive maxLength, a text watcher keeps the counter showing the remaining characters.
 * The counter turns red when the text is exactly at the limit. The listener is told when an edit
 * starts at or past the limit, and a LengthFilter caps further input. With maxLength 0 there is no
 * limit, the counter is hidden, and nothing else is attached. All state is set in the constructor.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;

public class LimitedEditTextControl {

    /**
     * 0 means no limit. The watcher and filter read this value on every change.
     */
    private int mMaxLength;
    private TextView mAvailableSpaceText;
    private EditText mEditText;
    /**
     * May be null; the watcher checks for it before calling.
     */
    private LimitedEditTextListener mListener;

    public LimitedEditTextControl(View root, String initialText, int hintTextId, int maxLength,
            LimitedEditTextListener listener) {
        mMaxLength = maxLength;
        mListener = listener;
        mAvailableSpaceText = (TextView) root.findViewById(R.id.available_space);
        mEditText = (EditText) root.findViewById(R.id.edit);
        // The initial text and hint are set before the watcher is attached, so no limit callback
        // fires for them.
        mEditText.setText(initialText);
        mEditText.setHint(hintTextId);
        // Returning early here leaves the counter hidden with no watcher or filter.
        if (mMaxLength == 0) {
            mAvailableSpaceText.setVisibility(View.GONE);
        } else {
            // The original counter colors are captured so afterTextChanged can restore them once
            // the text drops below the limit.
            final ColorStateList defaultColors = mAvailableSpaceText.getTextColors();
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                        int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Runs before every change, deletions included, so any edit made while the
                    // text is full notifies the listener. Example: with a limit of 140, typing
                    // into a 140-character field reports the limit.
                    if (s.length() >= mMaxLength && mListener != null) {
                        mListener.textLimitReached(LimitedEditTextControl.this);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: with a limit of 140 and 135 characters the counter reads 5; at 140
                    // it reads 0 in red.
                    mAvailableSpaceText.setText(String.valueOf(mMaxLength - s.length()));
                    if (s.length() == mMaxLength) {
                        mAvailableSpaceText.setTextColor(SayWhatApplication.get().getResources().getColor(R.color.betty_red));
                    } else {
                        mAvailableSpaceText.setTextColor(defaultColors);
                    }
                }
            });
            // The watcher only reacts to changes, so the counter is filled once here for the
            // initial text.
            mAvailableSpaceText.setText(String.valueOf(mMaxLength - mEditText.length()));
            // setFilters replaces any filters the EditText already had. The filter only limits
            // later edits, so text set earlier is not shortened by it.
            mEditText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(mMaxLength)
            });
            // Places the cursor after the initial text so typing continues at the end.
            Selection.setSelection(mEditText.getEditableText(),
                    mEditText.length());
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String s) {
        // Passes through the watcher and, when a limit is set, the length filter, so the counter
        // and color update.
        mEditText.setText(s);
    }

    public int getLimit() {
        return mMaxLength;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public interface LimitedEditTextListener {
        void textLimitReached(LimitedEditTextControl control);
    }


}
