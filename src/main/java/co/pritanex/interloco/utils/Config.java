package co.pritanex.interloco.utils;

import android.content.Context;

import com.parse.ParseConfig;

/**
 * App update settings, kept in the Parse config: the current and the minimum version code, the
 * URL of the current APK and its release notes. Until a config is fetched, the versions are 0,
 * i.e. no update.
 */
public class Config {

    private static final String KEY_CURRENT_VERSION = "currentVersion";
    private static final String KEY_MIN_VERSION = "minVersion";
    private static final String KEY_DOWNLOAD_APK_URL = "downloadApkUrl";
    private static final String KEY_DOWNLOAD_WHATS_NEW = "downloadWhatsNew";

    /**
     * Preference key of the version the user chose not to update to.
     */
    private static final String SHARED_PREF_IGNORED_UPDATE_VERSION = "update.ignoredVersion";

    public interface ConfigCallback {
        void onConfigUpdate();
    }

    private Config() {}

    /**
     * Fetches the config in the background. The callback runs on the main thread, and only if
     * the fetch succeeded.
     */
    public static void updateConfig(Context context, final ConfigCallback callback) {
        ParseConfig.getInBackground((config, e) -> {
            if (e == null) {
                callback.onConfigUpdate();
            }
        });
    }

    public static int getCurrentVersion(Context context) {
        return ParseConfig.getCurrentConfig().getInt(KEY_CURRENT_VERSION, 0);
    }

    public static int getMinVersion(Context context) {
        return ParseConfig.getCurrentConfig().getInt(KEY_MIN_VERSION, 0);
    }

    public static String getDownloadApkUrl(Context context) {
        return ParseConfig.getCurrentConfig().getString(KEY_DOWNLOAD_APK_URL, "");
    }

    public static String getDownloadWhatsNew(Context context) {
        return ParseConfig.getCurrentConfig().getString(KEY_DOWNLOAD_WHATS_NEW, "");
    }

    public static boolean userIgnoredUpdateOfVersion(Context context, int version) {
        return Preferences.getPreferences(context).getInt(SHARED_PREF_IGNORED_UPDATE_VERSION, 0) == version;
    }

    public static void setIgnoredUpdateOfVersion(Context context, int version) {
        Preferences.getEditor(context).putInt(SHARED_PREF_IGNORED_UPDATE_VERSION, version).apply();
    }
}
