/*
 * Process-wide singleton that reports the fixed version 1.0.0 with an empty suffix and a build
 * string taken from DeviceProfile.version.
 */
package com.threatmetrix.TrustDefender.internal;

/**
 * The SDK's own version and the trace of its last start.
 */
public class SdkInfo {
    private static final SdkInfo INSTANCE = new SdkInfo();
    /**
     * Created once and never replaced, so every getTrace caller shares and appends to the same log
     * for the life of the process.
     */
    private final TraceLog trace = new TraceLog();

    public static SdkInfo getInstance() {
        return INSTANCE;
    }

    public int getMajor() {
        return 1;
    }

    public int getMinor() {
        return 0;
    }

    public int getPatch() {
        return 0;
    }

    public String getSuffix() {
        return "";
    }

    public String getBuild() {
        return DeviceProfile.version;
    }

    public TraceLog getTrace() {
        return trace;
    }
}
