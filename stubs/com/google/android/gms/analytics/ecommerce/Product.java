// Stand-in for Google Analytics v4 hit builders (com.google.android.gms:play-services-analytics; the
// classes live in play-services-analytics-impl), which are not served here. The builders only make
// the parameter map; nothing is sent.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/** A product in a hit. */
public class Product {
    private final Map<String, String> params = new LinkedHashMap<>();

    public Product setId(String id) {
        params.put("id", id);
        return this;
    }

    public Product setName(String name) {
        params.put("name", name);
        return this;
    }

    public Product setCategory(String category) {
        params.put("category", category);
        return this;
    }

    public Product setBrand(String brand) {
        params.put("brand", brand);
        return this;
    }

    public Product setVariant(String variant) {
        params.put("variant", variant);
        return this;
    }

    public Product setPosition(int position) {
        params.put("position", Integer.toString(position));
        return this;
    }

    public Product setPrice(double price) {
        params.put("price", Double.toString(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        params.put("quantity", Integer.toString(quantity));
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
