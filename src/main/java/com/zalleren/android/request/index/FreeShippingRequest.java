/*
 * Loads the home free-shipping list, dropping products flagged as nudity or as out of stock or
 * sold out. The rest are returned with the raw total_results string in a NarrowSearchResult, or
 * null if parsing failed.
 */
package com.zalleren.android.request.index;

import android.text.TextUtils;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreeShippingRequest extends VelaJsonObjectRequest {

    public FreeShippingRequest(RequestResultListener listener) {
        super(RequestType.TYPE_INDEX_FREESHIPPING_GET, listener);
        setSid();
    }

    public void get(String fields) {

        // TextUtils.isEmpty catches both null and "", so no empty fields parameter is ever sent.
        if (!TextUtils.isEmpty(fields))
            addRequiredParam("fields", fields);

        addUseShippingDecoupleParam();

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        NarrowSearchResult narrowResult = new NarrowSearchResult();

        try {
            JSONObject jsonObject = (JSONObject) response;
            // A missing free_shipping_items array gives null here; products.length() then throws,
            // and the catch returns null.
            JSONArray products = jsonObject.optJSONArray("free_shipping_items");
            for (int i = 0; i < products.length(); i++) {

                ProductInfo productData = ProductInfo.parseItem(products.optJSONObject(i));
                if (!AppUtil.isNudityProduct(productData) && !AppUtil.isOutofStockOrSoldOut(productData))
                    narrowResult.productItems.add(productData);
            }

            // The total is not reduced for filtered products, so it may exceed the number kept.
            narrowResult.total = jsonObject.optString("total_results");

            return narrowResult;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.index.freeshipping.get";
    }
}
