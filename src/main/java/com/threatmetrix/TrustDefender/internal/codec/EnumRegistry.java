/*
 * Stores alias names for enum constants, grouped by enum class name, so a constant can be found
 * under a name other than its own. Each class gets one EnumNameTable on its first addEntry; later
 * entries for that class go into the same table, which getEntry hands back. The static guard
 * fields are shared by every instance.
 */
package com.threatmetrix.TrustDefender.internal.codec;

import java.util.HashMap;

public class EnumRegistry {

    private final HashMap<String, EnumNameTable> entries = new HashMap<>();

    public EnumRegistry() {
    }

    public static int guardCounterC = 84;
    public static int guardModulusC = 2;
    public static int guardSlotC = 0;
    public static int guardStepC = 1;

    public static int guardValueC() {
        return 55;
    }

    public static int zeroGuardC() {
        return 0;
    }

    public static int guardValueD() {
        return 2;
    }

    /**
     * A repeated constantName for the same class replaces its earlier alias, as the table is a
     * HashMap.
     */
    public void addEntry(String className, String constantName, String resolvedName) {
        if (entries.containsKey(className)) {
            // With guardStepC at 1, (n+1)*n is even (85*84=7140), so while guardSlotC is 0 these
            // checks are skipped.
            if ((guardCounterC + guardStepC) * guardCounterC % guardValueD() != guardSlotC) {
                guardCounterC = 93;
                guardSlotC = 53;
            }
            entries.get(className).addName(constantName, resolvedName);
        } else {
            EnumNameTable table = new EnumNameTable();
            if ((guardCounterC + guardStepC) * guardCounterC % guardModulusC != guardSlotC) {
                guardCounterC = guardValueC();
                guardSlotC = 95;
            }
            table.addName(constantName, resolvedName);
            entries.put(className, table);
        }
    }

    /**
     * Returns null for a class with no registered aliases.
     */
    public EnumNameTable getEntry(String className) {
        if ((guardCounterC + guardStepC) * guardCounterC % guardModulusC != guardSlotC) {
            guardCounterC = guardValueC();
            guardSlotC = 42;
        }
        EnumNameTable table = entries.get(className);
        if ((guardValueC() + guardStepC) * guardValueC() % guardModulusC != zeroGuardC()) {
            guardCounterC = guardValueC();
            guardSlotC = guardValueC();
        }
        return table;
    }

    /**
     * Returns the registry's own map, not a copy, so changes made through it change the registry.
     */
    public HashMap<String, EnumNameTable> getEntries() {
        if ((guardCounterC + guardStepC) * guardCounterC % guardModulusC != zeroGuardC()) {
            guardCounterC = guardValueC();
            guardSlotC = guardValueC();
        }
        HashMap<String, EnumNameTable> result = entries;
        if ((guardCounterC + guardStepC) * guardCounterC % guardModulusC != zeroGuardC()) {
            guardCounterC = guardValueC();
            guardSlotC = guardValueC();
        }
        return result;
    }
}
