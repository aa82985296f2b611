/*
 * Passes every call to an OkHttp HttpLoggingInterceptor and routes its output lines to Timber at
 * debug level under the given tag.
 */
package co.pritanex.interloco.data.network.api.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * OkHttp interceptor for logging using timber...
 */
public class TimberLogginInterceptor implements Interceptor {

    private final HttpLoggingInterceptor httpLogginInterceptor;

    public TimberLogginInterceptor(final String tag) {
        httpLogginInterceptor = new HttpLoggingInterceptor(message -> Timber.tag(tag).d(message));
        // HEADERS logs request and response lines with their headers, but no bodies.
        httpLogginInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
    }


    @Override
    public Response intercept(final Chain chain) throws IOException {
        return httpLogginInterceptor.intercept(chain);
    }
}
