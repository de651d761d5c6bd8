/*
 * Asks the server for an order's gross profit and writes it into the checkout detail the order
 * came from. post keeps the detail in a field and sends the request. parseSuccessResult later
 * fills that same object and returns it, so post must run before a reply is parsed.
 */
package com.zalleren.android.request.order;

import android.text.TextUtils;

import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class OrderGrossProfitGet extends ZeusJsonObjectRequest {

    /**
     * Shared between post and parseSuccessResult; it stays null if post returns early.
     */
    private CheckoutSuccessDetail mCheckoutSuccessDetail;

    public OrderGrossProfitGet(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ORDER_GROSSPROFIT_GET, requestResultListener);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jobject = (JSONObject) result;
            String gprofit = jobject.optString("grossprofit");

            // When no detail was stored, nothing is written and null is returned.
            if (mCheckoutSuccessDetail != null){
                mCheckoutSuccessDetail.checkout_success_detail.order_ecommerce = gprofit;
            }
            return mCheckoutSuccessDetail;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getRequestMethod() {
        return "/orders/grossprofit";
    }

    public void post(CheckoutSuccessDetail successDetail) {
        String orderId = successDetail.checkout_success_detail.order_id;
        // An empty order id stores nothing and sends no request.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        mCheckoutSuccessDetail = successDetail;
        addRequiredParam("orderId", orderId);
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        // The session key is added only when it is non-empty.
        if (!AppUtil.isEmptyString(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().post(this);

    }

}
