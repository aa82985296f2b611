/*
 * Recycler adapter for the explore feed's vertical list, in which every row is a category that
 * uses item_explore_category and is bound by ExploreFeedCategoryItemViewHolder.
 */
package co.pritanex.interloco.ui.feed.explore;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;

public class ExploreFeedAdapter extends BaseRecyclerAdapter<ExploreItem> {

    public ExploreFeedAdapter(Context context) {
        super(context);
    }

    @Override protected int getLayoutId(int viewType) {
        // viewType is ignored because all rows share one layout.
        return R.layout.item_explore_category;
    }

    @Override protected ItemViewHolder<ExploreItem> onCreateViewHolderInternal(View view,
                                                                               int viewType) {
        return new ExploreFeedCategoryItemViewHolder(view);
    }
}
