/*
 * Answers API-level checks against the running device's Build.VERSION.SDK_INT.
 */
package co.pritanex.interloco.utils;

import android.os.Build;

/**
 * Utilities for dealing with SDK fragmentation!
 */
public class SdkVersion {

    private SdkVersion() {}
    
    /**
     * True for every level up to and including JELLY_BEAN (API 16), which includes releases older
     * than ICS too.
     */
    public static boolean isJellyBeanOrIcs() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isLollipop() {
        // Exact match, so API 22 and later return false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLessThanLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
