package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * List adapter that splits getView into creating a row (newView) and filling it (bindView), so a
 * recycled row is only bound again.
 */
public abstract class BindableListAdapter<T> extends BaseListAdapter<T> {

    public BindableListAdapter(Context context) {
        super(context);
    }

    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract void bindView(T item, int position, View view);

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        View view = convertView;
        if (view == null) {
            view = newView(getInflater(), position, container);
        }
        bindView(get(position), position, view);
        return view;
    }
}
