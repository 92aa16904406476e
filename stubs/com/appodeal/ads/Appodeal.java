package com.appodeal.ads;

import android.app.Activity;

/**
 * Stand-in for the Appodeal ad SDK, which no registry here serves: only the members MyAppodeal
 * calls. It loads no ad, so isLoaded answers false and show does nothing.
 */
public class Appodeal {

    public static void disableLocationPermissionCheck() {
    }

    /**
     * Does nothing here; the real SDK starts loading ads.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
