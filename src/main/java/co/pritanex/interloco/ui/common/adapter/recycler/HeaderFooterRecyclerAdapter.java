/*
 * Wraps another RecyclerView adapter with an optional fixed header View at position 0 and an
 * optional footer View after the last item. Every other position is shifted down by one when a
 * header is set, then passed to the wrapped adapter for view type, holder creation, binding and
 * ids. A private observer repeats the wrapped adapter's change notifications with the same shift.
 */
package co.pritanex.interloco.ui.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HeaderFooterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter mAdapter;
    private View mHeaderView;
    private View mFooterView;

    private ForwardingDataObserver mForwardingObserver;

    /**
     * The wrapped adapter's own view types must avoid -1 and -2, or its rows would get the header
     * or footer holder.
     */
    private static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_FOOTER = -2;

    public HeaderFooterRecyclerAdapter(RecyclerView.Adapter adapter) {
        mForwardingObserver = new ForwardingDataObserver();
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mForwardingObserver);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detach from the old adapter first so its notifications stop reaching this one.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mForwardingObserver);
        }
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mForwardingObserver);
        notifyDataSetChanged();
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, 3 wrapped items and a footer, position 0 is the header, positions 1 to 3
        // map to wrapped 0 to 2, and position 4 is the footer.
        if (position == 0 && hasHeader()) {
            return VIEW_TYPE_HEADER;
        } else if (hasFooter() && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return mAdapter.getItemViewType(getWrappedAdapterPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Header and footer holders wrap the single View given to the setter; nothing is
            // inflated here.
            case VIEW_TYPE_HEADER : holder = new ViewIsViewHolder(mHeaderView); break;
            case VIEW_TYPE_FOOTER : holder = new ViewIsViewHolder(mFooterView); break;
            default: holder = mAdapter.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0 && hasHeader()) {
            // Header view needs no binding
        } else if (hasFooter() && position == getItemCount() - 1) {
            // Footer view needs no binding
        } else {
            mAdapter.onBindViewHolder(holder, getWrappedAdapterPosition(position));
        }
    }

    @Override
    public long getItemId(int position) {
        long itemId;

        if (position == 0 && hasHeader()) {
            // Header and footer rows use the base id, RecyclerView.NO_ID.
            itemId = super.getItemId(position);
        } else if (hasFooter() && position == getItemCount() - 1) {
            itemId = super.getItemId(position);
        } else {
            itemId = mAdapter.getItemId(getWrappedAdapterPosition(position));
        }

        return itemId;
    }

    @Override
    public int getItemCount() {
        // Adds one for each of the header and footer that is set, so 3 items with both give 5.
        return mAdapter.getItemCount() + getHeaderFooterCount();
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        // A full refresh is sent because adding or removing a header shifts every position.
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        mFooterView = view;
        notifyDataSetChanged();
    }

    private int getHeaderFooterCount() {
        int count = 0;

        if (mHeaderView != null) {
            count++;
        }

        if (mFooterView != null) {
            count++;
        }

        return count;
    }

    private int getWrappedAdapterPosition(int position) {
        // Only a header shifts positions; the footer sits after the wrapped items.
        return position - (hasHeader() ? 1 : 0);
    }

    private boolean hasHeader() {
        return mHeaderView != null;
    }

    private boolean hasFooter() {
        return mFooterView != null;
    }

    private class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // With a header, a change to wrapped positions 0 and 1 is reported as positions 1 and
            // 2.
            HeaderFooterRecyclerAdapter.this.notifyItemRangeChanged(positionStart + (hasHeader() ? 1 : 0), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            HeaderFooterRecyclerAdapter.this.notifyItemRangeInserted(positionStart + (hasHeader() ? 1 : 0), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            HeaderFooterRecyclerAdapter.this.notifyItemRangeRemoved(positionStart + (hasHeader() ? 1 : 0), itemCount);
        }
    }
}
