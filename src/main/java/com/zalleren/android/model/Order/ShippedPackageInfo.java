/*
 * Holds one shipped package's carrier, shipped date, tracking number and estimated arrival date as
 * text, read from JSON by the second constructor.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A shipped package of an order.
 */
public class ShippedPackageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String package_carrier;
    public String shipped_date;
    public String tracking_number;
    public String estimate_arrived_date;

    public ShippedPackageInfo() {
    }

    /**
     * A null object leaves all four fields null; in a present object, a missing key gives empty
     * text, so callers see either null or "" for absent data.
     */
    public ShippedPackageInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        package_carrier = json.optString("package_carrier");
        shipped_date = json.optString("shipped_date");
        tracking_number = json.optString("tracking_number");
        estimate_arrived_date = json.optString("estimate_arrived_date");
    }
}
