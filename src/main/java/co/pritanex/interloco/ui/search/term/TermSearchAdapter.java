/*
 * Binds term search results to the item_search_term layout for every view type, creating a
 * TermSearchItemViewHolder for each row that forwards clicks to the listener given at
 * construction.
 */
package co.pritanex.interloco.ui.search.term;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;

public class TermSearchAdapter extends AbstractTermSearchAdapter {

    public TermSearchAdapter(Context context, TermSearchItemListener termSearchItemListener) {
        super(context, termSearchItemListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_search_term;
    }

    @Override
    protected ItemViewHolder<TermSearchItem> onCreateViewHolderInternal(View view, int viewType) {
        return new TermSearchItemViewHolder(view, termSearchItemListener);
    }
}
