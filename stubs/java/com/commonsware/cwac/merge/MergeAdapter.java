// Stand-in for CWAC merge's MergeAdapter (not served on Maven Central): only the members the app calls.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several list adapters one after the other as one list. Inactive adapters are skipped.
 * A change in any part is passed on as a change of the whole.
 */
public class MergeAdapter extends BaseAdapter {

    private final List<Piece> pieces = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(new Piece(adapter));
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void setActive(ListAdapter adapter, boolean isActive) {
        for (Piece piece : pieces) {
            if (piece.adapter == adapter) {
                piece.active = isActive;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter responsible for the row at this position, or null if there is no such row.
     */
    public ListAdapter getAdapter(int position) {
        for (Piece piece : pieces) {
            if (!piece.active) {
                continue;
            }
            int size = piece.adapter.getCount();
            if (position < size) {
                return piece.adapter;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Piece piece : pieces) {
            if (piece.active) {
                total += piece.adapter.getCount();
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Piece piece : pieces) {
            if (!piece.active) {
                continue;
            }
            int size = piece.adapter.getCount();
            if (position < size) {
                return piece.adapter.getItem(position);
            }
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        for (Piece piece : pieces) {
            if (!piece.active) {
                continue;
            }
            int size = piece.adapter.getCount();
            if (position < size) {
                return piece.adapter.getItemId(position);
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (Piece piece : pieces) {
            if (!piece.active) {
                continue;
            }
            int size = piece.adapter.getCount();
            if (position < size) {
                return piece.adapter.getView(position, convertView, parent);
            }
            position -= size;
        }
        return null;
    }

    /**
     * Each part's view types are numbered after those of the parts before it (active or not), so
     * a recycled view only goes back to the part that made it.
     */
    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (Piece piece : pieces) {
            if (piece.active) {
                int size = piece.adapter.getCount();
                if (position < size) {
                    int type = piece.adapter.getItemViewType(position);
                    return type < 0 ? type : typeOffset + type;
                }
                position -= size;
            }
            typeOffset += piece.adapter.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        int total = 0;
        for (Piece piece : pieces) {
            total += piece.adapter.getViewTypeCount();
        }
        return Math.max(total, 1);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (Piece piece : pieces) {
            if (!piece.active) {
                continue;
            }
            int size = piece.adapter.getCount();
            if (position < size) {
                return piece.adapter.isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    private static class Piece {
        final ListAdapter adapter;
        boolean active = true;

        Piece(ListAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
