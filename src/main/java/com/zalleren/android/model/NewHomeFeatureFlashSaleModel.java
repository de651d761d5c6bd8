/*
 * Parses one home-page flash-sale product from JSON, including an optional nested product object
 * from which it also takes a small image URL. Missing strings become "" and missing times 0.
 */
package com.zalleren.android.model;

import org.json.JSONObject;

/**
 * Home page flash sale data model
 */

public class NewHomeFeatureFlashSaleModel {

    public String productId;
    public String productName;
    public String categoryId;
    public String productImage;
    public String productUrl;
    public long endTime;
    public long startTime;

    public ProductInfo product;
    public String item_temp_img_url;


    public static NewHomeFeatureFlashSaleModel parseFlashSale(JSONObject jsonObj) {
        if (jsonObj == null) {
            // Null input gives null rather than an empty model.
            return null;
        }

        NewHomeFeatureFlashSaleModel promotionItem = new NewHomeFeatureFlashSaleModel();
        promotionItem.productId = jsonObj.optString("productId");
        promotionItem.categoryId = jsonObj.optString("categoryId");
        promotionItem.productImage = jsonObj.optString("productImage");
        promotionItem.productName = jsonObj.optString("productName");
        promotionItem.productUrl = jsonObj.optString("productUrl");
        // optLong returns 0 for a missing or non-numeric value, so a 0 start or end time means the
        // JSON gave none.
        promotionItem.startTime = jsonObj.optLong("startTime");
        promotionItem.endTime = jsonObj.optLong("endTime");

        // The key alone is not enough: if it holds a non-object, product stays null and the image
        // URL is skipped.
        if (jsonObj.has("productRetrenchedInfoDto")) {
            JSONObject product = jsonObj.optJSONObject("productRetrenchedInfoDto");
            if (product != null) {
                promotionItem.product = ProductInfo.parseItem(product);
                // item_temp_img_url stays null if imageUrlDto is missing or is not an object.
                if (product.optJSONObject("imageUrlDto") != null) {
                    promotionItem.item_temp_img_url = product.optJSONObject("imageUrlDto").optString("smallImageUrl");
                }
            }
        }

        return promotionItem;
    }

    /**
     * Never set by parseFlashSale; it starts false for every parsed item.
     */
    public boolean isFooter = false;
}
