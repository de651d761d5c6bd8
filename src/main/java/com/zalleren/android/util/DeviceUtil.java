package com.zalleren.android.util;

import android.os.Build;

/**
 * The device's name and OS version as the app reports them.
 */
public class DeviceUtil {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static String getosVersion() {
        return Build.VERSION.RELEASE;
    }
}
