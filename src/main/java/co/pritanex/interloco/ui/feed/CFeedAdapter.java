/*
 * Plain list adapter that renders each Item through a CFeedItemHolder, reusing rows with the
 * view-holder pattern. The constructor chain fills defaults: an empty list, feed type 5 and the
 * feed_item_c layout. The feed type is passed to every holder update.
 */
package co.pritanex.interloco.ui.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;

import java.util.Collections;
import java.util.List;

public class CFeedAdapter extends BaseListAdapter<Item> {

    public static final String TAG = CFeedAdapter.class.getSimpleName();

    private int mFeedType;
    private int mFeedItemLayout;

    public CFeedAdapter(Context context) {
        this(context, 5);
    }

    public CFeedAdapter(Context context, int feedType) {
        this(context, Collections.<Item>emptyList(), feedType);
    }

    public CFeedAdapter(Context context, List<Item> items, int feedType) {
        this(context, items, feedType, R.layout.feed_item_c);
    }

    public CFeedAdapter(Context context, List<Item> items, int feedType, int feedItemLayout) {
        super(context, items);
        mFeedType = feedType;
        mFeedItemLayout = feedItemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        CFeedItemHolder viewHolder;
        // A new row is inflated from mFeedItemLayout and keeps its holder in the tag. A recycled
        // row has its holder read back from that tag.
        if (convertView == null) {
            convertView = getInflater().inflate(mFeedItemLayout, parent, false);
            viewHolder = new CFeedItemHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CFeedItemHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, so the holder must reset everything it sets.
        viewHolder.update(item, mFeedType, getContext());
        return convertView;
    }
}
