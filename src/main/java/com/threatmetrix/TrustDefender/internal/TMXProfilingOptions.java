package com.threatmetrix.TrustDefender.internal;

import android.location.Location;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * <p>The options that will be used to configure the collection process.</p>
 */
public class TMXProfilingOptions {
    private String sessionID;
    private List<String> customAttributes;
    @Nullable
    private DeviceProfile.GenericLocation location;

    /**
     * <p>Gets the current custom attributes set</p>
     *
     * @return the attributes provided, or null if no custom attributes set
     */
    public List<String> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * <p>Returns the set location</p>
     *
     * @return the location set, or null if none
     */
    public DeviceProfile.GenericLocation getLocation() {
        return location;
    }

    /**
     * <p>Returns the set sessionID</p>
     *
     * @return the session id set, or null if none
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     * <p>Set the custom attributes</p>
     *
     * @param attributes the custom attributes
     * @return the same object for chaining
     */
    @Nonnull
    public TMXProfilingOptions setCustomAttributes(List<String> attributes) {
        customAttributes = attributes;
        return this;
    }

    /**
     * <p>Sets the location to be profiled.</p>
     * <p>The location is only stored when the device check passes.</p>
     *
     * @param l the location
     * @return the same object for chaining
     */
    @Nonnull
    public TMXProfilingOptions setLocation(Location l) {
        if (DeviceVersions.Checker.isSupported()) {
            location = LocationConverter.convert(l, true);
        }
        return this;
    }

    /**
     * <p>Sets the sessionID to be used for this profiling run.</p>
     *
     * @param s the session ID
     * @return the same object for chaining
     */
    @Nonnull
    public TMXProfilingOptions setSessionID(String s) {
        sessionID = s;
        return this;
    }
}
