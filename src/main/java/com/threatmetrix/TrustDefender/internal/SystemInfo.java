/*
 * Gives the request builder the debuggable flag from the app's ApplicationInfo, plus lookups into
 * two maps that start empty. No method shown here adds to those maps, so readProperty returns
 * null, getCounter returns 0, and getPropsFor ignores its flags and returns the live properties
 * map.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * System properties and counters the request builder reads.
 */
public class SystemInfo {
    private final AppFileStore store;
    private final Map<String, String> properties = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();

    public SystemInfo(AppFileStore store) {
        this.store = store;
    }

    public boolean isDebuggable() {
        return (store.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String readProperty(String name) {
        return properties.get(name);
    }

    public Long getCounter(String name, int bucket) {
        // The key is the name followed by the bucket number, so "net" with bucket 3 reads "net3";
        // a missing key gives 0.
        Long value = counters.get(name + bucket);
        return value == null ? Long.valueOf(0) : value;
    }

    public NativeBridge getNativeBridge() {
        return null;
    }

    public Set<String> getKeySet() {
        return properties.keySet();
    }

    public Map<String, String> getPropsFor(long flags) {
        return properties;
    }
}
