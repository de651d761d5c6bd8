/*
 * Loads the home best-deals list and keeps only products that pass both the nudity check and the
 * out-of-stock-or-sold-out check. The kept products go into a NarrowSearchResult along with the
 * raw total_results string. A null result means parsing failed.
 */
package com.zalleren.android.request.index;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Best deals request.
 *
 */
public class BestDealsRequest extends VelaJsonObjectRequest {

    public BestDealsRequest(RequestResultListener listener) {
        super(RequestType.TYPE_INDEX_BESTDEALS_GET, listener);
        setSid();
    }

    public void get(String fields) {

        // Only a null value is skipped; an empty string is still sent, while the free-shipping and
        // new-arrival requests test with TextUtils.isEmpty.
        if (fields != null)
            addRequiredParam("fields", fields);

        addUseShippingDecoupleParam();

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        NarrowSearchResult narrowResult = new NarrowSearchResult();

        try {
            JSONObject jsonObject = (JSONObject) response;
            // When best_deals_items is absent, optJSONArray returns null; the loop then throws,
            // and the catch below makes the method return null.
            JSONArray products = jsonObject.optJSONArray("best_deals_items");
            for (int i = 0; i < products.length(); i++) {

                ProductInfo productData = ProductInfo.parseItem(products.optJSONObject(i));
                if (!AppUtil.isNudityProduct(productData) && !AppUtil.isOutofStockOrSoldOut(productData))
                    narrowResult.productItems.add(productData);
            }

            // Copied as sent, so it can count products that the filter above dropped.
            narrowResult.total = jsonObject.optString("total_results");

            return narrowResult;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.index.bestdeals.get";
    }
}
