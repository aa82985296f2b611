package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Badge text that shows how many more items there are, as "+N".
 */
public class MoreTextView extends TextView {

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMore(int more) {
        setText("+" + more);
    }
}
