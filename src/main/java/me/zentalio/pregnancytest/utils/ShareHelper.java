/*
 * Opens a fixed profile link; despite the method name nothing is shared, and Android picks the
 * Instagram app or a browser to view it. NEW_TASK lets a context that is not an activity start it.
 */
package me.zentalio.pregnancytest.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareHelper {

    private static final String INSTAGRAM_PROFILE = "https://www.instagram.com/zentalio";

    /**
     * Opens the Instagram profile to follow, in the Instagram app when it is installed.
     */
    public static void shareWithInstagram(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_PROFILE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
