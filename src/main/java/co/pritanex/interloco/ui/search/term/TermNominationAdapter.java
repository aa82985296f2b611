/*
 * Renders items as nomination rows and opens the recorder for a row's item when it is tapped.
 * Recycled rows are reused as they are, rebound to the current position, and given a new click
 * listener on every call.
 */
package co.pritanex.interloco.ui.search.term;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;
import co.pritanex.interloco.ui.widgets.NominationItemView;

import java.util.List;

public class TermNominationAdapter extends BaseListAdapter<Item> {
    public TermNominationAdapter(Activity context, List<Item> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NominationItemView nominationItemView;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.nomination_item, parent, false);
            // The cast requires the root of nomination_item to be a NominationItemView.
            nominationItemView = (NominationItemView) convertView;
        } else {
            nominationItemView = (NominationItemView) convertView;
        }

        nominationItemView.update(get(position));

        nominationItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the view at click time rather than captured from
                // get(position), so a recycled row opens the item it currently shows.
                Item item = nominationItemView.getItem();
                // The cast works only if getContext() returns an Activity, which is what the
                // constructor's parameter type implies.
                Navigator.navigateToRecorder((Activity)getContext(), item);
            }
        });

        return nominationItemView;
    }
}
