package com.zalleren.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the app holds runtime permissions; the flash sale's calendar reminder asks it for
 * the calendar permissions before writing an event.
 */
public class EzPermissionManager {

    private static final EzPermissionManager INSTANCE = new EzPermissionManager();

    public static EzPermissionManager getInstance() {
        return INSTANCE;
    }

    /** True only when every one of the permissions is granted. */
    public boolean checkSelfPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
