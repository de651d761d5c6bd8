package com.threatmetrix.TrustDefender.RL.codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entry object the behavioural biometrics module hands back: its methods, grouped by type.
 * The module's native part is not shipped in this build, so it offers none.
 */
public class ProfilingReporter {

    public Map<String, List<Method>> getMethodsByType() {
        return new HashMap<>();
    }
}
