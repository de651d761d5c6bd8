package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A scan entry point of the SDK's native module, reached by reflection from the module's
 * interface object.
 */
public abstract class ScanHandlerBase {
    protected final Object scanInterface;
    protected final String osVersion;

    protected ScanHandlerBase(Object scanInterface, String osVersion) {
        this.scanInterface = scanInterface;
        this.osVersion = osVersion;
    }

    public boolean isReady() {
        return scanInterface != null;
    }

    protected static boolean isValidMethod(Object method) {
        return method instanceof Method;
    }

    // Runs the scan; its results are added to results. A scan that fails adds nothing.
    protected void invokeScan(Method method, Context context, boolean debug, long timeout, int maxMatches, int hostResolveLimit, ArrayList<String> results) {
        try {
            method.invoke(scanInterface, context, debug, timeout, maxMatches, hostResolveLimit, results);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            TrustDefenderLogger.warn(TrustDefenderLogger.createTag(ScanHandlerBase.class), e.toString());
        }
    }
}
