/*
 * Term search presenter scoped to one collection: it passes the collection's id up to
 * AbstractTermSearchPresenter and, for an empty query, lists the collection's own terms page by
 * page.
 */
package co.pritanex.interloco.ui.feed.collections.detail.term;

import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.data.network.api.response.Item;
import co.pritanex.interloco.data.store.FeedStore;
import co.pritanex.interloco.data.store.TermStore;
import co.pritanex.interloco.ui.common.RxSubscriptions;
import co.pritanex.interloco.ui.search.term.AbstractTermSearchPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CollectionTermSearchPresenter extends AbstractTermSearchPresenter {
    @Inject
    public CollectionTermSearchPresenter(
            RxSubscriptions rxSubscriptions, TermStore termStore,
            FeedStore feedStore, Collection col) {
        super(rxSubscriptions, termStore, feedStore, col.id());
    }

    @Override
    protected String getStatName() {
        return "CollectionTermSearch";
    }

    @Override
    protected Observable<List<Item>> getObservableResultForEmptyQuery(int skip) {
        // Pages by skip and asks for DEFAULT_LIMIT items per request; collectionId is the
        // inherited field, not the Collection object.
        return feedStore.getCollectionTerms(collectionId, skip, DEFAULT_LIMIT);
    }
}
