/*
 * Holds one block of a product detail page, a type key, type name and description, read from JSON
 * by the static parseItem.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * One block of a product's detail page.
 */
public class ProductDetailBlock implements Serializable {
    private static final long serialVersionUID = 1L;

    public String block_type_key;
    public String block_type_name;
    public String block_desc;

    /**
     * Returns null for a null object instead of an empty block, so callers must check the result;
     * keys missing from a present object become empty text.
     */
    public static ProductDetailBlock parseItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProductDetailBlock item = new ProductDetailBlock();
        item.block_type_key = json.optString("block_type_key");
        item.block_type_name = json.optString("block_type_name");
        item.block_desc = json.optString("block_desc");
        return item;
    }
}
