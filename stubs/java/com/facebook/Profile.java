// Stand-in for the Facebook SDK's com.facebook.Profile (its fetch is a Graph call): only the
// members the app calls. The fetch asks StandInFacebookService and finishes before it returns.
package com.facebook;

import android.net.Uri;

import org.json.JSONObject;

public final class Profile {

    private static Profile sCurrent;

    private final String id;
    private final String firstName;
    private final String middleName;
    private final String lastName;

    private Profile(String id, String firstName, String middleName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return sCurrent;
    }

    /**
     * Graph /me for the current access token; without a token, or when Graph refuses it, the
     * current profile is cleared.
     */
    public static void fetchProfileForCurrentAccessToken() {
        JSONObject me = StandInFacebookService.me(AccessToken.getCurrentAccessToken());
        // As in the SDK, a name Graph doesn't give is an empty string.
        sCurrent = me == null ? null : new Profile(me.optString("id"), me.optString("first_name"),
                me.optString("middle_name"), me.optString("last_name"));
    }

    /** The Graph address of the user's picture, as the SDK builds it. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture").buildUpon()
                .appendQueryParameter("height", String.valueOf(height))
                .appendQueryParameter("width", String.valueOf(width))
                .build();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }
}
