/*
 * Turns daily-deals JSON into DealsItemList groups holding DealsItem products. parseItemList reads
 * a category's id and category_url, reworks that URL text, then runs parseItem on each entry of
 * its items array and copies the reworked text into every item's discount_text. Both parsers catch
 * any exception, print it and return whatever was filled so far. Nothing in this class adds to
 * items_list.
 */
package com.zalleren.android.entity.deals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每日闪购数据
 */
public class DailyDealsData {
    public ArrayList<DealsItemList> items_list = new ArrayList<DailyDealsData.DealsItemList>();

    public DailyDealsData() {
    }

    public static DealsItemList parseItemList(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DealsItemList item = new DealsItemList();
        try {
            item.category_id = jsonObject.optString("category_id");
            item.category_url = jsonObject.optString("category_url");
            // Only a value containing a hyphen is reworked: each hyphen becomes a percent sign
            // plus a space and the whole text is uppercased, e.g. 50-off becomes 50% OFF.
            if (item.category_url.contains("-")) {
                item.category_url = item.category_url.replace("-", "% ");
                item.category_url = item.category_url.toUpperCase();
            }

            JSONArray itemJsonArray = jsonObject.optJSONArray("items");
            // A missing or empty items array leaves the group's item list empty.
            if (itemJsonArray != null && itemJsonArray.length() > 0) {
                int count = itemJsonArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject product = itemJsonArray.optJSONObject(i);
                    DealsItem di = parseItem(product);
                    di.discount_text = item.category_url;
                    item.items.add(di);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Null input gives null; missing keys fall back to the optX defaults of 0, false, NaN for
     * doubles and an empty string.
     */
    public static DealsItem parseItem(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DealsItem item = new DealsItem();
        try {
            item.discount = jsonObject.optInt("discount");
            item.favorite_by_user = jsonObject.optBoolean("favorite_by_user");
            item.final_price = jsonObject.optDouble("final_price");
            item.free_shipping = jsonObject.optBoolean("free_shipping");
            item.item_status = jsonObject.optString("item_status");
            item.listing_price = jsonObject.optDouble("listing_price");
            item.product_img = jsonObject.optString("product_image");
            item.product_id = jsonObject.optString("products_id");
            item.product_name = jsonObject.optString("products_name");

            // The times come from the nested super_sale object and are read last, so a failure
            // here keeps the flat fields already set.
            JSONObject superSaleJSO = jsonObject.optJSONObject("super_sale");
            item.start_time = superSaleJSO.optLong("start_time");
            item.end_time = superSaleJSO.optLong("end_time");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public static class DealsItemList {
        public String category_id;
        public String category_url;
        public ArrayList<DealsItem> items = new ArrayList<DailyDealsData.DealsItem>();
    }

    public static class DealsItem {
        public int discount;
        public boolean favorite_by_user;
        public double final_price;
        public boolean free_shipping;
        public String item_status;
        public double listing_price;
        public String product_img;
        public String product_id;
        public String product_name;
        public long start_time;
        public long end_time;
        /**
         * Set by parseItemList from its group's category_url, never by parseItem.
         */
        public String discount_text;

    }
}
