/*
 * Turns a list of moments into card rows for a list view. Each row is inflated once and given a
 * MomentCardItemHolder stored in its tag. When the list hands a row back for reuse, it is rebound
 * to the moment at the requested position.
 */
package co.pritanex.interloco.ui.term;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.model.MomentModel;
import co.pritanex.interloco.ui.common.adapter.BaseListAdapter;

import java.util.List;

/**
 * The adapter that manages the xml cards for each moment.
 */
public class MomentCardAdapter extends BaseListAdapter<MomentModel> {

    public MomentCardAdapter(final Context context, final List<MomentModel> moments) {
        super(context, moments);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MomentCardItemHolder holder;

        // A non-null convertView is a row this adapter built earlier, so its tag is a
        // MomentCardItemHolder and the view lookups are skipped.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.moment_card_item, null);
            holder = new MomentCardItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (MomentCardItemHolder) convertView.getTag();

        holder.setMoment(get(position), getContext());

        return convertView;
    }
}
