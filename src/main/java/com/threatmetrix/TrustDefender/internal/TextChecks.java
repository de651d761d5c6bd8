/*
 * Null-or-empty test; unlike StringUtils.isBlank, a string of only whitespace counts as not empty.
 */
package com.threatmetrix.TrustDefender.internal;

final class TextChecks {
    private TextChecks() {
    }

    static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
