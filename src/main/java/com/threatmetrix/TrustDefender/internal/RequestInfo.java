/*
 * Mutable holder for a request's id, report type and two sensor-name lists, which start empty
 * rather than null.
 */
package com.threatmetrix.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * What one profiling request asks for.
 */
public class RequestInfo {
    public String requestId;
    public String reportType;
    public List<String> requiredSensors = new ArrayList<>();
    public List<String> optionalSensors = new ArrayList<>();
}
