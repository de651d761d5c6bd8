/*
 * Holds profiling settings with built-in defaults and copies over them any setting found in a
 * supplied map. loadConfig looks up each key by a name that StringUtils produces at run time, and
 * leaves a field untouched when its key is absent, so defaults or values from an earlier load
 * survive. isConfigured then reports whether the name, the connections object and both parameter
 * maps are present, and whether the primary map holds one required key. The static guard fields
 * are only compared and reassigned among themselves and feed no setting.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import com.threatmetrix.TrustDefender.internal.TMXProfilingConnectionsInterface;

import java.util.Map;

/**
 * All fields are public and mutable, so callers may read or overwrite any setting directly, and
 * nothing here synchronizes access.
 */
public final class ProfilingConfig {
    /**
     * Stays 0 until a load supplies it; the stored value must be a Long, since the cast in
     * loadConfig fails for an Integer.
     */
    public long lastUpdate = 0;
    /**
     * These four defaults hold whenever the loaded map lacks the matching key.
     */
    public int connectTimeout = 60;
    public int readTimeout = 500;
    public int maxRetries = 6;
    public int bufferSize = 65535;
    /**
     * These start at 0 and change only when their keys are loaded.
     */
    public int threadCount = 0, queueLimit = 0, backoffFactor = 0;
    public int batchSize = 0, batchDelay = 0;
    /**
     * Null until loaded; isConfigured returns false while it fails ParamEncoder.isNotEmpty.
     */
    public String configName = null;

    /**
     * Guard fields: they are only compared and reassigned among themselves, and no setting reads
     * them.
     */
    public static int initState = 85, initDiv = 2, initOffset = 1;
    public static int checkValue;

    public static int nextValue() {
        return 56;
    }

    public static int getInit() {
        return 2;
    }

    /**
     * Resolved once during class initialization through StringUtils, which returns an empty string
     * when a decode throws. The extra char in decodeInterned picks a decoder by list position, and
     * that position depends on the shuffle seed StringUtils holds at first use.
     */
    public static final String strLastUpdate = StringUtils.decodeInterned("", (char) 36, (char) 135, (char) 2);
    public static final String strConnTimeout = StringUtils.decodeString("", (char) 164, (char) 4);
    public static final String strReadTimeout = StringUtils.decodeString("", (char) 120, (char) 5);
    public static final String strMaxRetries = StringUtils.decodeString("", (char) 145, (char) 2);
    public static final String strBufferSize = StringUtils.decodeString("", (char) 237, (char) 2);
    public static final String strConfigName = StringUtils.decodeString("", (char) 162, (char) 5);
    public static final String strPrimaryParams = StringUtils.decodeString("", (char) 206, (char) 3);

    static {
        // State-scrambling check; it does not affect the configuration.
        if ((initOffset + initState) * initState % initDiv != checkValue) {
            // From initState 85 and initOffset 1, (1+85)*85 is 7310, which is even, so with
            // checkValue still 0 this branch is skipped.
            initState = 40;
            checkValue = nextValue();
        }
    }

    /**
     * Java runs static initializers top to bottom, so these are decoded after the block above.
     */
    public static final String strSecondaryParams = StringUtils.decodeInterned("", (char) 186, (char) 24, (char) 3);
    public static final String strConnections = StringUtils.decodeString("", (char) 144, (char) 3);
    public static final String strThreadCount = StringUtils.decodeString("", (char) 183, (char) 0);
    public static final String strQueueLimit = StringUtils.decodeString("", (char) 133, (char) 0);
    public static final String strBackoffFactor = StringUtils.decodeInterned("", (char) 90, (char) 50, (char) 1);
    public static final String strBatchSize = StringUtils.decodeInterned("", (char) 159, (char) 41, (char) 1);
    public static final String strBatchDelay = StringUtils.decodeInterned("", (char) 155, (char) 102, (char) 1);
    public static final String strFlushLimit = StringUtils.decodeString("", (char) 104, (char) 0);
    public static final String strSampleLimit = StringUtils.decodeString("", (char) 198, (char) 4);
    public static final String strSampleRate = StringUtils.decodeInterned("", (char) 137, (char) 234, (char) 1);
    public static final String strMinSamples = StringUtils.decodeInterned("", (char) 106, (char) 92, (char) 2);
    public static final String strReadTimeoutSecondary = StringUtils.decodeString("", (char) 180, (char) 1);

    /**
     * Null until loaded; isConfigured needs both maps to be non-null and non-empty.
     */
    public Map<String, String> primaryParams = null;
    public Map<String, String> secondaryParams = null;
    public int flushLimit = 0;
    /**
     * Must be non-null for isConfigured to report true.
     */
    public TMXProfilingConnectionsInterface connections = null;
    public int sampleLimit = 0, sampleRate = 0, minSamples = 0;


    /**
     * Unboxes the stored value. A key present with a null value throws NullPointerException, and a
     * non-Integer value throws ClassCastException; either one escapes loadConfig.
     */
    private int readInt(Map<String, Object> data, String key) {
        return (Integer) data.get(key);
    }

    /**
     * Cast failures are not caught, so a failed read leaves the fields before it already updated
     * and the fields after it unchanged.
     */
    public void loadConfig(Map<String, Object> configData) {
        // A null map is ignored, and every field keeps its current value.
        if (configData == null) {
            return;
        }
        // Each key name is decoded again on every call rather than taken from the constants above.
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 220, (char) 76, (char) 1))) {
            // The value must be a Long; an Integer here throws ClassCastException.
            lastUpdate = (Long) configData.get(StringUtils.decodeString("", (char) 68, (char) 1));
        }
        if (configData.containsKey(StringUtils.decodeString("", (char) 245, (char) 3))) {
            connectTimeout = readInt(configData, StringUtils.decodeString("", (char) 48, (char) 0));
        }
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 230, (char) 73, (char) 1))) {
            readTimeout = readInt(configData, StringUtils.decodeString("", (char) 68, (char) 0));
        }
        if (configData.containsKey(StringUtils.decodeString("", (char) 47, (char) 2))) {
            maxRetries = readInt(configData, StringUtils.decodeInterned("", (char) 50, (char) 188, (char) 3));
        }
        if (configData.containsKey(StringUtils.decodeString("", (char) 150, (char) 4))) {
            bufferSize = readInt(configData, StringUtils.decodeInterned("", (char) 188, (char) 113, (char) 1));
        }
        if (configData.containsKey(StringUtils.decodeString("", (char) 167, (char) 2))) {
            threadCount = readInt(configData, StringUtils.decodeString("", (char) 27, (char) 1));
        }
        if (configData.containsKey(StringUtils.decodeString("", (char) 140, (char) 2))) {
            queueLimit = readInt(configData, StringUtils.decodeInterned("", (char) 220, (char) 243, (char) 3));
        }
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 41, (char) 253, (char) 3))) {
            backoffFactor = readInt(configData, StringUtils.decodeString("", (char) 93, (char) 0));
        }
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 217, (char) 18, (char) 1))) {
            batchSize = readInt(configData, StringUtils.decodeInterned("", (char) 210, (char) 134, (char) 2));
        }
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 84, (char) 47, (char) 1))) {
            batchDelay = readInt(configData, StringUtils.decodeString("", (char) 208, (char) 4));
        }
        if (configData.containsKey(StringUtils.decodeInterned("", (char) 243, (char) 229, (char) 0))) {
            // A non-String value throws ClassCastException.
            configName = (String) configData.get(StringUtils.decodeInterned("", (char) 187, (char) 38, (char) 0));
        }

        if (configData.containsKey(StringUtils.decodeString("", (char) 90, (char) 2))) {
            // The cast is unchecked, so a map holding other key or value types passes here and
            // fails only where its entries are later read.
            secondaryParams = (Map<String, String>) configData.get(StringUtils.decodeInterned("", (char) 197, (char) 246, (char) 1));
        }

        if (configData.containsKey(StringUtils.decodeInterned("", (char) 205, (char) 53, (char) 1))) {
            primaryParams = (Map<String, String>) configData.get(StringUtils.decodeInterned("", (char) 160, (char) 244, (char) 0));
        }

        if (configData.containsKey(StringUtils.decodeString("", (char) 89, (char) 0))) {
            // The stored object must implement TMXProfilingConnectionsInterface, or the cast
            // throws.
            connections = (TMXProfilingConnectionsInterface) configData.get(StringUtils.decodeInterned("", (char) 161, (char) 227, (char) 0));
        }

        if (configData.containsKey(StringUtils.decodeString("", (char) 20, (char) 1))) {
            flushLimit = readInt(configData, StringUtils.decodeString("", (char) 72, (char) 5));
        }

        if (configData.containsKey(StringUtils.decodeString("", (char) 17, (char) 1))) {
            sampleLimit = readInt(configData, StringUtils.decodeInterned("", (char) 204, (char) 92, (char) 1));
        }

        if (configData.containsKey(StringUtils.decodeString("", (char) 63, (char) 5)))
        {
            // This check only reassigns static guard fields; sampleRate is read the same way
            // whether or not it runs.
            if ((initOffset + initState) * initState % initDiv != 0)
            {
                initState = 43;
                initOffset = nextValue();
            }
            
            sampleRate = readInt(configData, StringUtils.decodeString("", (char) 246, (char) 5));
        }
        
        if (configData.containsKey(StringUtils.decodeString("", (char) 136, (char) 3)))
        {
            minSamples = readInt(configData, StringUtils.decodeInterned("", (char) 100, (char) 183, (char) 0));
        }

}

    /**
     * Checks only the name, the connections object and the parameter maps; no numeric setting
     * affects the result.
     */
    public boolean isConfigured() {
        // configName is checked first, so for an unnamed config the guard update below never runs.
        if (!ParamEncoder.isNotEmpty(configName)) {
            return false;
        }

        // Only static guard fields change here; the result depends on the instance fields alone.
        if ((initOffset + initState) * initState % getInit() != checkValue)
        {
            initState = nextValue();
            checkValue = nextValue();
        }

        // && evaluates left to right and stops early, so size() and containsKey are never called
        // on a null map.
        return ((connections != null)
                && (secondaryParams != null) && (secondaryParams.size() > 0)
                && (primaryParams != null) && (primaryParams.size() > 0)
                && primaryParams.containsKey(StringUtils.decodeString("", (char) 197, (char) 3)));
    }
}
