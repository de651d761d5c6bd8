/*
 * Reads one second- or third-level category from JSON through parseData, copying its text fields
 * and turning the image array into a String array.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A second- or third-level category of the category page.
 */
public class CategorySecondThreeFloorRequestBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String category_id;
    public String category_name;
    public String category_image_url;
    public String product_count;
    public String link_url;
    public String[] category_muti_images_url;

    /**
     * Unlike the parsers that build an empty object, this returns null for a null json, so the
     * result must be checked before use.
     */
    public static CategorySecondThreeFloorRequestBean parseData(JSONObject json) {
        if (json == null) {
            return null;
        }
        CategorySecondThreeFloorRequestBean item = new CategorySecondThreeFloorRequestBean();
        item.category_id = json.optString("category_id");
        item.category_name = json.optString("category_name");
        item.category_image_url = json.optString("category_image_url");
        item.product_count = json.optString("product_count");
        item.link_url = json.optString("link_url");
        // When the image array is missing, category_muti_images_url stays null rather than empty.
        // When it is present, the array has the same length, so two URLs give a two-element array.
        JSONArray images = json.optJSONArray("category_muti_images_url");
        if (images != null) {
            item.category_muti_images_url = new String[images.length()];
            for (int i = 0; i < images.length(); i++) {
                item.category_muti_images_url[i] = images.optString(i);
            }
        }
        return item;
    }
}
