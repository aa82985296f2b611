/*
 * Shows the inline term search for one collection and decides what a tapped result does. The
 * collection is read from the fragment's Item argument in getModules. It is handed to
 * CollectionTermSearchModule so the injected presenter receives it, and it is also kept in
 * mCollection for navigation. A tapped result either asks the presenter to add the term, with
 * success reported back through onSuccessAddingTheTerm as a snackbar, or opens the term page
 * filtered by this collection.
 */
package co.pritanex.interloco.ui.feed.collections.detail.term;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.ui.Navigator;
import co.pritanex.interloco.ui.common.Args;
import co.pritanex.interloco.ui.common.adapter.recycler.PositionInfo;
import co.pritanex.interloco.ui.search.term.AbstractInlineSearchTermFragment;
import co.pritanex.interloco.ui.search.term.TermSearchItem;
import co.pritanex.interloco.ui.search.term.TermSearchItemControl;
import co.pritanex.interloco.ui.search.term.TermSearchItemListener;

import java.util.Collections;
import java.util.List;

public class CollectionTermSearchFragment extends AbstractInlineSearchTermFragment<CollectionTermSearchPresenter>
        implements TermSearchItemListener {

    /**
     * Assigned only in getModules, and onTermClicked dereferences it, so it stays null until the
     * modules have been requested.
     */
    private Collection mCollection;

    public static CollectionTermSearchFragment newInstance(Item item) {
        return Args.newBuilder().item(item).toFragment(new CollectionTermSearchFragment());
    }

    @Override
    public CollectionTermSearchPresenter createPresenter() {
        return get(CollectionTermSearchPresenter.class);
    }

    @Override
    protected List getModules() {
        mCollection = getExtractor().item().collection();
        return Collections.singletonList(new CollectionTermSearchModule(mCollection));
    }

    @Override
    public void onTermClicked(TermSearchItemControl view, TermSearchItem item, PositionInfo positionInfo) {
        // If we should show 'Add Term' we realize this item is an action for adding a term
        // otherwise, we forward this request to the default action for term.
        if (item.showAsAddATerm()) {
            presenter.addTerm(view, item, positionInfo.getPosition());
        } else {
            Navigator.navigateToTheTermPageAndFilterByCollection(getContext(), item.item(), mCollection.id());
        }
    }

    @Override
    public void onSuccessAddingTheTerm(TermSearchItem termSearchItem) {
        String title = termSearchItem.item().term().getTitle();
        // The term's title fills the placeholder of the term_added_to_collection string.
        String message = getContext().getResources().getString(R.string.term_added_to_collection, title);
        showSnackbarMessage(message);
    }
}
