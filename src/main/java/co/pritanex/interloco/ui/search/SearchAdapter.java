/*
 * List adapter that draws each Item as a search row, inflating the row layout only for new views
 * and binding each row through a SearchItemHolder that also receives the stored feed type.
 */
package co.pritanex.interloco.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Search adapter.
 * Holds a collection of Item and inflates the search_item layout view, binding each one
 * through a SearchItemHolder view holder.
 */
public class SearchAdapter extends BaseListAdapter<Item> {
    private int mFeedType;

    public SearchAdapter(Context context) {
        // Starts empty with feed type 5, the same value the combined adapter passes.
        this(context, Collections.<Item>emptyList(), 5);
    }

    public SearchAdapter(Context context, List<Item> items, int feedType) {
        super(context, items);
        this.mFeedType = feedType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        SearchItemHolder holder;
        // A new row gets a holder stored in its tag, and a recycled row reuses the tagged holder;
        // update runs either way because the row may now show a different item.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.search_item, parent, false);
            holder = new SearchItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
        }
        holder.update(item, mFeedType, getContext());
        return convertView;
    }
}
