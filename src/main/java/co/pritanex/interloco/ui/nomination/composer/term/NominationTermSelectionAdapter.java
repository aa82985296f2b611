/*
 * Supplies the nomination term list with a single row layout and a NominationTermItemViewHolder
 * for each row, relying on AbstractTermSearchAdapter for the rest.
 */
package co.pritanex.interloco.ui.nomination.composer.term;

import android.content.Context;
import android.view.View;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.common.adapter.recycler.ItemViewHolder;
import co.pritanex.interloco.ui.search.term.AbstractTermSearchAdapter;
import co.pritanex.interloco.ui.search.term.TermSearchItem;
import co.pritanex.interloco.ui.search.term.TermSearchItemListener;

public class NominationTermSelectionAdapter extends AbstractTermSearchAdapter {
    public NominationTermSelectionAdapter(Context context, TermSearchItemListener termSearchItemListener) {
        super(context, termSearchItemListener);
    }

    /**
     * Every view type uses the same layout, so viewType is ignored.
     */
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_nomination_term;
    }

    /**
     * Hands each holder the adapter's listener so that row taps reach it.
     */
    @Override
    protected ItemViewHolder<TermSearchItem> onCreateViewHolderInternal(View view, int viewType) {
        return new NominationTermItemViewHolder(view, getTermSearchItemListener());
    }
}
