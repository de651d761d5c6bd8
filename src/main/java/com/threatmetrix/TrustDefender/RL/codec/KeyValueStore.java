/*
 * Wraps a HashMap of string pairs. The put method writes into it, and getEntries returns that same
 * map rather than a copy, so changes a caller makes to the returned map show up in later reads.
 * The static counters are changed on each call but are never read by the map logic.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import java.util.HashMap;

public class KeyValueStore {
    public static int zeroField;
    public static int baseModulus = 2;
    public static int eightyEight = 88;
    public static int stepCounter = 1;
    private final HashMap<String, String> entries = new HashMap<>();

    public static int zeroValue() {
        return 0;
    }

    public static int fiftyFour() {
        return 54;
    }

    public static int two() {
        return 2;
    }

    public HashMap<String, String> getEntries() {
        // State updates below do not affect the returned map.
        int seed = eightyEight;
        if ((stepCounter + seed) * seed % baseModulus != zeroField) {
            eightyEight = 28;
            zeroField = fiftyFour();
        }
        int sum = fiftyFour() + stepCounter;
        if (fiftyFour() * sum % baseModulus != zeroField) {
            zeroField = 5;
        }
        return this.entries;
    }

    public void put(String key, String value) {
        int sum = fiftyFour() + stepCounter;
        if (fiftyFour() * sum % two() != zeroValue()) {
            eightyEight = fiftyFour();
            zeroField = 54;
        }
        // A duplicate key replaces its earlier value, and HashMap also accepts a null key or
        // value.
        this.entries.put(key, value);
        int seed = eightyEight;
        if ((stepCounter + seed) * seed % baseModulus != zeroField) {
            eightyEight = 81;
            zeroField = 74;
        }
    }
}
