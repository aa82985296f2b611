/*
 * Minimal holder around an existing View, used as-is for header and footer rows.
 */
package co.pritanex.interloco.ui.common.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ViewIsViewHolder extends RecyclerView.ViewHolder {
    public ViewIsViewHolder(View itemView) {
        super(itemView);
    }

    // Here there be no Butterknife
}
