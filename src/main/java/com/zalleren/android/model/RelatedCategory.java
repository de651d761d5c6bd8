/*
 * Holds a related category's id, name and image as text, read from JSON by the static parseDate.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A category related to the one shown.
 */
public class RelatedCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    public String categories_id;
    public String categories_name;
    public String categories_img;

    /**
     * Returns null for a null object, so callers must check the result; keys missing from a
     * present object become empty text.
     */
    public static RelatedCategory parseDate(JSONObject json) {
        if (json == null) {
            return null;
        }
        RelatedCategory item = new RelatedCategory();
        item.categories_id = json.optString("categories_id");
        item.categories_name = json.optString("categories_name");
        item.categories_img = json.optString("categories_img");
        return item;
    }
}
