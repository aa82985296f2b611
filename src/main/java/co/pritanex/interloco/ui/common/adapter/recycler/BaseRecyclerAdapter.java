/*
 * Generic RecyclerView adapter over an in-memory list that starts empty. Subclasses give a layout
 * id and a holder for each view type; this class inflates and binds the rows, and each list edit
 * sends its matching change notification.
 */
package co.pritanex.interloco.ui.common.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {
    private LayoutInflater mLayoutInflater;
    private List<T> mItems;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the view itself while the
        // parent's layout params still apply.
        View view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        ItemViewHolder<T> holder = onCreateViewHolderInternal(view, viewType);
        return holder;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract ItemViewHolder<T> onCreateViewHolderInternal(View view, int viewType);

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        T item = getItem(position);
        // With 3 items, position 0 is first and position 2 is last; a single item is both first
        // and last.
        PositionInfo positionInfo = new PositionInfo(position, position == 0, position == getItemCount() - 1);
        holder.onBind(item, positionInfo);
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void setItems(List<T> listItems) {
        // The passed list is stored, not copied, so edits made to it elsewhere show only after a
        // notify call.
        this.mItems = listItems;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mItems;
    }

    public void addItem(T item) {
        this.mItems.add(item);
        int index = mItems.size() - 1;
        notifyItemInserted(index);
    }

    public boolean removeItem(T item) {
        boolean itemRemoved = false;

        // indexOf uses equals, so only the first matching item is removed.
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mItems.remove(index);
            notifyItemRemoved(index);
            itemRemoved = true;
        }
        return itemRemoved;
    }

    public boolean addItems(Collection<T> items) {
        boolean itemsAdded = false;

        if (!items.isEmpty()) {
            int previousSize = getItemCount();
            itemsAdded = mItems.addAll(items);
            if (itemsAdded) {
                // Insertion starts at the old size: adding 2 items to 5 notifies positions 5 and
                // 6.
                notifyItemRangeInserted(previousSize, items.size());
            }
        }
        return itemsAdded;
    }

    public boolean removeItems(Collection<? extends T> items) {
        if (mItems.removeAll(items)) {
            // removeAll can drop items at scattered positions, so a full refresh is sent instead
            // of ranges.
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
