/*
 * Renders result items as term rows and opens the recorder when a row is tapped. getView stores a
 * TermHolder as the row's tag, so each row is inflated and wired once and then only rebound to new
 * items. One click listener is shared by every holder, and it receives the item from the holder at
 * click time.
 */
package co.pritanex.interloco.ui.search.term;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;
import co.pritanex.interloco.ui.widgets.TermView;

import java.util.ArrayList;
import java.util.List;

public class TermAdapter extends BaseListAdapter<Item> {

    public static String TAG = TermAdapter.class.getSimpleName();

    public TermAdapter(Activity activity, List<Item> data) {
        super(activity, data);
        // The listener reads mActivity only when a click arrives, and by then the constructor has
        // already assigned it.
        mActivity = activity;
    }

    public TermAdapter(Activity context) {
        this(context, new ArrayList<Item>());
    }

    Activity mActivity;

    private final TermView.OnTermClickListener mClickListener =
            new TermView.OnTermClickListener() {
                @Override
                public void onClick(View term, Item item) {
                    Navigator.navigateToRecorder(mActivity, item);
                }
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TermHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.term_item, parent, false);
            // The holder wraps the container child, not the row root, so the click handler and the
            // background tint both apply to that child.
            holder = new TermHolder(convertView.findViewById(R.id.container), mClickListener);
            convertView.setTag(holder);
        } else {
            holder = (TermHolder) convertView.getTag();
        }
        // Every call rebinds the holder, recycled rows included, so a reused row never keeps
        // showing its previous item.
        holder.update(get(position));
        return convertView;
    }
}
