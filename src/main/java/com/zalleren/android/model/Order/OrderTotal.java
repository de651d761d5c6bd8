/*
 * One total line of an order or check-out, read field by field from JSON. Its ids, code, labels
 * and amounts all stay text; only position is an int.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One total line of an order or a check-out (sub-total, shipping, coupon ...).
 */
public class OrderTotal implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ot_id;
    public String ot_code;
    public String name;
    public String title;
    public String description;
    public String price;
    public String base_price;
    public String currency;
    public int position;

    public OrderTotal() {
    }

    /**
     * A null object leaves every field at its default: null strings and position 0. In a present
     * object, missing text keys become empty text, and a missing or non-numeric position becomes
     * 0.
     */
    public OrderTotal(JSONObject json) {
        if (json == null) {
            return;
        }
        ot_id = json.optString("ot_id");
        ot_code = json.optString("ot_code");
        name = json.optString("name");
        title = json.optString("title");
        description = json.optString("description");
        price = json.optString("price");
        base_price = json.optString("base_price");
        currency = json.optString("currency");
        position = json.optInt("position");
    }
}
