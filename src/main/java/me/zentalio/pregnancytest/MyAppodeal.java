/*
 * Holds a lazily created singleton that starts the Appodeal SDK and shows ads. initialize() must
 * run before getInstance(), which otherwise throws IllegalStateException.
 */
package me.zentalio.pregnancytest;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

public class MyAppodeal {
    private static MyAppodeal INSTANCE;

    private String appKey = "YOUR_APPODEAL_APP_KEY";

    private MyAppodeal() {
    }

    /**
     * Repeated calls keep the first instance.
     */
    public static void initialize() {
        if (INSTANCE == null) {
            INSTANCE = new MyAppodeal();
        }
    }

    public static MyAppodeal getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            throw new IllegalStateException("service not initialized");
        }
    }

    /**
     * Location permission checking is switched off before the SDK starts; type is passed through
     * unchanged.
     */
    public void initAppodeal(Activity activity, int type) {
        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(activity, appKey, type);
    }

    public void showAppodeal(Activity activity, int type) {
        // Shows nothing if no ad of this type has loaded yet.
        if (Appodeal.isLoaded(type)) {
            Appodeal.show(activity, type);
        }
    }
}
