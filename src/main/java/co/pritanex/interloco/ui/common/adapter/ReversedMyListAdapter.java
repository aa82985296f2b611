package co.pritanex.interloco.ui.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * List adapter which displays items in reverse order.
 */
public abstract class ReversedMyListAdapter<T> extends BaseListAdapter<T> {

    public ReversedMyListAdapter(Context context, List<T> mData) {
        super(context, mData);
    }

    @Override
    public T get(int position) {
        // Maps the displayed position to the backing list index before the lookup.
        return super.get(getReversedPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is the backing list index, not the displayed position.
        return getReversedPosition(position);
    }

    public void remove(int position) {
        mData.remove(getReversedPosition(position));
        notifyDataSetChanged();
    }

    /**
     * Find the actual position from the reversed position.
     * @param position the reversed position
     * @return the standard position
     */
    public int getReversedPosition(int position) {
        // With 5 items, displayed position 0 is index 4 and displayed position 4 is index 0.
        return getCount() - position - 1;
    }
}
