/*
 * Opens a package's Play Store page as an ACTION_VIEW web link and leaves Android to pick a store
 * app or a browser; the package name goes after ?id= with no encoding.
 */
package me.zentalio.pregnancytest.ptq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

    /**
     * Opens the store page of the given package. The context may be the application's, so the
     * activity starts in a new task.
     */
    public static void openInPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
