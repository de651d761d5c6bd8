/*
 * Describes one product offered in a buy-together set, with its prices, discount and a selection
 * flag. It is built either field by field or from a JSON object by parseItem.
 */
package com.zalleren.android.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductBuyTogetherItem implements Serializable {
    public String attributes;
    public int discount;
    public boolean is_discount;
    public String item_id;
    public String item_name;
    public String main_img_url;
    public double original_price = 0;
    public double sale_price = 0;
    public boolean isSelected = false;

    public ProductBuyTogetherItem(String attributes, int discount, boolean is_discount, String item_id, String item_name, String main_img_url, double original_price, double sale_price, boolean isSelected) {
        this.attributes = attributes;
        this.discount = discount;
        this.is_discount = is_discount;
        this.item_id = item_id;
        this.item_name = item_name;
        this.main_img_url = main_img_url;
        this.original_price = original_price;
        this.sale_price = sale_price;
        this.isSelected = isSelected;
    }

    public ProductBuyTogetherItem() {
    }

    public static ProductBuyTogetherItem parseItem(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        // Missing keys fall back to org.json defaults: empty strings, a discount of 0, is_discount
        // false, and NaN for both prices, which replaces their 0 defaults. isSelected is not read
        // from JSON and stays false.
        ProductBuyTogetherItem productItem = new ProductBuyTogetherItem();
        productItem.attributes = obj.optString("attributes");
        productItem.item_name = obj.optString("item_name");
        productItem.discount = obj.optInt("discount");
        productItem.is_discount = obj.optBoolean("is_discount");
        productItem.item_id = obj.optString("item_id");
        productItem.main_img_url = obj.optString("main_img_url");
        productItem.original_price = obj.optDouble("original_price");
        productItem.sale_price = obj.optDouble("sale_price");
        return productItem;
    }
}
