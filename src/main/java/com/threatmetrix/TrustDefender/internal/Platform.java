/*
 * Reads device, app, clock and network facts for the profile collector, mostly as static one-call
 * getters that take the AppFileStore only to reach its Android context. Package and telephony
 * lookups go through two private helpers that return null on failure, and each caller turns that
 * null into 0 or null. Digests are built with StringUtils.hashOf, which gives SHA-256 hex. Several
 * getters return fixed values here: null, 0, false, true, or ScanModes.DEFAULT. Nothing is cached,
 * so every call reads the system again.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device facts the profile collector reads. Facts that need the SDK's native part or a server
 * reply are not available in this build and come back null (or 0 / false).
 */
public final class Platform {
    private Platform() {
    }

    /**
     * Mutable holder that fillOffsets writes into; both values are in milliseconds, as TimeZone
     * reports them.
     */
    public static class OffsetInfo {
        public int dstOffset;
        public int rawOffset;
    }

    public static String newNonce() {
        // A random UUID in its 36-character hyphenated form, new on every call.
        return UUID.randomUUID().toString();
    }

    /**
     * Always returns true. rawOffset is the standard-time offset, and dstOffset is the DST shift
     * the zone uses whether or not DST is in effect right now.
     */
    public static boolean fillOffsets(OffsetInfo info) {
        TimeZone zone = TimeZone.getDefault();
        info.rawOffset = zone.getRawOffset();
        info.dstOffset = zone.getDSTSavings();
        return true;
    }

    public static DeviceProfile.Offsets getOffsetsInfo() {
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Uses one instant for every value, so they agree. For a UTC+1 zone with a one-hour DST in
        // summer, getOffset gives 7,200,000 and minus the raw 3,600,000 that leaves 3,600,000 in
        // effect; in winter it leaves 0.
        return new DeviceProfile.Offsets(zone.getOffset(now), zone.getOffset(now) - zone.getRawOffset(), zone.getDSTSavings(), zone.getRawOffset(), zone.inDaylightTime(new java.util.Date(now)));
    }

    /**
     * Null when the package is unknown or the package manager throws; getFirstSeen, getLastSeen
     * and getVersionCode then report 0.
     */
    private static PackageInfo packageInfo(AppFileStore store) {
        try {
            return store.context.getPackageManager().getPackageInfo(store.getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static TelephonyManager telephony(AppFileStore store) {
        // Can be null on devices without a telephony service, so every caller checks for null
        // first.
        return (TelephonyManager) store.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getPlatformLabel(AppFileStore store) {
        return Build.DISPLAY;
    }

    // Where the app's package file was installed from.
    public static String getInstallSource(AppFileStore store) {
        return store.context.getApplicationInfo().sourceDir;
    }

    // Fills the builder with the build facts and gives back their digest.
    public static String buildHashDigest(StringBuilder builder) {
        // Appends to the caller's builder, so any text already in it is hashed too; the four
        // fields are joined with no separator.
        builder.append(Build.FINGERPRINT).append(Build.BOARD).append(Build.HARDWARE).append(Build.BOOTLOADER);
        return StringUtils.hashOf(builder.toString());
    }

    public static long getElapsedMillis() {
        // Counts from boot, including deep sleep, and is unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    public static long getTimestampMillis() {
        return System.currentTimeMillis();
    }

    // The time the device booted.
    public static long getCollectTimeMillis() {
        // With a wall clock of 1,000,000 ms and 400,000 ms since boot, this gives 600,000. The
        // result moves if the user changes the wall clock.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String computeRootHash(long timestampMillis, long elapsedMillis) {
        // Given getTimestampMillis and getElapsedMillis, the difference is the boot time; for
        // example 600000 is hashed as the text "600000".
        return StringUtils.hashOf(Long.toString(timestampMillis - elapsedMillis));
    }

    public static String getCarrier(AppFileStore store) {
        TelephonyManager telephony = telephony(store);
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    public static NetworkInfo getNetworkInfo(AppFileStore store) {
        TelephonyManager telephony = telephony(store);
        if (telephony == null) {
            return null;
        }
        String operator = telephony.getNetworkOperator();
        // The operator code is the three-digit MCC followed by the MNC, so "310260" splits into
        // "310" and "260". Codes of three characters or fewer, including an empty string, give
        // null for both.
        String mcc = operator != null && operator.length() > 3 ? operator.substring(0, 3) : null;
        String mnc = operator != null && operator.length() > 3 ? operator.substring(3) : null;
        // The phone type and SIM state are sent as their TelephonyManager int constants written as
        // decimal strings.
        return new NetworkInfo(null, null, mcc, mnc, null, telephony.getNetworkOperatorName(), String.valueOf(telephony.getPhoneType()), null, String.valueOf(telephony.getSimState()));
    }

    public static String getCellInfo(AppFileStore store) {
        return null;
    }

    public static String getSessionId(AppFileStore store) {
        return null;
    }

    public static String getAltId(AppFileStore store) {
        // Settings.Secure.ANDROID_ID, read fresh from the content resolver on each call.
        return Settings.Secure.getString(store.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static CheckStatus getCheckStatus() {
        return CheckStatus.NOT_CHECKED;
    }

    // In seconds, like the check that compares them.
    public static long getFirstSeen(AppFileStore store) {
        PackageInfo info = packageInfo(store);
        // Integer division turns milliseconds into seconds and drops the remainder.
        return info == null ? 0 : info.firstInstallTime / 1000;
    }

    public static long getLastSeen(AppFileStore store) {
        PackageInfo info = packageInfo(store);
        return info == null ? 0 : info.lastUpdateTime / 1000;
    }

    public static String getSourceTag(AppFileStore store) {
        return null;
    }

    public static int getCountValue() {
        // Processors available to the VM right now; this can change between calls.
        return Runtime.getRuntime().availableProcessors();
    }

    public static String findSuBinary() {
        return null;
    }

    // The names of the list that are installed packages.
    public static List<String> filterStrings(AppFileStore store, List<String> names) {
        // Keeps input order, and a name that appears twice in the input appears twice in the
        // result.
        List<String> found = new ArrayList<>();
        PackageManager packageManager = store.context.getPackageManager();
        for (String name : names) {
            try {
                // Called only for its exception: if it returns, the package is installed.
                packageManager.getPackageInfo(name, 0);
                found.add(name);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                // not installed
            }
        }
        return found;
    }

    public static boolean isEmulator(AppFileStore store) {
        return false;
    }

    public static int getVersionCode(AppFileStore store) {
        PackageInfo info = packageInfo(store);
        return info == null ? 0 : info.versionCode;
    }

    public static String getBuildTag(AppFileStore store) {
        return Build.TAGS;
    }

    public static String getScanFlag(AppFileStore store) {
        return ScanModes.DEFAULT;
    }

    public static String getModelInfo(AppFileStore store) {
        return Build.MODEL;
    }

    public static String getAccountId(AppFileStore store) {
        return null;
    }

    public static String getDeviceModelName(AppFileStore store) {
        // Joined with no separator, so "Acme" and "X1" give "AcmeX1".
        return Build.MANUFACTURER + Build.MODEL;
    }

    public static String getSimOperator() {
        return null;
    }

    public static boolean isDeviceTokenEnabled() {
        return false;
    }

    public static String fetchDeviceToken() {
        return null;
    }

    public static String fetchTokenA() {
        // Null whenever the token provider reports it is not available.
        return FirebaseTokenProvider.isAvailable() ? FirebaseTokenProvider.getToken() : null;
    }

    public static String fetchTokenB() {
        return null;
    }

    public static boolean supportsToken() {
        return true;
    }
}
