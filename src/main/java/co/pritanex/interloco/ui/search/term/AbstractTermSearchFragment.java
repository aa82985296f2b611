/*
 * Base fragment for term search lists that acts as its own item listener and view. The adapter is
 * built through two overridable hooks. A term click either asks the presenter to add the term or
 * opens the term page, depending on the item's add flag.
 */
package co.pritanex.interloco.ui.search.term;

import android.content.Context;

import co.pritanex.interloco.R;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.adapter.recycler.BaseRecyclerAdapter;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.search.AbstractSearchFragment;

public abstract class AbstractTermSearchFragment<P extends AbstractTermSearchPresenter>
        extends AbstractSearchFragment<TermSearchItem, TermSearchMvpView, P>
        implements TermSearchItemListener,
                   TermSearchMvpView {

    @Override
    protected final BaseRecyclerAdapter<TermSearchItem> createAdapter() {
        // createAdapter is final, so subclasses change the adapter or its listener through
        // createTermSearchAdapter and getTermSearchListener.
        return createTermSearchAdapter(getContext(), getTermSearchListener());
    }

    protected AbstractTermSearchAdapter createTermSearchAdapter(Context context,
                                                                TermSearchItemListener termSearchListener) {
        return new TermSearchAdapter(context, termSearchListener);
    }

    protected TermSearchItemListener getTermSearchListener() {
        return this;
    }

    @Override
    public void onTermClicked(TermSearchItemControl termSearchItemControl,
                              TermSearchItem item,
                              PositionInfo positionInfo) {
        // Items that the presenter's showAsAddATerm rule flagged go through addTerm, which reports
        // back through the row control and onSuccessAddingTheTerm.
        if (item.showAsAddATerm()) {
            presenter.addTerm(termSearchItemControl, item, positionInfo.getPosition());
        } else {
            Navigator.navigateToTheTermPage(getContext(), item.item());
        }
    }

    @Override
    public void onSuccessAddingTheTerm(TermSearchItem termSearchItem) {
        String title = termSearchItem.item().term().getTitle();
        showSnackbarMessage(getContext().getResources().getString(R.string.term_added, title));
    }
}
