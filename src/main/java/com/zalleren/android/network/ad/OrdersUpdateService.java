/*
 * Posts an order-status update with the order id, a month channel id, a channel id fixed at 0, a
 * notify flag, and a session key when one is available. The reply body is not parsed.
 */
package com.zalleren.android.network.ad;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

/**
 * 订单状态更新接口
 */
public class OrdersUpdateService extends ZeusJsonObjectRequest {

    public OrdersUpdateService(RequestResultListener relayTaskStatusListener) {
        super(RequestType.TYPE_NONE, relayTaskStatusListener);
    }


    public void get(String orderId, String monthChannelId) {
        String sessionKey = "";

        addRequiredParam("orderId", orderId);
        addRequiredParam("channelId", 0);
        addRequiredParam("monthChannelId", monthChannelId);
        addRequiredParam("notify", true);
        // handleSessionKey receives null, 0 and an empty string; the key is sent only if the
        // result is non-null and non-empty.
        sessionKey = AppUtil.handleSessionKey(null, 0, sessionKey);
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/orders/order/update";
    }

    /**
     * Returning null means a successful reply yields no parsed object.
     */
    @Override
    public Object parseSuccessResult(Object o) {
        return null;
    }
}
