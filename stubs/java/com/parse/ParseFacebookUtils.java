// Stand-in for com.parse.ParseFacebookUtils of parsefacebookutils-v4 1.10.4 (its login opens the
// Facebook login dialog, which needs the Facebook service): only the members the app calls. The
// login takes the local identity's token from StandInFacebookService and then logs in to Parse
// with that authData, as the real one does.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.StandInFacebookService;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import bolts.Task;

public final class ParseFacebookUtils {

    private ParseFacebookUtils() {}

    public static void initialize(Context context) {
        StandInFacebookService.initialize(context);
    }

    public static Task<ParseUser> logInWithReadPermissionsInBackground(Activity activity,
                                                                       Collection<String> permissions) {
        AccessToken accessToken;
        try {
            accessToken = StandInFacebookService.logIn();
        } catch (RuntimeException e) {
            return Task.forError(e);
        }
        AccessToken.setCurrentAccessToken(accessToken);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> authData = new HashMap<>();
        authData.put("id", accessToken.getUserId());
        authData.put("access_token", accessToken.getToken());
        authData.put("expiration_date", iso.format(accessToken.getExpires()));
        return ParseUser.logInWithInBackground("facebook", authData);
    }

    /** Nothing to do: the login finishes without another activity. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
