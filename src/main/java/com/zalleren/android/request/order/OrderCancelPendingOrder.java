/*
 * Cancels an unpaid order by order id, sending the session key from AppUtil. Calling get with an
 * Order stores it in mOrder, and parseSuccessResult then hands back that same Order instead of the
 * server message; calling get with only an id returns the message string.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 取消未付款的订单
 */
public class OrderCancelPendingOrder extends ZeusJsonObjectRequest {
    /**
     * Set only by get(Order) and never cleared, so once set, every later parse on this instance
     * returns it.
     */
    public Order mOrder;

    public OrderCancelPendingOrder(final RequestResultListener listener) {
        super(RequestType.TYPE_ORDER_DELETE_DRAFT_ORDER_GET, listener);
    }

    public void get(String preOrderId) {
        final String sessionkey = AppUtil.handleSessionKey(null, 0, "");
        // 订单id
        addRequiredParam("order_id", preOrderId);
        addRequiredParam("sessionkey", sessionkey);

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object jsobj) {
        if (mOrder != null) {
            return mOrder;
        }

        try {
            // If the reply is null or not an object, the exception is caught and null is returned.
            final JSONObject jsonObject = (JSONObject) jsobj;
            return jsonObject.optString("message");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    public void get(final Order order) {
        // A null order sends nothing and leaves mOrder as it was.
        if (order == null) {
            return;
        }
        mOrder = order;
        get(order.order_id);
    }

    @Override
    public String getRequestMethod() {
        return "/orders/cancelPendingOrder";
    }

}
