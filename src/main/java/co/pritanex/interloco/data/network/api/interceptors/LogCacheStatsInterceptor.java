/*
 * Logs the response cache's counters after every call that passes through it: one debug line with
 * raw counts and whole megabytes, and one line of ratios under the tag with "percentage" appended.
 * All figures come from the Cache object given to the constructor, not from the response.
 */
package co.pritanex.interloco.data.network.api.interceptors;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Interceptor to log cache stats every http call.
 */
public class LogCacheStatsInterceptor implements Interceptor {
    private final Cache cache;
    /**
     * Base log tag. The ratio line uses tag + "percentage" so the two lines can be filtered
     * separately.
     */
    private final String tag;

    public LogCacheStatsInterceptor(final Cache cache, final String tag) {
        this.cache = cache;
        this.tag = tag;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Counters are read only after proceed returns, so they already include this call. Cache
        // size is cut to whole megabytes by integer division (3,500,000 bytes logs 3). The last
        // field prints the cached Response, or null when none was used.
        Response response = chain.proceed(chain.request());

        // stats
        Timber.tag(tag).d("request count %d, hit count %d, network count %d, cache size %d, from cache %s",
                cache.requestCount(),
                cache.hitCount(),
                cache.networkCount(),
                cache.size() / 1024 / 1024,
                response.cacheResponse());

        // percentage
        Timber.tag(tag + "percentage").d("hit %f%%, network %f%%, cache size %f%%",
                ((float) cache.hitCount() / cache.requestCount()) * 100,
                ((float) cache.networkCount() / cache.requestCount()) * 100,
                ((float) cache.size() / cache.maxSize()) * 100);

        return response;
    }
}
