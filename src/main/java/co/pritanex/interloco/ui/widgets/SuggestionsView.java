/*
 * Vertical list of TermView rows, one for each Item. update appends full-width rows with a large
 * top margin above each.
 */
package co.pritanex.interloco.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;

import java.util.List;

public class SuggestionsView extends LinearLayout {

    public SuggestionsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SuggestionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Rows are added without clearing, so each call adds below any earlier rows, and an empty list
     * adds nothing.
     */
    public void update(List<Item> suggestions) {
        int margin = (int) getResources().getDimension(R.dimen.standard_spacing_large);
        for (Item suggestion : suggestions) {
            TermView termView = new TermView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, margin, 0, 0);
            addView(termView, lp);
            // The row is attached before being filled; update only sets its text and color.
            termView.update(suggestion);
        }
    }


}
