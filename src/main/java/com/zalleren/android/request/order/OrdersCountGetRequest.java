/*
 * Asks the orders endpoint only for per-status counts and reads them into an OrderCountModel. It
 * reuses the parent's request method and listener wiring but replaces the parsing. As a side
 * effect it records in local storage whether the user has preparing or shipped orders, and sends a
 * log message whenever that recorded status changes.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.model.Order.OrderCountModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import org.json.JSONObject;

/**
 * get order counts : preparing, shipped, unpaid, review
 */
public class OrdersCountGetRequest extends OrdersGetRequest {

    public OrdersCountGetRequest(RequestResultListener listener) {
        super(listener);
        setSid();
    }

    public void justGetCount() {

        // Paging is fixed at one order on page one, and parseSuccessResult reads only the
        // top-level count fields.
        addRequiredParam("page_no", 1);
        addRequiredParam("page_size", 1);
        addRequiredParam("just_count", true);
        addUseShippingDecoupleParam();
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object resultObj) {

        OrderCountModel order = new OrderCountModel();

        try {
            JSONObject object = (JSONObject) resultObj;

            // optInt yields 0 for an absent or non-numeric field, so a missing count reads as
            // zero.
            order.preparing = object.optInt("preparing");
            order.shipped = object.optInt("shipped");
            order.unpaid = object.optInt("unpaid");
            order.review = object.optInt("review");

            // stored visit status changes when the user gets or loses preparing/shipped orders
            int first = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1);
            // Example: with nothing saved yet, first defaults to 1, which matches neither 0 nor 2,
            // so the first successful parse always saves and logs. After that, a log is sent only
            // when the user moves between having no preparing or shipped orders and having some.
            int now = 0;
            if (order.preparing + order.shipped > 0) {
                now = 2;
            }

            if (first != now) {
                FileUtil.saveInt(Constants.JUPITER_FIRST_VISIT_STATUS, now);
                JupiterLogUtil.getInstance().sendMsgJupiterLog("about", "", "", "");
            }

        } catch (Exception e) {
            // A parsing failure is swallowed, so the listener still gets the model with whichever
            // fields were set before the failure.
            e.printStackTrace();
        }

        return order;
    }
}
