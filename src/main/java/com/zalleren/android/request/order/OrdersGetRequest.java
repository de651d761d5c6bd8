/*
 * Requests the current user's orders through vela.orders.get and parses the orders array into
 * Order objects. The one-argument constructor builds an unfiltered request. The two-argument one
 * adds a fixed status filter and an optional pageFrom flag, and can cap the parsed list at three
 * orders. Subclasses reuse the listener wiring and request method and override get or
 * parseSuccessResult. getPenddingOrderInWeek calls get virtually, so a subclass override of get
 * also serves it.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.featureAB.FeatureABValueManager;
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
 * get current user's orders
 *
 */
public class OrdersGetRequest extends VelaJsonObjectRequest {

    /**
     * When true, parseSuccessResult keeps only the first three orders in the response.
     */
    public boolean mIsGetPengdingOrder = false;

    public OrdersGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ORDER_ORDERS_GET, listener);
        setSid();
    }

    public OrdersGetRequest(RequestResultListener listener, boolean isGetPengdingOrder) {
        this(listener);
        // The filter values are sent together as one comma-separated string.
        addRequiredParam("status_ids", "1,26,27");
        // pageFrom is sent only when the feature switch reports the new order flow.
        if (FeatureABValueManager.isNewOrder()) {
            addRequiredParam("pageFrom", 1);
        }
        mIsGetPengdingOrder = isGetPengdingOrder;
    }

    /**
     * get orders  get all status
     *
     * @param pageNo page_no
     */
    public void get(int pageNo, int pageSize) {
        addRequiredParam("page_no", pageNo);
        addRequiredParam("page_size", pageSize);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    public void getPenddingOrderInWeek(int pageNo, int pageSize) {

        // Added before get so that it goes out with the paging parameters in the same request.
        addRequiredParam("days_limit", "7");
        get(pageNo, pageSize);

    }

    @Override
    public Object parseSuccessResult(Object resultObj) {
        try {
            // Any exception while parsing, including a missing orders array, returns null rather
            // than a partial list.
            JSONObject jsonResult = (JSONObject) resultObj;
            JSONArray jsonarray = jsonResult.optJSONArray("orders");
            List<Order> list = new ArrayList<Order>();
            // Example: with five orders in the response, max reaches 3 after the third add and the
            // loop breaks, returning three orders. With two orders, the loop ends on its own and
            // returns two.
            if (mIsGetPengdingOrder) {
                int max = 0;
                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.optJSONObject(i);

                    Order order = new Order(jsonobject);
                    list.add(order);
                    if (++max >= 3) {
                        break;
                    }
                }
                return list;
            }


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
