/*
 * Base for term result list adapters. It keeps the click listener given at construction, exposed
 * both as a protected final field and through a getter, so subclasses can hand it to their items.
 */
package co.pritanex.interloco.ui.search.term;

import android.content.Context;

import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;

public abstract class AbstractTermSearchAdapter extends BaseRecyclerAdapter<TermSearchItem> {

    protected final TermSearchItemListener termSearchItemListener;

    public AbstractTermSearchAdapter(Context context, TermSearchItemListener termSearchItemListener) {
        super(context);
        this.termSearchItemListener = termSearchItemListener;
    }

    protected TermSearchItemListener getTermSearchItemListener() {
        return termSearchItemListener;
    }
}
