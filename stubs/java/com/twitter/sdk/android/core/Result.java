// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Result (Twitter core is not served on Maven Central): only the members the app calls.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
