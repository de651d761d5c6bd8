package com.threatmetrix.TrustDefender.internal;

import android.location.Location;

/**
 * Receives the locations a LocationTracker session delivers.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
