/*
 * Fetches recommended products for a given order, page by page, keeping only those that pass the
 * nudity and stock filters. get() stores the order id first because getRequestMethod builds the
 * path from it.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单页推荐商品请求
 */
public class OrderRecommendRequest extends ZeusJsonObjectRequest {

    /**
     * Set only by get(). getRequestMethod reads it to form the path.
     */
    public String mOrderId;

    public OrderRecommendRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ORDER_RECOMMEND_GET, requestResultListener);
    }

    public void get(String orderId, int pageNo, int pageSize) {
        // Assigned before HttpManager is called, so a path such as "/orders/123/recommend" is
        // ready when the request is built.
        mOrderId = orderId;

        addRequiredParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        addRequiredParam("orderId", orderId);
        addRequiredParam("cust", FileUtil.loadString("prefer_cust"));
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();

        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/orders/" + mOrderId + "/recommend";
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        // A null response gives null, as does any exception during parsing.
        if (responseObject != null) {
            NarrowSearchResult productAdapterList = new NarrowSearchResult();
            try {
                JSONObject resultJson = (JSONObject) responseObject;

                JSONArray recommendProductArray = resultJson
                        .optJSONArray("recommends");
                // A missing "recommends" array gives null, while an empty array gives an empty
                // result. Callers must handle both cases.
                if (recommendProductArray == null) {
                    return null;
                }
                ProductInfo tmp;
                for (int i = 0; i < recommendProductArray.length(); i++) {
                    tmp = ProductInfo.parseItem(recommendProductArray
                            .optJSONObject(i));
                    if (AppUtil.isNudityProduct(tmp)||AppUtil.isOutofStockOrSoldOut(tmp))
                        continue;
                    productAdapterList.productItems.add(tmp);
                }
                return productAdapterList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
