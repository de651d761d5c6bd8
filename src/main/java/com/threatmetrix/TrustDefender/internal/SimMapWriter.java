package com.threatmetrix.TrustDefender.internal;

import java.util.Map;

final class SimMapWriter {
    private SimMapWriter() {
    }

    // Null values are left out of the map.
    static void putValue(String value, String key, Map<String, String> map) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
