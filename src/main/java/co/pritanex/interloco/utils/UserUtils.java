/*
 * Wraps the Parse SDK's current user and current installation for app code. It covers identity
 * checks, display name and location text, login gating, and keeping the installation record in
 * line with login state, app version and device language. Most methods read
 * ParseUser.getCurrentUser() on each call instead of caching it. Parse writes use background
 * saves, so no save here blocks on the server, and the location setters only change fields and
 * leave saving to the caller.
 */
package co.pritanex.interloco.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.text.TextUtils;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.data.network.api.body.ProfileUpdatePostBody;
import co.pritanex.interloco.data.network.api.model.Avatar;
import co.pritanex.interloco.ui.authentication.LoginActivity;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import timber.log.Timber;

public class UserUtils {

    /**
     * Value that initAnonUser writes to the user's loginOrigin field.
     */
    public static final String ORIGIN_ANON = "anon";
    
    private UserUtils() {}

    public static String currentUserId() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Returns null both when nobody is signed in and when the current user has not been saved
        // yet and so has no objectId.
        return currentUser != null ? currentUser.getObjectId() : null;
    }
    
    public static String currentUserIdSafe() {
        String id = currentUserId();
        return id == null ? "" : id;
    }

    public static boolean isCurrentUser(Avatar avatar) {
        return avatar != null && isCurrentUser(avatar.getId());
    }

    /**
     * The id being compared against is never null, so a null userId never matches. An empty userId
     * does match when the current user id is null.
     */
    public static boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, currentUserIdSafe());
    }

    public static String currentUserName() {
        return name(ParseUser.getCurrentUser());
    }

    public static String name(ParseUser user) {
        // Prefers the displayName field when the user has that key, and otherwise the username.
        // user must be non-null, so currentUserName requires a signed-in user.
        return user.has("displayName") ? user.getString("displayName") : user.getUsername();
    }
    
    public static boolean loggedIn() {
        return loggedIn(ParseUser.getCurrentUser());
    }

    public static boolean loggedIn(ParseUser user) {
        // Anonymous users do not count, and neither does a user without an objectId.
        return user != null && !ParseAnonymousUtils.isLinked(user) && user.getObjectId() != null;
    }

    /**
     * Returns true after launching LoginActivity and showing the toast, so the caller can abort
     * its action. For a logged-in user it does nothing and returns false.
     */
    public static boolean requireLogin(Context c) {
        boolean showedLogin = false;
        if (!loggedIn()) {
            Timber.d("user must be logged in");
            Intent intent = new Intent(c, LoginActivity.class);
            c.startActivity(intent);
            showedLogin = true;
            SayWhatApplication.toast(R.string.plz_log_in);
        }
        return showedLogin;
    }
    
    /**
     * Returns the parse session token of the current user, or null if there is no current user.
     */
    public static String sessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.getSessionToken();
    }

    /**
     * Expects a current user to exist. It tags the user's origin, marks the installation as
     * anonymous and points it at the user, then saves both in one background batch.
     */
    public static void initAnonUser() {
        ParseUser anonUser = ParseUser.getCurrentUser();
        anonUser.put("loginOrigin", ORIGIN_ANON);
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("isAnon", true);
        installation.put("loggedIn", anonUser);
        ParseObject.saveAllInBackground(Arrays.asList(anonUser, installation));
    }

    /**
     * Saves when forceSave is set, when the version name differs from the stored appVersion, when
     * appIdentifier is missing, or when the device language changed. Only clientLang is written
     * here, and the other two checks just trigger the save.
     */
    public static void maybeUpdateInstallation(boolean forceSave) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        boolean needsSave = forceSave;
        
        String versionName = AppVersionUtils.getAppVersionName();
        // An empty or null version name never triggers a save on its own.
        if(!TextUtils.isEmpty(versionName) && !versionName.equals(installation.getString("appVersion"))) {
            needsSave = true;
        }
        if(!installation.has("appIdentifier")) {
            needsSave = true;
        }
        String installLang = installation.getString("clientLang");
        String phoneLang = Locale.getDefault().getLanguage();
        // On first run clientLang is unset, so "en", for example, differs from null and is stored.
        if(!phoneLang.equals(installLang)) {
            installation.put("clientLang", phoneLang);
            needsSave = true;
        }
        if(needsSave) {
            installation.saveInBackground();
        }
    }

    public static String getAvatarUrl(ParseUser user) {
        return user == null ? null : user.getString("avatarUrl");
    }

    /**
     * Links the install record to the current user once logged in.
     */
    public static void installationLoggedIn() {
        // Skips anonymous users and users without an objectId, so refreshInstallForLogin only ever
        // sees a real account.
        if (!UserUtils.loggedIn()) {
            Timber.d("User not logged in.");
            return;
        }
        refreshInstallForLogin();
    }

    private static void refreshInstallForLogin() {
        ParseUser user = ParseUser.getCurrentUser();
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Reached only through installationLoggedIn, where the user is known not to be anonymous,
        // so this always writes false.
        installation.put("isAnon", ParseAnonymousUtils.isLinked(user));
        installation.put("loggedIn", user);
        installation.saveInBackground();
    }

    /**
     * Remove any user-specific information from the install record.
     */
    public static void installationLoggedOut() {
        // Acts only when no real user is signed in, so it does nothing while someone is logged in.
        // It drops the user pointer and replaces the whole channel list with a single entry.
        if (!loggedIn(ParseUser.getCurrentUser())) {
            ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            installation.remove("loggedIn");
            installation.put("channels", Collections.singletonList(""));
            installation.saveInBackground();
        }
    }

    public static CharSequence location(ParseUser u) {
        // Builds "city, state, country" from whichever keys the user has, adding the separator
        // only between parts that are present. State "S" and country "C" alone give "S, C", and a
        // user with none of the keys gives empty text. u must be non-null.
        StringBuilder locBuilder = new StringBuilder();
        if(u.has("city")) {
            locBuilder.append(u.getString("city"));
        }
        if(u.has("state")) {
            if(locBuilder.length() > 0) {
                locBuilder.append(", ");
            }
            locBuilder.append(u.getString("state"));
        }
        if(u.has("country")) {
            if(locBuilder.length() > 0) {
                locBuilder.append(", ");
            }
            locBuilder.append(u.getString("country"));
        }
        return locBuilder;
    }

    /**
     * Copies each non-null address part into the user only when it differs from the stored value,
     * returns whether any field changed, and does not save the user. Example: if the stored city
     * equals the locality, no state is stored and an admin area exists, only state is set and the
     * method returns true.
     */
    public static boolean maybeSetUserLocations(Context context, ParseUser user) {
        Address locInfo = LocationUtils.getLocationAddress(context, Criteria.ACCURACY_COARSE, Locale.getDefault());
        boolean changed = false;
        if(locInfo == null) {
            Timber.d("No location info!");
        } else {
            if(locInfo.getLocality() != null && !locInfo.getLocality().equals(user.getString("city"))) {
                changed = true;
                user.put("city", locInfo.getLocality());
            }
            if(locInfo.getAdminArea() != null && !locInfo.getAdminArea().equals(user.getString("state"))) {
                changed = true;
                user.put("state", locInfo.getAdminArea());
            }
            if(locInfo.getCountryName() != null && !locInfo.getCountryName().equals(user.getString("country"))) {
                changed = true;
                user.put("country", locInfo.getCountryName());
            }
        }
        return changed;
    }
    
    /**
     * Unlike the ParseUser overload, this copies all three parts unconditionally, so a null
     * address part sets that body field to null. With no address the body is left untouched.
     */
    public static void maybeSetUserLocations(ProfileUpdatePostBody ppb) {
        Address locInfo = LocationUtils.getLocationAddress(SayWhatApplication.get(), Criteria.ACCURACY_COARSE, Locale.getDefault());
        if(locInfo == null) {
            Timber.d("No location info!");
        } else {
            ppb.city = locInfo.getLocality();
            ppb.state = locInfo.getAdminArea();
            ppb.country = locInfo.getCountryName();
        }
    }

    public static Avatar getCurrentUser() {
        ParseUser user = ParseUser.getCurrentUser();
        // location(user) dereferences user, so this requires a signed-in current user.
        return Avatar.createAvatar(UserUtils.currentUserId(), 
                                   UserUtils.currentUserName(), 
                                   UserUtils.getAvatarUrl(user),
                                   UserUtils.location(user).toString());
    }

    public static boolean isCurrentUserAnonymous() {
        return ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser());
    }
}
