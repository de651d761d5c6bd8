package com.threatmetrix.TrustDefender.internal.codec;

import java.util.HashMap;

/**
 * The alias names of one enum class: constant name to the name it is known by.
 */
public class EnumNameTable {
    private final HashMap<String, String> names = new HashMap<>();

    public void addName(String constantName, String resolvedName) {
        names.put(constantName, resolvedName);
    }

    public HashMap<String, String> getNames() {
        return names;
    }
}
