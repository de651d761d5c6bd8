/*
 * Holds a product-page message bubble, a customer photo and a content text, read from JSON by the
 * static parseItem.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A message bubble shown on a product page (who bought it).
 */
public class ProductDetailBubbleMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    public String customerPhoto;
    public String content;

    /**
     * Returns null for a null object, so callers must check the result; keys missing from a
     * present object become empty text.
     */
    public static ProductDetailBubbleMsg parseItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProductDetailBubbleMsg item = new ProductDetailBubbleMsg();
        item.customerPhoto = json.optString("customerPhoto");
        item.content = json.optString("content");
        return item;
    }
}
