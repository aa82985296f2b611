package co.pritanex.interloco.utils;

import android.content.pm.PackageManager;

import co.pritanex.interloco.SayWhatApplication;

public class AppVersionUtils {

    private AppVersionUtils() {}

    /**
     * The versionName of this app, or an empty string if it cannot be read.
     */
    public static String getAppVersionName() {
        SayWhatApplication app = SayWhatApplication.get();
        try {
            String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The versionCode of the package, or 0 if it is not installed.
     */
    public static int getAppVersionCode(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
