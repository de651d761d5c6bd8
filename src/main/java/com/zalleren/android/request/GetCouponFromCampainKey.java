/*
 * Requests coupons for a campaign key and reports only the reply's status code.
 */
package com.zalleren.android.request;

import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class GetCouponFromCampainKey extends ZeusJsonObjectRequest {
    public GetCouponFromCampainKey(RequestResultListener resultListener) {
        super(RequestType.TYPE_GET_COUPON, resultListener);
    }

    @Override public String getRequestMethod() {
        return "/rewardcredits/promotion/getCoupons";
    }

    public void get(String campainKey) {
        addRequiredParam("campaign_key", campainKey);
        addOptionalParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        HttpManager.getInstance().get(this);
    }

    @Override public Object parseSuccessResult(Object result) {
        // Returns -1 when there is no reply; otherwise returns status, which optInt gives as 0
        // when it is absent.
        return result != null ? ((JSONObject) result).optInt("status") : -1;
    }
}
