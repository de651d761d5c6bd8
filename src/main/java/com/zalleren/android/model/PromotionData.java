/*
 * Parses home-page promotion entries from JSON and keeps three promotion lists. parsePromotionItem
 * is static and builds a single PromotionItem from flat keys, two optional nested objects and up
 * to four images. It does not add anything to the three lists, so callers fill those themselves.
 */
package com.zalleren.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home page promotion data model
 */

public class PromotionData {

    /**
     * All three lists start empty rather than null, so callers can iterate them without a null
     * check.
     */
    public ArrayList<PromotionItem> current_sales_list = new ArrayList<PromotionItem>();
    public ArrayList<PromotionItem> yesterday_list = new ArrayList<PromotionItem>();
    public ArrayList<PromotionItem> ending_soon_list = new ArrayList<PromotionItem>();

    public static PromotionItem parsePromotionItem(JSONObject jsonObj) {
        if (jsonObj == null) {
            // Null input returns null, so callers adding results to a list must skip nulls.
            return null;
        }

        PromotionItem promotionItem = new PromotionItem();
        promotionItem.display_text = jsonObj.optString("display_text");
        // The JSON key is categories_name while the field is category_name; renaming either side
        // breaks the mapping.
        promotionItem.category_name = jsonObj.optString("categories_name");
        promotionItem.cid = jsonObj.optString("cid");
        promotionItem.flash_sales_logo = jsonObj.optString("flash_sales_logo");
        promotionItem.backgroud_image = jsonObj.optString("backgroud_image");
        promotionItem.discount_show_type = jsonObj.optString("discount_show_type");
        promotionItem.discount_show_value = jsonObj.optString("discount_show_value");
        promotionItem.discount_show_min = jsonObj.optString("discount_show_min");
        promotionItem.discount_show_max = jsonObj.optString("discount_show_max");
        promotionItem.discount_value = jsonObj.optString("discount_value");
        promotionItem.discount_text = jsonObj.optString("discount_text");
        promotionItem.sale_ends_text = jsonObj.optString("sale_ends_text");
        promotionItem.display_date_range = jsonObj.optString("display_date_range");
        // Start and end times stay as strings and are not parsed into numbers here.
        promotionItem.start_time = jsonObj.optString("start_time");
        promotionItem.end_time = jsonObj.optString("end_time");
        // hyaline_image and superscript are optional; a missing one leaves its fields null.
        JSONObject hyalineLayer = jsonObj.optJSONObject("hyaline_image");
        if (hyalineLayer != null) {
            // The JSON key is background_color while the field keeps its own spelling; only the
            // key string decides what is read.
            promotionItem.backgroud_color = hyalineLayer.optString("background_color");
            promotionItem.recommend_image = hyalineLayer.optString("image_url");
        }
        JSONObject superScript = jsonObj.optJSONObject("superscript");
        if (superScript != null) {
            promotionItem.super_sale_text = superScript.optString("text");
            promotionItem.super_sale_name = superScript.optString("name");
        }
        // Only the first four array elements are read and the rest are ignored. Each slot stays
        // null when its element is missing, is not an object or lacks image_url: a two-element
        // array fills muti_image1 and muti_image2 and leaves the other two null.
        if (jsonObj.has("category_muti_images")) {
            JSONArray images = jsonObj.optJSONArray("category_muti_images");
            if (images != null) {
                // optJSONObject returns null for an index past the end, so short arrays need no
                // length check.
                JSONObject image1 = images.optJSONObject(0);
                if (image1 != null && image1.has("image_url")) {
                    promotionItem.muti_image1 = image1.optString("image_url");
                }
                JSONObject image2 = images.optJSONObject(1);
                if (image2 != null && image2.has("image_url")) {
                    promotionItem.muti_image2 = image2.optString("image_url");
                }
                JSONObject image3 = images.optJSONObject(2);
                if (image3 != null && image3.has("image_url")) {
                    promotionItem.muti_image3 = image3.optString("image_url");
                }
                JSONObject image4 = images.optJSONObject(3);
                if (image4 != null && image4.has("image_url")) {
                    promotionItem.muti_image4 = image4.optString("image_url");
                }
            }
        }
        return promotionItem;
    }
}
