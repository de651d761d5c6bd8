/*
 * Requests the product ids of new arrivals for one category and returns them as a String array.
 */
package com.zalleren.android.request.category;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoriesNewArrivalsZeusRequest extends ZeusJsonObjectRequest {

    public CategoriesNewArrivalsZeusRequest(RequestResultListener callback) {
        super(RequestType.TYPE_CATEGORIES_NEW_ARRIVAL, callback);
    }

    /**
     * 获取ZEUS New Arrivals数据
     * 
     * @param cateId 分类cateId
     */
    public void get(String cateId) {
        addRequiredParam("categoryId", cateId);
        // brandId -1 and count 24 are sent as fixed values with every call.
        addRequiredParam("brandId", -1);
        addRequiredParam("count", 24);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsObject = (JSONObject) result;
        // A null result gives null rather than an empty array.
        if (jsObject == null) {
            return null;
        }

        JSONArray ids = jsObject.optJSONArray("newArrivalProductsId");
        // The array length comes from "total", capped at the length of the ids array;
        // a missing ids array gives an empty result.
        int size = Math.min(jsObject.optInt("total"), ids == null ? 0 : ids.length());
        // For example, total 30 with 24 ids gives size 24, and total 10 with 24 ids keeps only the
        // first 10 ids.
        String[] listResult = new String[size];
        for (int i = 0; i < size; i++) {
            listResult[i] = ids.optString(i);
        }

        return listResult;
    }

    @Override
    public String getRequestMethod() {
        return "/categories/newarrivals";
    }
}
