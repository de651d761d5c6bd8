/*
 * Copies latitude and longitude from an Android Location into a GenericLocation, adding the
 * accuracy only when it is asked for and present, plus flags for the GPS and network providers.
 */
package com.threatmetrix.TrustDefender.internal;

import android.location.Location;
import android.location.LocationManager;

/**
 * Turns an Android location into the profile's GenericLocation.
 */
public final class LocationConverter {
    private LocationConverter() {
    }

    public static DeviceProfile.GenericLocation convert(Location location, boolean withAccuracy) {
        if (location == null) {
            return null;
        }
        // Accuracy stays null, not zero, when it is not requested or the location has none.
        Float accuracy = withAccuracy && location.hasAccuracy() ? location.getAccuracy() : null;
        String provider = location.getProvider();
        return new DeviceProfile.GenericLocation(location.getLatitude(), location.getLongitude(), accuracy,
                LocationManager.GPS_PROVIDER.equals(provider), LocationManager.NETWORK_PROVIDER.equals(provider));
    }
}
