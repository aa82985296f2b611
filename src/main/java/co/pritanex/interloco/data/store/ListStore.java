package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stores a marker for each individual item and a list containing all the items. An individual
 * item is stored as
 * <pre>KEY_PREFIX + getIndividualItemKey(item) -> true</pre>
 * and the list is stored as
 * <pre>KEY_PREFIX + getAllKey() -> list of items</pre>
 */
public abstract class ListStore<T> extends Store {

    /**
     * @param keyPrefix A common string used as root cache key.
     * @param cache Cache implementation.
     */
    public ListStore(String keyPrefix, ObjectCache cache) {
        super(keyPrefix, cache);
    }

    /**
     * Returns an observable of all the items, taken from the cache or, if absent, from the
     * network. Items loaded from the network are also marked individually in the cache.
     */
    protected Observable<List<T>> getAll(Observable<List<T>> network) {
        // Individual markers are written only for lists coming from the network. A list served
        // from the cache is not marked again.
        Observable<List<T>> net = network
                .doOnNext(ts -> {
                    for (T t : ts) {
                        addItemToCache(t);
                    }
                });

        return fromCacheOrNetworkIfAbsent(getAllKey(), net, getListTypeToken());
    }

    /**
     * Adds the item to the full list in the cache and saves it individually.
     */
    protected Observable<T> add(Observable<T> save) {
        return save
                .observeOn(Schedulers.io())
                .doOnNext(t -> {
                    addItemToCache(t);
                    updateListCache(t, true);
                });
    }

    /**
     * Removes the item from the full list in the cache and removes it individually.
     */
    protected Observable<T> remove(Observable<T> save) {
        return save
                .observeOn(Schedulers.io())
                .doOnNext(t -> {
                    removeItemFromCache(t);
                    updateListCache(t, false);
                });
    }

    /**
     * Returns an {@link Observable} that emits whether the item is in the cache.
     */
    protected Observable<Boolean> contains(String itemId) { return objectCache.containsAsync(toInternalKey(itemId)); }

    /**
     * Clears the entire store.
     */
    public void clear() {
        // This removes every key under the prefix, including lists stored under other getAllKey
        // values.
        objectCache.removeAllKeysWithPrefix(getKeyPrefix());
    }


    // Private
    private void addItemToCache(T item) {
        // The value stored is always true. Only the key's presence matters to contains.
        objectCache.put(toInternalKey(getIndividualItemKey(item)), true);
    }
    private void removeItemFromCache(T item) {
        objectCache.remove(toInternalKey(getIndividualItemKey(item)));
    }
    /**
     * With true, the item is appended, so adding it twice stores it twice. With false, List.remove
     * drops only the first equal element. A missing list is left absent, so it is later loaded
     * in full.
     */
    private synchronized void updateListCache(T item, boolean onlyContains) {
        List<T> items = objectCache.getList(toInternalKey(getAllKey()), getListTypeToken());
        if (items == null) return;

        if (onlyContains) items.add(item);
        else items.remove(item);

        objectCache.put(toInternalKey(getAllKey()), items, getListTypeToken());
    }

    /**
     * A key to store the entire list.
     */
    protected abstract String getAllKey();

    /**
     * A key used to store the item individually.
     */
    protected abstract String getIndividualItemKey(T item);

    /**
     * @return the TypeToken for getting/putting the full list
     */
    protected abstract TypeToken<List<T>> getListTypeToken();

}
