/*
 * Requests the products for a set of viewed items and returns them as a NarrowSearchResult with
 * some products filtered out. The constructor adds country params; get adds view_items, an
 * optional fields value and the shipping-decouple param, then sends through HttpManager.
 * parseSuccessResult turns each entry of "items" into a ProductInfo and keeps only those that pass
 * the AppUtil checks.
 */
package com.zalleren.android.request.boughttogether;

import android.text.TextUtils;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentlyViewGetRequest extends ZeusJsonObjectRequest {

    public RecentlyViewGetRequest(RequestResultListener l) {
        super(RequestType.TYPE_BOUGHTTOGETHERS_RECENTLYVIEW_GET, l);
        addCountryOptionalParams();   
    }

    @Override
    public String getRequestMethod() {
        return "/boughttogethers/recentlyview/get";
    }

    public void get(String view_items, String fields) {
        addOptionalParam("view_items", view_items);
        // fields is sent only when non-empty, so null or "" leaves it out.
        if(!TextUtils.isEmpty(fields)){
            addOptionalParam("fields",fields);
        }
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object obj) {
        NarrowSearchResult result = null;
        try {
            result = new NarrowSearchResult();
            JSONObject jsonObject = (JSONObject) obj;
            JSONArray resultArray = jsonObject.optJSONArray("items");
            // A missing or empty items array yields null rather than an empty result, so listeners
            // must handle null.
            if (resultArray == null) {
                return null;
            }
            int length = resultArray.length();
            if (length == 0) {
                return null;
            }
            ProductInfo info;
            for (int i = 0; i < length; i++) {

                JSONObject item = resultArray.optJSONObject(i);
                info = ProductInfo.parseItem(item);

                // Products that AppUtil flags as nudity, or as out of stock or sold out, are
                // dropped. total still comes from total_results, so it can exceed the number of
                // kept items.
                if (!AppUtil.isNudityProduct(info) && !AppUtil.isOutofStockOrSoldOut(info)) {

                    result.productItems.add(info);
                }

            }
            result.total = jsonObject.optString("total_results");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

}
