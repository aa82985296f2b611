// Stand-in for the Facebook service behind the Facebook SDK's login dialog and Graph API (neither
// can be reached here). It answers with the one local identity set in the app's assets file
// standin-signin.properties (facebook.userId, facebook.token, facebook.firstName,
// facebook.middleName if any, facebook.lastName, facebook.email).
package com.facebook;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInFacebookService {

    private static final String IDENTITY_FILE = "standin-signin.properties";
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private static Context sContext;

    private StandInFacebookService() {}

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * What the login dialog gives when the user accepts: an access token of the local identity,
     * which grants whatever was asked.
     */
    public static AccessToken logIn() {
        Properties identity = identity();
        return new AccessToken(identity.getProperty("facebook.token"), identity.getProperty("facebook.userId"),
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
    }

    /**
     * What Graph's /me answers for a token: the identity's fields, or null when the token is not
     * the identity's.
     */
    static JSONObject me(AccessToken accessToken) {
        Properties identity = identity();
        if (accessToken == null || !accessToken.getToken().equals(identity.getProperty("facebook.token"))) {
            return null;
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", identity.getProperty("facebook.userId"));
            me.put("first_name", identity.getProperty("facebook.firstName"));
            me.put("middle_name", identity.getProperty("facebook.middleName"));
            me.put("last_name", identity.getProperty("facebook.lastName"));
            me.put("email", identity.getProperty("facebook.email"));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage(), e);
        }
        return me;
    }

    private static Properties identity() {
        Properties identity = new Properties();
        try (InputStream in = sContext.getAssets().open(IDENTITY_FILE)) {
            identity.load(in);
        } catch (IOException e) {
            throw new FacebookException("No sign-in identity in assets/" + IDENTITY_FILE, e);
        }
        return identity;
    }
}
