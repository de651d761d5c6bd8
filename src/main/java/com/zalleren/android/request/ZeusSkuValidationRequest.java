package com.zalleren.android.request;

import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.util.GsonUtils;

/**
 * Checks a sku choice of an item and asks its prices; the answer is a SkuValidationInfo.
 */
public class ZeusSkuValidationRequest extends ZeusJsonObjectRequest {

    /** Set by the cart while it edits the sku of a cart item. */
    public boolean mIsEdittingShoppingCartSku = false;

    public ZeusSkuValidationRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ZEUS_SKU_VALIDATION_GET, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/price/itemPrice/get";
    }

    public void get(String itemId, String attributes) {
        addRequiredParam("product_id", itemId);
        addRequiredParam("attributes", attributes);
        addRequiredParam("is_attributes_price", true);
        addRequiredParam("is_promotional_price", true);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(), SkuValidationInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
