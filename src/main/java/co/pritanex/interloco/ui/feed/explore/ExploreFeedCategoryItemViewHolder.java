/*
 * Row holder for one explore category: it shows the category name above a horizontal, nested list
 * of that category's collections. Each holder creates one ExploreFeedCollectionAdapter in its
 * constructor and keeps it, so rebinding the row to another category only swaps that adapter's
 * items.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Category;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;

public class ExploreFeedCategoryItemViewHolder extends ItemViewHolder<ExploreItem> {

    @Bind(R.id.name) TextView nameView;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    ExploreFeedCollectionAdapter adapter;

    public ExploreFeedCategoryItemViewHolder(View view) {
        super(view);
        adapter = new ExploreFeedCollectionAdapter(view.getContext());
        // false means not reversed, so items run from the start edge to the end edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(),
                                                                   LinearLayoutManager.HORIZONTAL,
                                                                   false);
        // recyclerView must already be bound when super(view) returns; otherwise this line
        // dereferences null.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override protected void onBindInternal(ExploreItem exploreItem, PositionInfo positionInfo) {
        Category category = exploreItem.category();
        nameView.setText(category.name());
        adapter.setItems(exploreItem.collections());
    }
}
