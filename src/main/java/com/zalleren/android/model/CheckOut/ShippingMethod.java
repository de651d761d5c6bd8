/*
 * Serializable shipping option with id, code, text, price, base price, discount, currency and sort
 * order, all held as strings.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;

public class ShippingMethod implements Serializable {
    public String sm_id;
    public String sm_code;
    public String title;
    public String description;

    public String price;
    public String base_price;
    public String discount;

    public String currency;
    public String sort_order;

}
