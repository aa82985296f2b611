/*
 * Remembers, for each collection, when it was last visited, and reports whether the collection has
 * become active since then. Dates are stored in ObjectCache under keys that toInternalKey builds
 * from the collection id. Every write runs on the io scheduler and the caller does not wait for
 * it.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;
import co.pritanex.interloco.data.network.api.model.Collection;
import co.pritanex.interloco.ui.common.rx.HollowObserver;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class CollectionStore extends Store {
    @Inject
    public CollectionStore(ObjectCache objectCache) {
        super("collections", objectCache);
    }

    /**
     * Return whether the Collection was just updated
     */
    public Observable<Boolean> isNewlyUpdated(Collection collection) {
        // A collection with no activity time can't be compared, so it never counts as newly
        // updated.
        if (collection.activeAt() == null) return Observable.just(false);

        // With no stored date, or on a read error, the comparison uses the current time, so the
        // collection counts as new only if its activeAt is later than now. For example, a stored
        // 10:00 and an activeAt of 10:05 give true.
        return objectCache.getAsync(toInternalKey(collection.id()), Date.class)
                .switchIfEmpty(Observable.just(new Date()))
                .onErrorReturn(throwable -> new Date())
                .map(lastActiveAt -> {
                    final Date collectionActiveAt = new Date(collection.activeAt().getTime());
                    return collectionActiveAt.after(lastActiveAt);
                });
    }

    public void storeCollectionLastVisited(Collection collection) {
        storeCollectionLastVisited(collection.id(),
                collection.activeAt() != null ? collection.activeAt() : new Date());
    }

    public void storeCollectionLastVisitedIfAbsent(Collection collection) {
        objectCache.containsAsync(toInternalKey(collection.id()))
                .doOnNext(contains -> {
                    // An existing date is left untouched, so only the first visit is recorded.
                    if (!contains) {
                        storeCollectionLastVisited(collection.id(), new Date());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new HollowObserver());
    }

    private void storeCollectionLastVisited(String collectionId, Date collectionActiveAt) {
        objectCache.putAsync(toInternalKey(collectionId), new Date(collectionActiveAt.getTime()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new HollowObserver());
    }
}
