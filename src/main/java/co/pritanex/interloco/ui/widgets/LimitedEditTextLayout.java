package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.pritanex.interloco.R;

/**
 * An edit field with a remaining-characters counter below it, run by LimitedEditTextControl.
 * The hint and the limit come from the layout's android:hint (a string resource, required) and
 * android:maxLength (0 or absent means no limit and no counter).
 */
public class LimitedEditTextLayout extends LinearLayout {

    /**
     * Attributes read from the layout, in ascending id order as obtainStyledAttributes requires.
     */
    private static final int[] ATTRS = { android.R.attr.hint, android.R.attr.maxLength };

    private LimitedEditTextControl mControl;

    public LimitedEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int hintRes = a.getResourceId(0, 0);
        int maxLength = a.getInt(1, 0);
        a.recycle();

        EditText editText = new EditText(context);
        editText.setId(R.id.edit);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView availableSpace = new TextView(context);
        availableSpace.setId(R.id.available_space);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        addView(availableSpace, lp);

        mControl = new LimitedEditTextControl(this, "", hintRes, maxLength, null);
    }

    public void setText(String text) {
        mControl.setText(text);
    }

    public String getText() {
        return mControl.getText();
    }
}
