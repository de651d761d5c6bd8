/*
 * Loads one page of new arrivals for a category, dropping products flagged as nudity or as out of
 * stock or sold out. The rest are returned with the raw total_results string in a
 * NarrowSearchResult, or null if parsing failed.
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

/**
 * New arrivals request.
 *
 */
public class NewArrivalRequest extends VelaJsonObjectRequest {

    public NewArrivalRequest(RequestResultListener listener) {
        super(RequestType.TYPE_RECOMMEND_NEWARRIVALS_GET, listener);
        setSid();
    }

    /**
     * Sets the parameters and queues the request, as the best deals and free shipping requests do.
     */
    public void get(String cid, int pageNo, int pageSize, String fields) {

        // cid, page_no and page_size are always added; fields is added only when it is neither
        // null nor empty.
        addRequiredParam("cid", cid);
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();

        if (!TextUtils.isEmpty(fields))
            addRequiredParam("fields", fields);

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        NarrowSearchResult narrowResult = new NarrowSearchResult();

        try {
            JSONObject jsonObject = (JSONObject) response;
            // When new_arrivals_items is absent, products is null; the loop then throws, and the
            // catch returns null rather than an empty result.
            JSONArray products = jsonObject.optJSONArray("new_arrivals_items");
            for (int i = 0; i < products.length(); i++) {

                ProductInfo productData = ProductInfo.parseItem(products.optJSONObject(i));
                if (!AppUtil.isNudityProduct(productData) && !AppUtil.isOutofStockOrSoldOut(productData))
                    narrowResult.productItems.add(productData);
            }

            // total_results counts before this filter, so a page can hold fewer products than the
            // total suggests.
            narrowResult.total = jsonObject.optString("total_results");

            return narrowResult;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.recommend.newarrivals.get";
    }
}
