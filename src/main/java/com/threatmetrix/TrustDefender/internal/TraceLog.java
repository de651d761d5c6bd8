package com.threatmetrix.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps a collection went through, as name/value entries.
 */
public class TraceLog {
    private final List<String> entries = new ArrayList<>();

    public void addEntry(String step, String detail) {
        entries.add(step + detail);
    }

    // The entries joined by ',', or null when there are none.
    public static String formatTrace(TraceLog trace) {
        if (trace == null || trace.entries.isEmpty()) {
            return null;
        }
        return StringUtils.joinList(trace.entries, ",", false);
    }
}
