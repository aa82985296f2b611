// Stand-in for Twitter Kit's TwitterLoginButton (Twitter core is not served on Maven Central): only the members the app calls.
// There is no Twitter sign-in here: a click hands back the one local identity set in the app's
// assets file standin-signin.properties (twitter.userId, twitter.userName, twitter.token,
// twitter.secret).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TwitterLoginButton extends Button {

    private static final String IDENTITY_FILE = "standin-signin.properties";

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(v -> signIn());
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /**
     * Nothing to do: the sign-in finishes on the click itself, without another activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void signIn() {
        Properties identity = new Properties();
        try (InputStream in = getContext().getAssets().open(IDENTITY_FILE)) {
            identity.load(in);
        } catch (IOException e) {
            callback.failure(new TwitterException("No sign-in identity in assets/" + IDENTITY_FILE, e));
            return;
        }
        TwitterSession session = new TwitterSession(
                new TwitterAuthToken(identity.getProperty("twitter.token"), identity.getProperty("twitter.secret")),
                Long.parseLong(identity.getProperty("twitter.userId")), identity.getProperty("twitter.userName"));
        callback.success(new Result<>(session));
    }
}
