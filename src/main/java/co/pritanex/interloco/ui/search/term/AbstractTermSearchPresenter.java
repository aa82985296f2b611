/*
 * Turns a search query into term list items and adds chosen terms to a collection. A non-empty
 * query searches the feed store; on the first page, a transient term for the query is put first
 * unless the top result already matches it. An empty query goes to the subclass's results instead.
 * Each item is then flagged as an add action or a plain link, depending on the collection id.
 * addTerm either creates the transient term in that collection or links an existing one, reporting
 * progress and outcome to the row control and the view.
 */
package co.pritanex.interloco.ui.search.term;

import android.text.TextUtils;

import co.pritanex.interloco.R;
import co.pritanex.interloco.data.network.api.body.TermCreationPostBody;
import co.pritanex.interloco.data.network.api.model.Term;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.common.rx.HollowObserver;
import co.pritanex.interloco.ui.search.AbstractSearchPresenter;
import co.pritanex.interloco.utils.Singletons;
import co.pritanex.interloco.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class AbstractTermSearchPresenter
        extends AbstractSearchPresenter<TermSearchItem, TermSearchMvpView> {

    protected final TermStore termStore;
    protected final FeedStore feedStore;
    /**
     * This may be empty; showAsAddATerm treats an empty id as having no target collection.
     */
    protected final String collectionId;

    public AbstractTermSearchPresenter(RxSubscriptions rxSubscriptions,
                                       TermStore termStore,
                                       FeedStore feedStore,
                                       String collectionId) {
        super(rxSubscriptions);
        this.termStore = termStore;
        this.feedStore = feedStore;
        this.collectionId = collectionId;
    }

    @Override
    protected final Observable<List<TermSearchItem>> search(final String query, int skip) {
        Observable<List<TermSearchItem>> items;
        if (TextUtils.isEmpty(query)) {
            items = getResultsForEmptyQuery(skip);
        } else {
            items = feedStore.searchTerms(query, Singletons.getCurrentContentLang(), collectionId, skip, DEFAULT_LIMIT)
                    .map(result -> {
                        // The check runs only at skip 0, so the add row appears once at the top
                        // and never on later pages. Example: for the query Cat, a first result
                        // titled cat matches case-insensitively, so no row is added; a first
                        // result titled Catalog does not match, so a transient Cat term goes
                        // first.
                        if (skip == 0 && !TextUtils.isEmpty(getQuery()) && !foundExactMatch(result, getQuery())) {
                            Item potentialAddATermItem = Item.builder()
                                    .term(Term.createTransientTerm(getQuery())).build();

                            // The store's list is left untouched; the new list holds the add item
                            // followed by all the results.
                            List<Item> itemsWithPotentialAddATerm = new ArrayList<>(result.size());
                            itemsWithPotentialAddATerm.add(potentialAddATermItem);
                            itemsWithPotentialAddATerm.addAll(result);

                            result = itemsWithPotentialAddATerm;
                        }
                        return toTermSearchItems(result);
                    });
        }
        return items;
    }

    protected Observable<List<TermSearchItem>> getResultsForEmptyQuery(int skip) {
        return getObservableResultForEmptyQuery(skip).map(items -> toTermSearchItems(items));
    }

    private boolean foundExactMatch(List<Item> items, String query) {
        boolean found = false;
        // Only the first result is compared, so a match further down the list still produces an
        // add row.
        if (!items.isEmpty()) {
            Item item = items.get(0);
            if (item.hasTerm()) {
                if (TextUtils.equals(item.term().getTitle().toLowerCase(), query.toLowerCase())) {
                    found = true;
                }
            }
        }
        return found;
    }

    protected final List<TermSearchItem> toTermSearchItems(List<Item> items) {
        List<TermSearchItem> termSearchItems = new ArrayList<>(items.size());
        for (Item item : items) {
            TermSearchItem termSearchItem = TermSearchItem.builder()
                    .item(item)
                    .showAsAddATerm(showAsAddATerm(item))
                    .build();
            termSearchItems.add(termSearchItem);
        }
        return termSearchItems;
    }

    private boolean showAsAddATerm(Item item) {
        // With no collection, only transient terms get the add action; with one, items that lack a
        // collection term also get it. Example: when a collection id is set, an existing term with
        // no collection term shows as add.
        return TextUtils.isEmpty(collectionId)
                ? item.term().isTransient()
                : !item.hasCollectionTerm() || item.term().isTransient();
    }

    /**
     * Add a term to a collection.
     * Depending on the state of the term, we either create the term and then add it to the collection, or we
     * simply add it to the collection.
     */
    public final void addTerm(TermSearchItemControl termSearchItemControl, TermSearchItem termSearchItem, int position) {
        // Returns when requireLogin returns true or when the item has no term, before any progress
        // is shown.
        if (UserUtils.requireLogin(getView().getContext())) return;
        if (!termSearchItem.item().hasTerm()) return;

        termSearchItemControl.showAddATermProgressBar(true);

        Term term = termSearchItem.item().term();
        Observable<Item> addATermObservable;
        // A transient term is created with the current query as its title and the collection id in
        // one call; an existing term is only linked by its id.
        if (term.isTransient()) {
            TermCreationPostBody termCreationPostBody = TermCreationPostBody.builder()
                    .title(getQuery())
                    .contentLang(Singletons.getCurrentContentLang())
                    .collectionIds(collectionId)
                    .build();
            addATermObservable = termStore.create(termCreationPostBody);
        } else {
            addATermObservable = feedStore.addTermToCollection(collectionId, term.getId());
        }

        subscribe(addATermObservable,
                new HollowObserver<Item>() {
                    @Override public void onNext(Item item) {
                        // Both callbacks return early once the view is detached, which leaves the
                        // row's progress bar as it was.
                        if (!isViewAttached()) return;
                        TermSearchItem addedTermSearchItem = TermSearchItem.builder()
                                .item(item)
                                .showAsAddATerm(false)
                                .build();
                        termSearchItemControl.showAddATermProgressBar(false);
                        termSearchItemControl.successAddingTheTerm(addedTermSearchItem);
                        getView().onSuccessAddingTheTerm(addedTermSearchItem);
                    }

                    @Override public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        termSearchItemControl.showAddATermProgressBar(false);
                        termSearchItemControl.failedAddingTheTerm();
                        getView().showError(R.string.problem_try_again);
                    } });
    }

    protected abstract Observable<List<Item>> getObservableResultForEmptyQuery(int skip);
}
