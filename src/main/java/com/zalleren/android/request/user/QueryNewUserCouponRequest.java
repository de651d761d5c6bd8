package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.entity.coupon.CouponListInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.util.GsonUtils;

/**
 * Asks which new-user coupons the user can get: on the home page, or on an item's detail page.
 * The answer is a CouponListInfo.
 */
public class QueryNewUserCouponRequest extends ZeusJsonObjectRequest {

    private String mRequestMethod = "/coupons/queryHomePageNewUserCouponForApp";

    public QueryNewUserCouponRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    @Override
    public String getRequestMethod() {
        return mRequestMethod;
    }

    public void queryHomeNewUserCoupon() {
        mRequestMethod = "/coupons/queryHomePageNewUserCouponForApp";
        addSessionKey();
        HttpManager.getInstance().get(this);
    }

    public void queryNewUserCoupon(String itemId) {
        mRequestMethod = "/coupons/queryDetailPageNewUserCouponForApp";
        addRequiredParam("item_id", itemId);
        addSessionKey();
        HttpManager.getInstance().get(this);
    }

    private void addSessionKey() {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(), CouponListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
