package com.threatmetrix.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;

public class SensorCatalog {

    /**
     * Names still to be reported: those a request found missing.
     */
    public static class Source {
        private final List<String> pending = new ArrayList<>();

        public List<String> getPending() {
            return pending;
        }

        public void markMissing(List<String> names) {
            pending.addAll(names);
        }
    }
}
