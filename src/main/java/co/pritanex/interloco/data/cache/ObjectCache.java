/*
 * Two-level object cache: an in-memory LRU of live objects sits in front of a DiskCache that holds
 * Gson JSON strings. Writes go to both levels. Reads try memory, then disk, and a disk hit is
 * deserialized and promoted to memory. Disk IOExceptions are logged or swallowed and never reach
 * callers. The async variants wrap the same synchronous calls and subscribe on the io scheduler.
 */
package co.pritanex.interloco.data.cache;

import android.util.LruCache;

import co.pritanex.interloco.utils.Observables;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ObjectCache {
    /**
     * Holds the caller's own object references, not copies, so a memory hit returns the same
     * instance that was put.
     */
    private LruCache<String, Object> memoryCache;
    private DiskCache diskCache;
    private Gson gson;

    public ObjectCache(DiskCache diskCache, Gson gson) {
        // LruCache's default size is one per entry, so the memory level keeps at most 30 entries,
        // with the least recently used dropped first.
        this(new LruCache<>(30) , diskCache, gson);
    }

    public ObjectCache(LruCache<String, Object> memoryCache,
                       DiskCache diskCache, Gson gson) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.gson = gson;
    }

    public void put(String key, Object object) {
        if (key == null || object == null) {
            return;
        }

        String serialized = gson.toJson(object);
        put(key, object, serialized);
    }

    public <T> void put(String key, List<T> list, TypeToken<List<T>> typeToken) {
        if (key == null || list == null) {
            return;
        }

        // Serializing against the token's type makes Gson use the declared list type, the same
        // type getList later reads it back with.
        Type type = typeToken.getType();
        String serialized = gson.toJson(list, type);
        put(key, list, serialized);
    }

    private void put(String key, Object object, String serialized) {
        // Memory is written before disk, so if the disk write fails the object is still served
        // from memory until it is evicted.
        memoryCache.put(key, object);
        try {
            diskCache.put(key, serialized);
            Timber.d("put %s %s", key, object);
        } catch (IOException e) {
            Timber.e(e, "Failed put %s", key);
        }
    }

    public boolean contains(String key) {
        boolean exists = false;
        try {
            // A disk IOException leaves exists false, so a failed check reads as absent.
            exists = memoryCache.get(key) != null ||
                    diskCache.contains(key);
        } catch (IOException e) {

        }
        return exists;
    }

    public <T> List<T> getList(String key, TypeToken<List<T>> typeToken) {
        return get(key, typeToken.getType());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Type type) {
        Object from = memoryCache.get(key);

        if (from != null) {
            Timber.d("from memory %s %s", key, from);
        } else {
            try {
                // On a disk hit the JSON is parsed with the given type and cached in memory, so
                // the next get skips disk. A read failure counts as a miss and returns null.
                if (diskCache.contains(key)) {
                    String json = diskCache.get(key);
                    from = gson.fromJson(json, type);
                    memoryCache.put(key, from);

                    Timber.d("from disk %s %s", key, from);
                } else {
                    Timber.d("cache miss %s", key);
                    from = null;
                }
            } catch (IOException e) {
                Timber.d(e, "Failed get %s", key);
                Timber.d("cache miss %s", key);
                from = null;
            }
        }
        // Unchecked cast: the caller's T must match the stored object or the parsed type, or a
        // ClassCastException appears at the caller's assignment.
        return (T) from;
    }

    public <T> Observable<T> getAsync(String key, Class<T> type) {
        return Observables.fromCallableFilteringNulls(() -> this.<T>get(key, (Type) type))
                .subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> getAsync(String key, TypeToken<T> typeToken) {
        return Observables.fromCallableFilteringNulls(() -> this.<T>get(key, typeToken.getType()))
                .subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> containsAsync(String key) {
        return Observables.fromCallable(() -> contains(key))
                .subscribeOn(Schedulers.io());

    }

    public <T> Observable<T> putAsync(String key, T t) {
        // Emits the value it stored once both levels are written, or once the disk failure has
        // been logged.
        return Observables.fromCallableFilteringNulls(() -> {
            put(key, t);
            return t;
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<List<T>> putAsync(String key, List<T> t,
                                            TypeToken<List<T>> typeToken) {
        return Observables.fromCallableFilteringNulls(() -> {
            put(key, t, typeToken);
            return t;
        }).subscribeOn(Schedulers.io());
    }

    public void removeAllKeysWithPrefix(String keyPrefix) {
        // Evicts every memory entry, not only those matching the prefix. Keys that are still on
        // disk are reloaded on their next get.
        memoryCache.evictAll();
        try {
            diskCache.removeAllKeysWithPrefix(keyPrefix);
        } catch (IOException e) {
            Timber.e(e, "Couldn't remove key");
        }
    }

    public void remove(String key) {
        memoryCache.remove(key);

        try {
            diskCache.remove(key);
        } catch (IOException e) {
            Timber.e(e, "Couldn't remove key");
        }
    }

    public void clear() {
        memoryCache.evictAll();
        try {
            diskCache.clear();
        } catch (IOException e) {
            Timber.e(e, "Error clearing disk cache");
        }
    }
}
