package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items. Subclasses supply getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements MyListAdapter<T> {

    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * The list passed to the constructor is kept as is, so a caller that changes it in place and
     * calls notifyDataSetChanged sees the change here.
     */
    protected List<T> mData;

    public BaseListAdapter(Context context, List<T> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<>());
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

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }
}
