/*
 * Reads and writes app settings in the default shared preferences, the same store that holds the
 * defaults declared in R.xml.preferences. Methods that take a Context use the caller's context.
 * The others go through a private getPreferences() built on SayWhatApplication.get(), so they work
 * wherever the application object exists. Each setter edits one key and calls apply(), which
 * updates memory at once and writes to disk asynchronously.
 */
package co.pritanex.interloco.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.pritanex.interloco.R;
import co.pritanex.interloco.SayWhatApplication;
import co.pritanex.interloco.ui.feed.home.FeedType;

import com.google.gson.Gson;

/**
 * Utility for shared preferences access
 */
public class Preferences {

    /**
     * These key names share one store with the keys declared in R.xml.preferences, so a new key
     * must not reuse a name already in use there.
     */
    private static final String SHARED_PREF_REFRESH_INSTALL_FOR_LOGIN = "refreshInstall";
    private static final String SHARED_PREF_INITIAL_MAIN_FEED_TYPE = "initialMainFeedType";

    private static final String SHARED_PREF_NOTIFICATION_COUNT = "notification.count";
    private static final String SHARED_PREF_LOADED_INTERACTION_AT = "notification.loadedAt";
    private static final String SHARED_PREF_INITIAL_DRAWER = "initialDrawer";
    private static final String SHARED_PREF_USER_STATUS = "userstatus";
    private static final String SHARED_PREF_HOME_FEED_TYPE = "homeFeedType";

    private static Gson gson = Singletons.getGson();

    private Preferences() {}

    public static SharedPreferences getPreferences(Context context) {
        // With readAgain false, the XML defaults are applied only the first time and never
        // overwrite values already stored, so calling this on every access is cheap.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns a new editor, and its changes persist only once the caller calls apply() or
     * commit().
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.edit();
    }

    public static void resetNotificationCount(Context c) {
        SharedPreferences prefs = getPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SHARED_PREF_NOTIFICATION_COUNT, 0);
        editor.apply();
    }

    public static void saveInitialDrawer(Context context, int drawerType) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SHARED_PREF_INITIAL_DRAWER, drawerType);
        editor.apply();
    }

    public static int getInitialDrawer() {
        // Returns 0 when no drawer has been saved yet.
        return getPreferences().getInt(SHARED_PREF_INITIAL_DRAWER, 0);
    }

    public static boolean shouldRefreshInstallForLogin() {
        return getPreferences().getBoolean(SHARED_PREF_REFRESH_INSTALL_FOR_LOGIN, false);
    }
    
    public static void setShouldRefreshInstallForLogin(boolean value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SHARED_PREF_REFRESH_INSTALL_FOR_LOGIN, value);
        editor.apply();
    }

    public static void saveInitialMainFeedType(Context context, int feedType) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SHARED_PREF_INITIAL_MAIN_FEED_TYPE, feedType);
        editor.apply();
    }

    /**
     * Returns defaultFeedType until saveInitialMainFeedType has stored a value.
     */
    public static int getInitialMainFeedType(int defaultFeedType) {
        SharedPreferences prefs = getPreferences();
        return prefs.getInt(SHARED_PREF_INITIAL_MAIN_FEED_TYPE, defaultFeedType);
    }

    public static FeedType getHomeFeedType(FeedType defaultFeedType) {
        // The enum is stored by name(), so renaming a FeedType constant makes valueOf throw
        // IllegalArgumentException for values saved earlier. defaultFeedType must be non-null
        // because its name is read even when a stored value exists.
        return FeedType.valueOf(getPreferences().getString(SHARED_PREF_HOME_FEED_TYPE, defaultFeedType.name()));
    }

    public static void saveHomeFeedType(FeedType feedType) {
        SharedPreferences prefs = Preferences.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SHARED_PREF_HOME_FEED_TYPE, feedType.name());
        editor.apply();
    }

    /**
     * Uses the application instance instead of an Activity, so it only requires that the
     * application has been created.
     */
    private static SharedPreferences getPreferences() {
        return Preferences.getPreferences(SayWhatApplication.get());
    }
}
