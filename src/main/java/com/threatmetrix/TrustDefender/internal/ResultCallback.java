package com.threatmetrix.TrustDefender.internal;

/**
 * Told when a LocationTracker session has started delivering locations.
 */
public interface ResultCallback {
    void onStarted();
}
