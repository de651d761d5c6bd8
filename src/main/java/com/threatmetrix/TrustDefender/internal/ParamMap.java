package com.threatmetrix.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The name/value pairs of a profiling request, in the order they were put.
 */
public class ParamMap extends LinkedHashMap<String, String> {
    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    // Null values are left out.
    public void putValue(String key, String value) {
        if (value != null) {
            put(key, value);
        }
    }

    // With nonEmpty set, an empty value is left out as well.
    public void putChecked(String key, String value, boolean nonEmpty) {
        if (value != null && (!nonEmpty || !value.isEmpty())) {
            put(key, value);
        }
    }

    // Values longer than maxLength are cut to it; a negative maxLength keeps the whole value.
    public void encodeValue(String key, String value, int maxLength) {
        if (value == null) {
            return;
        }
        put(key, maxLength >= 0 && value.length() > maxLength ? value.substring(0, maxLength) : value);
    }

    public void putAllValues(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            putValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The pairs as a form body: key=value joined by '&', both URL-encoded.
     */
    public String encodeBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return sb.toString();
    }
}
