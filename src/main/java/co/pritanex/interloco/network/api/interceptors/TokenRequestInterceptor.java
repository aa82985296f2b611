/*
 * Adds an application-token header to each outgoing Retrofit request, reading
 * UserUtils.sessionToken() at request time so a changed token applies from the next call.
 */
package co.pritanex.interloco.network.api.interceptors;

import co.pritanex.interloco.utils.UserUtils;

import retrofit.RequestInterceptor;

public class TokenRequestInterceptor implements RequestInterceptor {
    @Override
    public void intercept(RequestFacade facade) {
        facade.addHeader("application-token", UserUtils.sessionToken());
    }
}
