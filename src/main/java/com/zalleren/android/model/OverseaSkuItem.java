/*
 * Holds the shipping time, method, stock range and warehouse group for one overseas SKU; the
 * boolean constructor presets hideProcessingTime, which otherwise starts false.
 */
package com.zalleren.android.model;

import java.io.Serializable;

public class OverseaSkuItem implements Serializable {
    public String time;
    public String shippingTime;
    public String shippingMethod;
    public int stockQuantityMin;
    public int stockQuantityMax;
    public int warehouseGroupId;
    public boolean hideProcessingTime = false;

    public OverseaSkuItem(){
        super();
    }

    public OverseaSkuItem(boolean hide) {
        super();
        hideProcessingTime = hide;
    }
}
