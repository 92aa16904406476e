/*
 * Opens the store page of whatever package is running, by passing the context's own package name
 * to IntentHelper.
 */
package me.zentalio.pregnancytest.utils;

import android.content.Context;

import me.zentalio.pregnancytest.ptq.IntentHelper;

public class GoogleServicesUtils {

    /**
     * Opens this app's own store page, where the user can rate it.
     */
    public static void openAppInGooglePlay(Context context) {
        IntentHelper.openInPlayStore(context, context.getPackageName());
    }
}
