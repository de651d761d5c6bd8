/*
 * Serializable shipping option that adds a validity flag, a quantity and a per-item info list to
 * the usual id, code, text, price and sort fields.
 */
package com.zalleren.android.model.CheckOut;

import java.io.Serializable;
import java.util.ArrayList;

public class ZeusShippingMethod implements Serializable {

    public String sm_id;
    public String sm_code;
    public String title;
    public String description;

    public String currency;

    public String price;
    public String base_price;
    public String discount;

    public boolean valid;

    public int qty;

    public String sort_order;

    public ArrayList<ZeusShippingItemInfo> mShippingItemInfoList;

    /**
     * Creates the item info list empty, so callers can add to it without a null check.
     */
    public ZeusShippingMethod() {
        mShippingItemInfoList = new ArrayList<>();
    }

}
