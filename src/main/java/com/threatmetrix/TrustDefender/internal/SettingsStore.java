package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The SDK's stored settings, kept in the app's private preferences.
 */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();
    private static final String PREFS = AppFileStore.storageKey;
    private volatile int verbose;

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void setVerbose(int verbose) {
        this.verbose = verbose;
    }

    private static SharedPreferences prefs(AppFileStore store) {
        return store.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // With write set, a missing value is stored as the default.
    public boolean getBoolean(AppFileStore store, String key, boolean defaultValue, boolean write) {
        SharedPreferences prefs = prefs(store);
        if (!prefs.contains(key) && write) {
            prefs.edit().putBoolean(key, defaultValue).apply();
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public String getSetting(AppFileStore store) {
        return prefs(store).getString(PREFS, null);
    }

    // The size of the file at the path, or null when there is none.
    public String readSetting(String path) {
        File file = new File(path);
        return file.isFile() ? String.valueOf(file.length()) : null;
    }

    public String encodeItem(String item) {
        return StringUtils.hashOf(item);
    }

    // The bucket's limit: buckets run 0..62, each allowing one more.
    public long getLimit(int bucket) {
        return bucket + 1L;
    }

    public boolean isLocked() {
        return verbose == 0;
    }

    public boolean isSupported() {
        return DeviceVersions.keyStoreSup.isSupported();
    }
}
