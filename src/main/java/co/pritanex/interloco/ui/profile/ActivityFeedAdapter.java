/*
 * Renders a profile activity feed of Item rows in two layouts. Items that have a moment use the
 * feed_item_c layout, filled through a CFeedItemHolder kept in the view's tag; all others use
 * nomination_item as a NominationItemView that updates itself. getItemViewType picks the layout,
 * and getView reuses a convertView, which the list hands back only for the same type.
 */
package co.pritanex.interloco.ui.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;
import co.pritanex.interloco.ui.feed.CFeedItemHolder;
import co.pritanex.interloco.ui.widgets.NominationItemView;

public class ActivityFeedAdapter extends BaseListAdapter<Item> {

    public static final String TAG = ActivityFeedAdapter.class.getSimpleName();

    private static final int VIEW_NOMINATION = 0;
    private static final int VIEW_DEFINITION = 1;

    public ActivityFeedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns (0 and 1), because the
        // list keeps one recycling pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item whose hasMoment() is true gets type 1 and the definition layout;
        // any other item gets type 0.
        return get(position).hasMoment() ? VIEW_DEFINITION : VIEW_NOMINATION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Item item = (Item) getItem(position);
        final int viewType = getItemViewType(position);

        if (viewType == VIEW_DEFINITION) {
            CFeedItemHolder holder;

            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.feed_item_c, parent, false);
                holder = new CFeedItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled view of this type was inflated by the branch above, so its tag
                // already holds a CFeedItemHolder.
                holder = (CFeedItemHolder) convertView.getTag();
            }
            holder.update(item, 5, getContext());
        } else if (viewType == VIEW_NOMINATION) {
            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.nomination_item, parent, false);
            }

            // This cast holds only while the root of the nomination_item layout is a
            // NominationItemView; no holder is kept for this type.
            final NominationItemView nominationItemView = (NominationItemView) convertView;
            nominationItemView.update(item);
        }

        return convertView;
    }

}
