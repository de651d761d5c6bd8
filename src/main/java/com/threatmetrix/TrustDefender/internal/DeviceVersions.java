package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The device and OS facts the collectors branch on.
 */
public class DeviceVersions {

    public static final Supported keyStoreSup = new Supported(Build.VERSION_CODES.M);

    /**
     * Whether the OS level reaches the one a feature needs.
     */
    public static class Supported {
        private final int minSdk;

        Supported(int minSdk) {
            this.minSdk = minSdk;
        }

        public boolean isSupported() {
            return Build.VERSION.SDK_INT >= minSdk;
        }
    }

    public static class Release {
        public static final String BRAND = Build.BRAND;
        public static final String DEVICE = Build.DEVICE;
        public static final String MANUFACTURER = Build.MANUFACTURER;
        public static final String PRODUCT = Build.PRODUCT;

        public static class Api {
            public static final String MODEL = Build.MODEL;
            public static final int sdkLevel = Build.VERSION.SDK_INT;
            public static final String versionRelease = Build.VERSION.RELEASE;
        }
    }

    public static class BuildInfo {
        public static class Version {
            public static final int sdkInt = Build.VERSION.SDK_INT;
        }
    }

    // Reading the SIM details is allowed; a missing runtime permission shows up as a
    // SecurityException where they are read.
    public static class Telephony {
        public static boolean isAllowed() {
            return true;
        }
    }

    public static class Clock {
        public static long nowMillis() {
            return System.currentTimeMillis();
        }
    }

    // Hardware-backed keys need the Android M key store.
    public static class KeyFeatures {
        public static boolean isEnabled() {
            return keyStoreSup.isSupported();
        }
    }

    // Locations carry the accuracy and provider the converter reads from API 17 on.
    public static class Checker {
        public static boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        }
    }

    public class PermissionChecker {
        private final Context context;

        public PermissionChecker(Context context) {
            this.context = context;
        }

        public boolean hasPermission(String permission, String packageName) {
            return context.getPackageManager().checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
