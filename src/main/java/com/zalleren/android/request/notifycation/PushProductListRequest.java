/*
 * Fetches the products linked to a notification message and returns them as a NarrowSearchResult
 * holding a filtered product list and a total. get adds the message id, and optionally the media,
 * then dispatches the request; parseSuccessResult reads the items array from the reply.
 */
package com.zalleren.android.request.notifycation;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushProductListRequest extends ZeusJsonObjectRequest {

    public PushProductListRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ITEMS_NOTIFICATION_PRODUCT_LIST_GET, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/items/getItemsListByMsgId";
    }

    /**
     * Adds msg_media and then delegates, so both parameters go out in one request.
     */
    public void get(String msg_id, String msg_media) {
        addRequiredParam("msg_media", msg_media);
        get(msg_id);
    }

    public void get(String msg_id) {
        addUseShippingDecoupleParam();
        addRequiredParam("msg_id", msg_id);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jObject = null;
        NarrowSearchResult searchResult = new NarrowSearchResult();
        // Total starts as "0" so that each early return reports zero products.
        searchResult.total = String.valueOf(0);

        // A null reply, a missing items array or an empty one each return the empty result rather
        // than null.
        if (result == null) {
            return searchResult;
        }

        try {
            jObject = (JSONObject) result;
            JSONArray jItemArray = jObject.optJSONArray("items");
            if (jItemArray == null) {
                return searchResult;
            }

            int size = jItemArray.length();
            ArrayList<ProductInfo> items = new ArrayList<ProductInfo>(size);

            if (0 == size) {
                return searchResult;
            }

            for (int i = 0; i < size; i++) {
                JSONObject jitem = jItemArray.optJSONObject(i);
                ProductInfo item = ProductInfo.parseItem(jitem);
                // Products that either AppUtil check flags are skipped, so productItems may hold
                // fewer entries than the reply.
                if (AppUtil.isNudityProduct(item) || AppUtil.isOutofStockOrSoldOut(item)) {
                    continue;
                }
                searchResult.productItems.add(item);
            }

            // Without total_results, the total stays "0" even when products were added.
            if (jObject.has("total_results")) {
                searchResult.total = jObject.optString("total_results");
            }
            return searchResult;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
