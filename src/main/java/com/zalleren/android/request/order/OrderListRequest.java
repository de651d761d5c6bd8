/*
 * Fetches a page of the user's orders through the vela.orders.get method and turns the orders
 * array in the response into a list of Order objects. The caller builds the request with a
 * listener, then calls get or getPendingOrder, which set the paging parameters and hand the
 * request to HttpManager. The parsed list later reaches the listener through parseSuccessResult.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * get orders
 *
 */
public class OrderListRequest extends VelaJsonObjectRequest {

    public OrderListRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ORDER_ORDERS_GET, listener);
        setSid();
    }

    /**
     * get orders
     *
     * @param status_type   order status filter, only sent when greater than 0
     * @param page_no       page number
     * @param page_size     number of orders per page
     */
    public void get(int status_type, int page_no, int page_size) {

        // Zero or a negative value means no status filter, so the parameter is left out.
        if (status_type > 0)
            addRequiredParam("status_type", status_type);
        addRequiredParam("page_no", page_no);
        addRequiredParam("page_size", page_size);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    /**
     * Traces as status_type 1, page_no 1 and page_size 1, so at most one order with status 1 is
     * requested.
     */
    public void getPendingOrder(){
        get(1, 1, 1);
    }



    @Override
    public Object parseSuccessResult(Object resultObj) {
        // Any exception while reading the response or building an Order returns null instead of a
        // partial list. This includes a missing orders array, because optJSONArray then returns
        // null.
        try {
            JSONObject jsonResult = (JSONObject) resultObj;
            JSONArray jsonarray = jsonResult.optJSONArray("orders");
            List<Order> list = new ArrayList<Order>();
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                Order order = new Order(jsonobject);
                list.add(order);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.orders.get";
    }
}
