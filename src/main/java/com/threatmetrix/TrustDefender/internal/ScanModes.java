package com.threatmetrix.TrustDefender.internal;

public final class ScanModes {
    // No scan was asked for.
    public static final String DEFAULT = "0";

    private ScanModes() {
    }
}
