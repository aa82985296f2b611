/*
 * Supplies collection rows to the list. Every view type uses the item_collection layout, and each
 * view the base adapter passes in is wrapped in a CollectionItemViewHolder.
 */
package co.pritanex.interloco.ui.feed.collections;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;

public class CollectionsAdapter extends BaseRecyclerAdapter<Item> {

    public CollectionsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    protected ItemViewHolder<Item> onCreateViewHolderInternal(View view, int viewType) {
        return new CollectionItemViewHolder(view);
    }
}
