/*
 * Deletes an unpaid draft order by its pre-order number and returns the server's message string.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 删除未付款的草稿订单
 */
public class OrderDeleteDraftOderRequest extends ZeusJsonObjectRequest {

    public OrderDeleteDraftOderRequest(final RequestResultListener listener) {
        super(RequestType.TYPE_ORDER_DELETE_DRAFT_ORDER_GET, listener);
    }

    public void get(String preOrderId) {

        // 订单预编号
        addRequiredParam("pre_order_id", preOrderId);
        // The session key comes from the two-argument AppUtil.handleSessionKey overload, unlike
        // the three-argument call in the other Zeus order requests here.
        final String sessionkey = AppUtil.handleSessionKey(0, null);
        addRequiredParam("sessionkey", sessionkey);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object jsobj) {

        try {
            final JSONObject jsonObject = (JSONObject) jsobj;
            // A missing message gives an empty string; a null or non-object reply throws and falls
            // through to return null.
            return jsonObject.optString("message");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    @Override
    public String getRequestMethod() {
        return "/orders/deleteDraftOrder";
    }

}
