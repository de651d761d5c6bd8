// Stand-in for Google Analytics v4 hit builders (com.google.android.gms:play-services-analytics; the
// classes live in play-services-analytics-impl), which are not served here. The builders only make
// the parameter map; nothing is sent.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/** An internal promotion (banner) in a hit. */
public class Promotion {
    public static final String ACTION_CLICK = "click";

    private final Map<String, String> params = new LinkedHashMap<>();

    public Promotion setId(String id) {
        params.put("id", id);
        return this;
    }

    public Promotion setName(String name) {
        params.put("name", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        params.put("creative", creative);
        return this;
    }

    public Promotion setPosition(String position) {
        params.put("position", position);
        return this;
    }

    /** The fields, each key prefixed. */
    public Map<String, String> build(String prefix) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result.put(prefix + entry.getKey(), entry.getValue());
        }
        return result;
    }
}
