package com.threatmetrix.TrustDefender.internal;

/**
 * The outcome of the device integrity check.
 */
public enum CheckStatus {
    NOT_CHECKED(0),
    NOT_FOUND(1),
    FOUND(2);

    private final int id;

    CheckStatus(int id) {
        this.id = id;
    }

    public String identifier() {
        return String.valueOf(id);
    }
}
