/*
 * Asks the server to grant a promotion's coupons and rewards and reduces the reply to its numeric
 * status. get sends the campaign key, the stored currency and, when available, a session key, then
 * queues itself through HttpManager. parseSuccessResult returns the "status" value, which callers
 * compare against the STATUS_ constants.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class RewardAndCouponGetRequest extends ZeusJsonObjectRequest {

    /**
     * Status codes found in the reply's "status" field; compare them with the Integer that
     * parseSuccessResult returns.
     */
    public static final int STATUS_REWARD_GET_ALREADY_GOT = 3;
    public static final int STATUS_REWARD_GET_SUCCESS = 4;
    public static final int STATUS_REWARD_GET_ACTIVITY_NOT_EXIST = -1;
    public static final int STATUS_REWARD_GET_RUN_OUT = 2;

    public RewardAndCouponGetRequest(RequestResultListener listener) {
        super(RequestType.TYPE_GET_REWARD, listener);
    }

    public void get(String promotionKey) {
        addRequiredParam("campaign_key", promotionKey);
        String userCurrency = FileUtil.loadString("pref_currency");
        addRequiredParam("user_currency", userCurrency);
        // The session key is sent only when non-empty, so a caller without a session still gets a
        // request, just without that parameter.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsonData = (JSONObject) result;
            if (jsonData != null) {
                // optInt yields 0 when "status" is missing or not numeric, and 0 matches none of
                // the constants above.
                return jsonData.optInt("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the reply is null or not a JSONObject, because the failed cast is caught
        // above.
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/rewardcredits/promotion/getCouponAndRewards";
    }
}
