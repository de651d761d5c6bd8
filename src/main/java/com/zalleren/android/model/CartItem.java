/*
 * Reads one cart line from a JSON object into public fields. parseCartItem copies the scalar keys
 * with org.json's opt getters, so missing ints become 0, booleans false and strings empty. It then
 * fills the three string lists through addStrings.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One line of a shopping cart or a check-out.
 */
public class CartItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cart_item_id;
    public String cart_item_key;
    public String item_id;
    public String item_name;
    public String item_title;
    public String thumbnail_img_url;
    public String currency;
    public double original_price;
    public double sale_price;
    public double save_price;
    public double total_price;
    public double subSavePrice;
    public int item_qty;
    public int qty_order_min;
    public int qty_order_max;
    public String display_skus;
    public boolean is_discount;
    public int discount;
    public String discount_end_date;
    public boolean is_free_gift;
    public boolean is_special_offer;
    public boolean hasDivider;
    public ArrayList<String> cart_item_icons = new ArrayList<>();
    public ArrayList<String> master_item_keys = new ArrayList<>();
    public ArrayList<String> slave_item_keys = new ArrayList<>();

    /** Reads one cart line; the key lists and icons come from their arrays. */
    public static CartItem parseCartItem(JSONObject json) {
        CartItem item = new CartItem();
        // A null json yields an empty item rather than null, so the result can be used without a
        // null check.
        if (json == null) {
            return item;
        }
        item.cart_item_id = json.optString("cart_item_id");
        item.cart_item_key = json.optString("cart_item_key");
        item.item_id = json.optString("item_id");
        item.item_name = json.optString("item_name");
        item.item_title = json.optString("item_title");
        item.thumbnail_img_url = json.optString("thumbnail_img_url");
        item.currency = json.optString("currency");
        // Prices use an explicit fallback of 0, so a missing or non-numeric price reads as 0.0
        // instead of the NaN that optDouble gives without a fallback.
        item.original_price = json.optDouble("original_price", 0);
        item.sale_price = json.optDouble("sale_price", 0);
        item.save_price = json.optDouble("save_price", 0);
        item.total_price = json.optDouble("total_price", 0);
        item.item_qty = json.optInt("item_qty");
        item.qty_order_min = json.optInt("qty_order_min");
        item.qty_order_max = json.optInt("qty_order_max");
        item.display_skus = json.optString("display_skus");
        item.is_discount = json.optBoolean("is_discount");
        item.discount = json.optInt("discount");
        item.discount_end_date = json.optString("discount_end_date");
        item.is_free_gift = json.optBoolean("is_free_gift");
        item.is_special_offer = json.optBoolean("is_special_offer");
        // subSavePrice and hasDivider are not among the keys read here, so they stay 0 and false
        // after parsing.
        addStrings(json.optJSONArray("cart_item_icons"), item.cart_item_icons);
        addStrings(json.optJSONArray("master_item_keys"), item.master_item_keys);
        addStrings(json.optJSONArray("slave_item_keys"), item.slave_item_keys);
        return item;
    }

    /**
     * Appends each element of array to into as a string and does not clear into first; a null
     * array adds nothing. Example: ["a", 2] appends "a" and "2".
     */
    static void addStrings(JSONArray array, java.util.Collection<String> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            into.add(array.optString(i));
        }
    }
}
