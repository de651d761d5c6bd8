/*
 * Exposes DeviceProfile.version as the SDK_TAG constant.
 */
package com.threatmetrix.TrustDefender.internal;

public final class Labels {
    public static final String SDK_TAG = DeviceProfile.version;

    private Labels() {
    }
}
