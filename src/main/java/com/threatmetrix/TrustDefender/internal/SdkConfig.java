/*
 * Holds one set of settings values (start time, end time, settings key and integer flags) that
 * start at zero or the empty string and change only through the setters. hasChanged lets a caller
 * compare a candidate set against the stored one before replacing it.
 */
package com.threatmetrix.TrustDefender.internal;

import javax.annotation.Nonnull;

public class SdkConfig {

    public static final String KEY_SDK_VERSION = "sdkVersion";
    public static final String KEY_DISABLE_OPTIONS = "disableOptions";
    public static final String KEY_QUIET_PERIOD = "quietPeriod";
    public static final String KEY_ENABLE_OPTIONS = "enableOptions";

    private long startTime = 0;

    private long endTime = 0;

    private String settingsKey = "";

    private int flags = 0;

    public void setSettingsKey(final String value) {
        this.settingsKey = value;
    }

    public String getSettingsKey() {
        return this.settingsKey;
    }

    public void setStartTime(final long value) {
        this.startTime = value;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setFlags(final int value) {
        this.flags = value;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setEndTime(final long value) {
        this.endTime = value;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * True when any one of the four values differs. For example, equal times and flags with key
     * "b" against a stored "a" gives true. key must be non-null, because equals is called on it.
     */
    public boolean hasChanged(final long startTime, final long endTime, @Nonnull final String key, final int flags) {
        return (startTime != this.startTime)
                || (endTime != this.endTime)
                || !key.equals(this.settingsKey)
                || (flags != this.flags);
    }
}
