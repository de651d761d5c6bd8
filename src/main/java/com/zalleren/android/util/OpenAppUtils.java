package com.zalleren.android.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens another app by its package name (the drawer's entry for the app).
 */
public class OpenAppUtils {

    /** Starts the package's launcher activity in a new task; nothing happens when it is not installed. */
    public static void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
