package co.pritanex.interloco.ui.search.term;

import co.pritanex.interloco.ui.mvp.view.QueryListMvpView;

/**
 * The MVP view interface for the term search.
 */
public interface TermSearchMvpView extends QueryListMvpView<TermSearchItem> {
    /**
     * This is called once a term is added, with the item that now stands for it.
     */
    void onSuccessAddingTheTerm(TermSearchItem termSearchItem);
}
