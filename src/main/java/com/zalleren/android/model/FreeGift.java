package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A free gift that comes with a product or an order.
 */
public class FreeGift implements Serializable {
    private static final long serialVersionUID = 1L;

    public String item_id;
    public String item_name;
    public String item_url;
    public String main_img_url;
    public String original_price;
    public String sale_price;
    public String discount;
    public String is_discount;
}
