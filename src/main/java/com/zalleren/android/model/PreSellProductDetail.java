package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A pre-sale product's price and sales progress.
 */
public class PreSellProductDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    public String progress;
    public double price;
    public double priceDiscount;
}
