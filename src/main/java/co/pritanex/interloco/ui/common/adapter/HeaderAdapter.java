/*
 * Builds a one-row list section that holds a single header text, shown with the given item layout
 * and text view, and adds it to the merge adapter. The resource-id constructor looks up the string
 * and then delegates.
 */
package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.commonsware.cwac.merge.MergeAdapter;

/**
 * Adapter that uses an {@link ArrayAdapter} to display
 * headers in lists.
 */
public class HeaderAdapter extends MergeAdapter {

    public HeaderAdapter(Context context, int headerId, int listItemId, int textViewId) {
        this(context, context.getString(headerId), listItemId, textViewId);
    }

    public HeaderAdapter(Context context, String headerText, int listItemId, int textViewId) {
        String[] headers = {headerText};
        addAdapter(
                new ArrayAdapter<>(context, listItemId, textViewId, headers)
        );
    }
}
