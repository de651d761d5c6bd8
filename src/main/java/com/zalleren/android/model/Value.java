/*
 * Holds one SKU option value: its ids, image, name, price and quantity as strings, plus status
 * fields and an optional size chart item. toString prints all of them.
 */
package com.zalleren.android.model;

import java.io.Serializable;

public class Value implements Serializable {
    public String value_id;
    public String sku_id;
    public String sku_img;
    public String name;
    public String title;
    public String price;
    public String quantity;
    /**
     * Left at 0 unless a caller sets it.
     */
    public int image_position;

    /**
     * Availability is kept as the text "false" rather than a boolean, so callers compare strings.
     */
    public String unavailable = "false";

    /**
     * mSkuButtonStatus and mType both default to 1; nothing in this class gives other values a
     * meaning.
     */
    public int mSkuButtonStatus = 1;

    public int mType = 1;
    public SkuSizeChartItem mSkuSizeChartItem;

    @Override
    public String toString() {
        return "Value{"
                + "value_id='"
                + value_id
                + '\''
                + ", sku_id='"
                + sku_id
                + '\''
                + ", sku_img='"
                + sku_img
                + '\''
                + ", name='"
                + name
                + '\''
                + ", title='"
                + title
                + '\''
                + ", price='"
                + price
                + '\''
                + ", quantity='"
                + quantity
                + '\''
                + ", image_position="
                + image_position
                + ", unavailable='"
                + unavailable
                + '\''
                + ", mSkuButtonStatus="
                + mSkuButtonStatus
                + ", mType="
                + mType
                + ", mSkuSizeChartItem="
                + mSkuSizeChartItem
                + '}';
    }
}
