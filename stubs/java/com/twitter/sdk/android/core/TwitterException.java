// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterException (Twitter core is not served on Maven Central): only the members the app calls.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
