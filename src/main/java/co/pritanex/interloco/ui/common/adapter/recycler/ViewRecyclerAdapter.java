package co.pritanex.interloco.ui.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one given view as the adapter's only row.
 */
public class ViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View mView;

    public ViewRecyclerAdapter(View view) {
        mView = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewIsViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view is shown as it is.
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
