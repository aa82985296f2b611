package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a number as an English ordinal: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st...
 */
public class OrdinalNumberTextView extends TextView {

    public OrdinalNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(number + suffix(number));
    }

    private static String suffix(int number) {
        int lastTwo = Math.abs(number) % 100;
        // 11, 12 and 13 take "th" although they end in 1, 2 and 3.
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (lastTwo % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
