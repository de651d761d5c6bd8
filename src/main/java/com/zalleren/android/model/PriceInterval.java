package com.zalleren.android.model;

import java.io.Serializable;

/**
 * One price range of a product list's price filter.
 */
public class PriceInterval implements Serializable {
    private static final long serialVersionUID = 1L;

    public String min_price;
    public String max_price;
    public String currency;
    public String display_text;
    public int count;
    public int sort_order;
}
