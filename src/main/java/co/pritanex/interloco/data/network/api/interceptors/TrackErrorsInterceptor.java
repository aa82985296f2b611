/*
 * Passes each call through unchanged. When the status is outside 200–299, it sends an
 * "HttpEvent_Error" event to the shared StatsTracker with the status code, URL, reason message and
 * all response headers joined into one string.
 */
package co.pritanex.interloco.data.network.api.interceptors;

import co.pritanex.interloco.stats.StatsTracker;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Interceptor that tracks errors.
 */
public class TrackErrorsInterceptor implements Interceptor {
    private final StatsTracker mStatsTracker;

    public TrackErrorsInterceptor() {
        // The tracker instance is fetched once per interceptor and reused for every call.
        mStatsTracker = StatsTracker.getInstance();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());

        if (!response.isSuccessful()) {
            Timber.d("Tracking network error");
            // The URL comes from response.request(), the request that produced this response,
            // which after redirects is the last one rather than the one first sent.
            mStatsTracker.track("HttpEvent_Error",
                    StatsTracker.newProperties().put("StatusCode", response.code())
                            .put("Url", response.request().url())
                            .put("ResponseDescription", response.message())
                            .put("Headers", response.headers().toString())
            );
        }
        return response;
    }
}
