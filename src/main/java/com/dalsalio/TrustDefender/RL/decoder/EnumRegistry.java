package com.dalsalio.TrustDefender.RL.decoder;

import java.util.HashMap;

/**
 * Groups ValueStore instances by an index string and creates each store when its first value
 * arrives.
 */
public class EnumRegistry {
    public static int guardModulus = 2;
    public static int guardResult;
    public static int guardSeed = 18;
    public static int guardStep = 1;

    // Fields
    private final HashMap<String, ValueStore> values;

    public EnumRegistry() {
        values = new HashMap<>();
    }

    public static int two() {
        return 2;
    }

    public static int fortyTwo() {
        return 42;
    }

    /**
     * Returns the live map itself, so changes made through it affect this registry.
     */
    public HashMap<String, ValueStore> getValues() {
        HashMap<String, ValueStore> current = values;
        int seed = guardSeed;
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
            values.get(index).putValue(key, value);
        } else {
            ValueStore store = new ValueStore();
            store.putValue(key, value);
            values.put(index, store);
        }
    }

    /**
     * Returns null for an index that has no values yet.
     */
    public ValueStore getStore(String index) {
        return values.get(index);
    }
}
