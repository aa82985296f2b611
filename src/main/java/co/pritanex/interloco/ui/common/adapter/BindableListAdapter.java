package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that splits getView into creating a row (newView) and filling it (bindView), so a
 * recycled row is only bound again.
 */
public abstract class BindableListAdapter<T> extends BaseAdapter implements MyListAdapter<T> {

    private final LayoutInflater mInflater;
    private List<T> mData = new ArrayList<>();

    public BindableListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

    public abstract void bindView(T item, int position, View view);

    @Override
    public final View getView(int position, View convertView, ViewGroup container) {
        View view = convertView;
        if (view == null) {
            view = newView(mInflater, position, container);
        }
        bindView(get(position), position, view);
        return view;
    }

    @Override
    public void replace(List<T> t) {
        mData.clear();
        mData.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void add(List<T> t) {
        mData.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<T> t) {
        mData = t;
        notifyDataSetChanged();
    }

    @Override
    public T get(int position) {
        return mData.get(position);
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
