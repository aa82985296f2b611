/*
 * Base for the data stores: it prefixes cache keys with a namespace and joins an ObjectCache read
 * to a network Observable, writing each network result back under the same key.
 */
package co.pritanex.interloco.data.store;

import co.pritanex.interloco.data.cache.ObjectCache;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Generic list of common methods/info for all Stores
 */
class Store {

  private final String keyPrefix;
  protected final ObjectCache objectCache;

  public Store(final String keyPrefix, final ObjectCache objectCache) {
    this.keyPrefix = keyPrefix;
    this.objectCache = objectCache;
  }

  /**
   * Pages after the first (skip > 0) go straight to the network and never touch the cache. With
   * skip 0 the cached list comes out first, then each network list, and each network list also
   * overwrites the cache entry.
   */
  protected <T> Observable<List<T>> staleWhileRevalidate(final String key,
                                                         final Observable<List<T>> revalidateObservable,
                                                         final int skip,
                                                         final TypeToken<List<T>> listTypeToken) {
    if (skip > 0) {
      return revalidateObservable;
    } else {
      return Observable.concat(objectCache.getAsync(toInternalKey(key), listTypeToken),
          updateCache(key, revalidateObservable));
    }
  }

  /**
   * Same cache-then-network order for a single object, with no paging check.
   */
  protected <T> Observable<T> staleWhileRevalidate(final String key,
                                                   final Observable<T> revalidateObservable,
                                                   final Class<T> clazz) {
    return Observable.concat(objectCache.getAsync(toInternalKey(key), clazz),
        updateCache(key, revalidateObservable));
  }

  /**
   * concat subscribes to the network only after the cache read completes, and first() unsubscribes
   * after one item, so a cache hit skips the request. If neither source emits, first() signals
   * NoSuchElementException.
   */
  protected <T> Observable<List<T>> fromCacheOrNetworkIfAbsent(final String key,
                                                            final Observable<List<T>> networkObservable,
                                                            final TypeToken<List<T>> listTypeToken) {

    return Observable.concat(
        objectCache.getAsync(toInternalKey(key), listTypeToken),
        updateCache(key, networkObservable, listTypeToken)
    ).first();
  }

  /**
   * observeOn moves the cache write, and everything downstream of it, onto the io scheduler.
   */
  protected final <T> Observable<T> updateCache(final String key, final Observable<T> observable) {
    return observable.observeOn(Schedulers.io())
        .doOnNext(t -> objectCache.put(toInternalKey(key), t));
  }

  protected final <T> Observable<List<T>> updateCache(final String key, final Observable<List<T>> observable, final TypeToken<List<T>> typeToken) {
    return observable.observeOn(Schedulers.io())
        .doOnNext(t -> objectCache.put(toInternalKey(key), t, typeToken));
  }

  protected String getKeyPrefix() {
    return keyPrefix;
  }

  /**
   * For example, the prefix "term" and the key "hows" give "term:hows".
   */
  public String toInternalKey(final String key) {
    return keyPrefix + ":" + key;
  }
}
