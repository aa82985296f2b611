package co.pritanex.interloco.data.network.api.interceptors;

import co.pritanex.interloco.utils.AppVersionUtils;
import co.pritanex.interloco.utils.UserUtils;

import retrofit.RequestInterceptor;

/**
 * Role of this api interceptor is to add to all the request the
 * application token for authorize the request for the current
 * user.
 */
public class TokenRequestInterceptor implements RequestInterceptor {
    private String userAgent;

    /**
     * Built once. The text from the first '(' of the platform agent is kept, so "Dalvik/2.1.0
     * (Linux; U; Android 9)" with version 1.2 becomes "SayWhat/1.2 (Linux; U; Android 9)".
     */
    public TokenRequestInterceptor() {
        // Build a custom userAgent
        final String defaultUserAgent = System.getProperty("http.agent");
        final String userAgentCommentSection = defaultUserAgent.substring(defaultUserAgent.indexOf('('));
        userAgent = "SayWhat/" + AppVersionUtils.getAppVersionName() + " " + userAgentCommentSection;
    }

    @Override
    public void intercept(final RequestFacade request) {
        // The token is read on every request, so session changes apply without rebuilding this
        // interceptor.
        request.addHeader("application-token", UserUtils.sessionToken());
        request.addHeader("User-Agent", userAgent);
    }
}
