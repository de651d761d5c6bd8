package com.zalleren.android.model;

import java.io.Serializable;

/**
 * Whether the chosen SKU can be bought, and its prices.
 */
public class SkuValidationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public double price;
    public double promotional_price;
    public double group_buying_price;
    public boolean isSkuValid;
    public String skuValidMessage;
    public boolean mIsEdittingShoppingCartSku;
}
