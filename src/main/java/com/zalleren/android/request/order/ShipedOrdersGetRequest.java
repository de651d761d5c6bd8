/*
 * Fetches a page of orders with vela.orders.get and keeps only the orders whose first
 * latest-status entry equals the app's shipped-order label. get sends page number, page size and
 * the shipping parameter. Filtering happens in parseSuccessResult after the page arrives, so the
 * returned list can be shorter than the requested page size.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * get shiped  orders
 *
 */
public class ShipedOrdersGetRequest extends OrdersGetRequest {

    public ShipedOrdersGetRequest(RequestResultListener listener) {
        super(listener);
        setSid();
    }

    /**
     * get orders
     *
     * @param pageNo shiped order page_no
     */
    @Override
    public void get(int pageNo, int pageSize) {

        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object resultObj) {
        // An exception while parsing any order, or an absent orders array, discards the page and
        // returns null.
        try {
            JSONObject jsonResult = (JSONObject) resultObj;
            JSONArray jsonarray = jsonResult.optJSONArray("orders");
            List<Order> list = new ArrayList<Order>();

            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                Order order = new Order(jsonobject);
                // The status is compared exactly against a string resource, so a different text
                // from the server leaves that order out.
                if (BoxApplication.getInstance().getString(R.string.orderTypeShiped).equals(order.order_latest_status.get(0)))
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
