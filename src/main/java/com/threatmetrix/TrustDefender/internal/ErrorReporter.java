package com.threatmetrix.TrustDefender.internal;

import java.util.Set;

/**
 * Keeps the last problem a collector met, for the next request to carry.
 */
public final class ErrorReporter {
    private static volatile String message;

    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        message = e.toString();
    }

    // Keys that were asked for but not found.
    public static void report(Set<String> missing) {
        if (missing != null && !missing.isEmpty()) {
            message = StringUtils.joinList(new java.util.ArrayList<>(missing), ",", true);
        }
    }

    public static String getMessage() {
        return message;
    }
}
