// Stand-in for the Twitter SDK's TwitterApiClient (not served; the Twitter API can't be reached
// here): every service call fails, so callers take their own error path.
package com.twitter.sdk.android.core;

import java.lang.reflect.Proxy;

import rx.Observable;

public class TwitterApiClient {

    public TwitterApiClient(TwitterSession session) {
    }

    @SuppressWarnings("unchecked")
    protected <T> T getService(Class<T> cls) {
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls},
                (proxy, method, args) -> Observable.error(
                        new TwitterException("The Twitter API is not reachable: sign-in stand-in")));
    }
}
