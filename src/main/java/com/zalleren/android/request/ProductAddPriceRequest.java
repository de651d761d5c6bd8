package com.zalleren.android.request;

import org.json.JSONObject;

/**
 * Asks the extra price of a custom sku of an item; the answer is the added price as text.
 */
public class ProductAddPriceRequest extends ZeusJsonObjectRequest {

    public ProductAddPriceRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ZUES_ITEM_PRICE_FOR_CUSTOME_GET, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/price/itemPrice/get";
    }

    public void get(String itemId, String attributes) {
        addRequiredParam("product_id", itemId);
        addRequiredParam("attributes", attributes);
        addRequiredParam("is_attributes_price", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        if (result instanceof JSONObject) {
            return ((JSONObject) result).optString("attributes_price", "0");
        }
        return null;
    }
}
