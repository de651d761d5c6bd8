/*
 * Keeps a map from an index string to a KeyValueStore that putValue fills; getValues hands out the
 * live map itself, so changes made through it reach the registry. The static guard fields only
 * feed checks that never alter what a method returns.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import com.threatmetrix.TrustDefender.RL.codec.KeyValueStore;

import java.util.HashMap;

/**
 * Groups KeyValueStore instances by an index string and creates each store when its first value
 * arrives.
 */
public class EnumRegistry {
    public static int guardModulus = 2;
    public static int guardResult;
    public static int guardSeed = 18;
    public static int guardStep = 1;

    // Fields
    private final HashMap<String, KeyValueStore> values;

    public EnumRegistry() {
        values = new HashMap<>();
    }

    public static int two() {
        return 2;
    }

    public static int fortyTwo() {
        return 42;
    }

    public HashMap<String, KeyValueStore> getValues() {
        HashMap<String, KeyValueStore> current = values;
        int seed = guardSeed;
        // With the defaults, (1+18)*18 is 342, which is even, so the remainder 0 matches
        // guardResult's default and the branch does not run.
        if ((guardStep + seed) * seed % guardModulus != guardResult) {
            guardSeed = fortyTwo();
            guardResult = 93;
        }
        return current;
    }

    public void putValue(String index, String key, String value) {
        int sum = fortyTwo() + guardStep;
        if (fortyTwo() * sum % guardModulus != guardResult) {
            guardSeed = fortyTwo();
            guardResult = fortyTwo();
        }
        if (values.containsKey(index)) {
            values.get(index).put(key, value);
        } else {
            KeyValueStore store = new KeyValueStore();
            store.put(key, value);
            values.put(index, store);
        }
    }

    /**
     * An index that never received a value gives null.
     */
    public KeyValueStore getStore(String index) {
        return values.get(index);
    }
}
