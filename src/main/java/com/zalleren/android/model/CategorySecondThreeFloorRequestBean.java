package com.zalleren.android.model;

import java.io.Serializable;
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

    public static CategorySecondThreeFloorRequestBean parseData(JSONObject json) {
        if (json == null) {
            return null;
        }
        CategorySecondThreeFloorRequestBean item = new CategorySecondThreeFloorRequestBean();
        item.category_id = json.optString("category_id");
        item.category_name = json.optString("category_name");
        item.category_image_url = json.optString("category_image_url");
        item.product_count = json.optString("product_count");
        return item;
    }
}
