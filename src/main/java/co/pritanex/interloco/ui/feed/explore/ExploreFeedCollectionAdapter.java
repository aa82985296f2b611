/*
 * Adapter for the horizontal strip inside a category row; each cell uses
 * item_explore_category_collection and shows one ExploreCollection through
 * ExploreFeedCollectionItemViewHolder.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;

public class ExploreFeedCollectionAdapter extends BaseRecyclerAdapter<ExploreCollection> {

    public ExploreFeedCollectionAdapter(Context context) {
        super(context);
    }

    @Override protected int getLayoutId(int viewType) {
        // A single layout serves every cell, so viewType is not consulted.
        return R.layout.item_explore_category_collection;
    }

    @Override protected ItemViewHolder<ExploreCollection> onCreateViewHolderInternal(View view,
                                                                                     int viewType) {
        return new ExploreFeedCollectionItemViewHolder(view);
    }
}
