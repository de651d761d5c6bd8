/*
 * Fetches the flash-sale navigation categories, optionally narrowed by a category id, and hands
 * the JSON reply to DealsSalesCategoryModel.
 */
package com.zalleren.android.request.flashSales.newRequest;

import com.zalleren.android.entity.deals.DealsSalesCategoryModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class NewSalesProductCategoryRequest extends ZeusJsonObjectRequest {

    public NewSalesProductCategoryRequest(RequestResultListener listener) {
        super(RequestType.TYPE_FLASHSALE_MENU_GET, listener);
    }

    public void get(String cid) {
        addOptionalParam("cid", cid);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jo = (JSONObject) response;
        // All field parsing happens in the model; the cast assumes the reply is a JSONObject.
        return new DealsSalesCategoryModel(jo);
    }

    @Override
    public String getRequestMethod() {
        return "/categories/NavCategoriesGet";
    }
}
