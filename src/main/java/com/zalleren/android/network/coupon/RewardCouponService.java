/*
 * Sends a GET through HttpManager for the new-user home coupon request type and turns the success
 * info into a CouponListInfo with Gson.
 */
package com.zalleren.android.network.coupon;

import android.text.TextUtils;

import com.zalleren.android.entity.coupon.CouponListInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.util.GsonUtils;

/**
 * Asks the coupons the user may be offered in a popup (the root screen asks once a day); the
 * answer is a CouponListInfo.
 */
public class RewardCouponService extends ZeusJsonObjectRequest {

    public RewardCouponService(RequestResultListener listener) {
        super(RequestType.TYPE_QUERY_NEW_USER_COUPON_HOME, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/coupons/queryHomePageNewUserCouponForApp";
    }

    public void get() {
        // The session key is added only when it is non-empty, so without a session the request
        // goes out with no sessionkey parameter rather than a blank one.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Gson reads the info's text form, so both a JSON object and a string holding JSON parse
        // the same way.
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(), CouponListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure, including a null result whose toString throws, is printed, and null
        // is returned, so whatever receives the parsed value must handle null.
        return null;
    }
}
