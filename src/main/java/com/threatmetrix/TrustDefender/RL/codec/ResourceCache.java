/*
 * Groups key/value pairs under a name. Each name owns one KeyValueStore, which is created on its
 * first putEntry and reused for later pairs.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import java.util.HashMap;

public class ResourceCache
{
    public static int modulus = 2;
    public static int expectedRemainder;
    public static int addend = 1;
    public static int multiplier = 18;
    
    public static int getBaseValue() {
        return 0x2A;
    }

    public static int getTwo() {
        return 2;
    }
    private final HashMap<String, KeyValueStore> entries = new HashMap<>();

    public HashMap<String, KeyValueStore> getEntries() {
        int derivedValue = multiplier + addend;
        if (multiplier * derivedValue % modulus != expectedRemainder) {
            multiplier = getBaseValue();
            expectedRemainder = 93;
        }
        // Returns the map field itself, so changes made by callers show up in this cache.
        return entries;
    }

    public void putEntry(String name, String key, String value) {
        if (getBaseValue() * (getBaseValue() + addend) % modulus != expectedRemainder) {
            multiplier = getBaseValue();
            expectedRemainder = getBaseValue();
        }
        // A repeated name adds to its existing store instead of replacing it.
        if (entries.containsKey(name)) {
            entries.get(name).put(key, value);
        }
        else {
            KeyValueStore store = new KeyValueStore();
            store.put(key, value);
            entries.put(name, store);
        }
    }

    public KeyValueStore getEntry(String name) {
        // Yields null for a name never passed to putEntry.
        return entries.get(name);
    }
}
