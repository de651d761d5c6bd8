/*
 * Wraps a scan method handed over by reflection: the constructor takes it from a map under
 * "scanHandler", isReady also checks it, and runScan invokes it through the base class and reads
 * the outcome from the list that call fills.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ScanHandlerWrapper extends ScanHandlerBase {
    private Object scanHandler;

    public ScanHandlerWrapper(Object scanInterface, String osVersion) {
        super(scanInterface, osVersion);
        if(scanInterface instanceof Map)
            scanHandler = ((Map)scanInterface).get("scanHandler");
    }

    @Override public boolean isReady() {
        return super.isReady() && isValidMethod(scanHandler);
    }

    public boolean runScan(Context context, boolean debug, long timeout, int maxMatches, int hostResolveLimit) {
        final ArrayList<String> hostList = new ArrayList<String>(1);

        final Method runScan = (Method)scanHandler;
        invokeScan(runScan, context, debug, timeout, maxMatches, hostResolveLimit, hostList);

        // An empty list gives false; otherwise the first entry must equal "TRUE" ignoring case, so
        // "true" also counts as success.
        return !hostList.isEmpty() && hostList.get(0).equalsIgnoreCase("TRUE");
    }
}
