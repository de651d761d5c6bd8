/*
 * Reports a completed online payment for one order and pairs the server's reply with the Order the
 * caller supplied. get stores that order on the request before sending, and parseSuccessResult
 * reads it back. The same request instance therefore carries the order across the network round
 * trip.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

/**
 * Notify Vela that order payment has succeeded.
 *
 */

public class OrderOnlinePaymentRequest extends VelaJsonObjectRequest {
    public Order mCurrentOrder;

    public OrderOnlinePaymentRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ORDER_ONLINEPAY_COMPLETE_GET, listener);
        setSid();
    }

    public void get(String orderId, Order order) {
        // Kept so the success result can hand back the order, since the reply itself is passed on
        // unparsed.
        mCurrentOrder = order;
        addRequiredParam("order_id", orderId);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object resultObj) {
        OrderOnlinePaymentResult result = new OrderOnlinePaymentResult();
        result.setOrder(mCurrentOrder);
        result.setResult(resultObj);
        return result;
    }

    @Override
    public String getRequestMethod() {
        return "vela.order.onlinepayment.complete";
    }

    /**
     * Holder given to the listener, carrying the order passed to get and the raw response object.
     */
    public static final class OrderOnlinePaymentResult {
        public Order order;
        public Object result;

        public Order getOrder() {
            return order;
        }

        public Object getResult() {
            return result;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setResult(Object result) {
            this.result = result;
        }
    }
}
