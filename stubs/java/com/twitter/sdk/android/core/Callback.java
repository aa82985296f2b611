// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Callback (Twitter core is not served on Maven Central): only the members the app calls.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
