/*
 * Holds the code, amount and expiry date of a coupon, all three kept as text exactly as read from
 * JSON.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A coupon used on an order.
 */
public class Coupon implements Serializable {
    private static final long serialVersionUID = 1L;

    public String coupon_code;
    public String coupon_amount;
    public String coupon_expire_date;

    public Coupon() {
    }

    /**
     * A null object leaves all three fields null; in a present object, a missing key gives empty
     * text for that field.
     */
    public Coupon(JSONObject json) {
        if (json == null) {
            return;
        }
        coupon_code = json.optString("coupon_code");
        coupon_amount = json.optString("coupon_amount");
        coupon_expire_date = json.optString("coupon_expire_date");
    }
}
