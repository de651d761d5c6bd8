// Stand-in for Google Analytics v4 hit builders (com.google.android.gms:play-services-analytics; the
// classes live in play-services-analytics-impl), which are not served here. The builders only make
// the parameter map; nothing is sent.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/** What was done with the hit's products. */
public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CHECKOUT_OPTION = "checkout_option";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REMOVE = "remove";

    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * The action goes under the plain key "productAction" and the setters use plain names too,
     * where the library's map uses Measurement Protocol keys such as "&pa".
     */
    public ProductAction(String action) {
        params.put("productAction", action);
    }

    public ProductAction setCheckoutStep(int step) {
        params.put("checkoutStep", Integer.toString(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        params.put("checkoutOptions", options);
        return this;
    }

    public ProductAction setProductActionList(String list) {
        params.put("productActionList", list);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        params.put("transactionId", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        params.put("transactionAffiliation", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        params.put("transactionRevenue", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        params.put("transactionTax", Double.toString(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        params.put("transactionShipping", Double.toString(shipping));
        return this;
    }

    /** The fields. */
    public Map<String, String> build() {
        return new LinkedHashMap<>(params);
    }
}
