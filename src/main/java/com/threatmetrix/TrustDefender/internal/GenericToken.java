package com.threatmetrix.TrustDefender.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * A device token and the request fields it adds.
 */
public class GenericToken {
    private final Map<String, String> fields = new HashMap<>();

    public GenericToken(String requestId, String token) {
        fields.put(requestId, token);
    }

    public Map<String, String> asMap() {
        return fields;
    }
}
