/*
 * Asks the coupon activity endpoint, by GET, whether this device may register for a coupon. It
 * sends the device id and the saved country values stored under pref_country_code3 and
 * pref_country_code2. The reply's status, pop-up image URL and redirect URL are copied into a
 * GetRegisterForCouponResult.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.GetRegisterForCouponResult;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 判断用户是否有资格领取优惠券
 */
public class RegisterForCouponRequest extends ZeusJsonObjectRequest {

    private static final ILogger logger = LoggerFactory.getLogger("RegisterForCouponRequest");

    public RegisterForCouponRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_USER_REGISTER_FOR_COUPON, requestResultListener);
    }

    public void get(String deviceUid) {
        addRequiredParam("device_uid", deviceUid);
        // country takes the pref_country_code3 value and country_code the pref_country_code2
        // value; swapping the keys would send each value under the other name.
        addRequiredParam("country", FileUtil.loadString("pref_country_code3"));
        addRequiredParam("country_code", FileUtil.loadString("pref_country_code2"));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        GetRegisterForCouponResult getRegisterForCouponResult = new GetRegisterForCouponResult();
        try {
            // optInt and optString give 0 and "" for missing keys, so a partial reply still yields
            // a filled object. If the cast fails, the catch leaves the defaults. A result object
            // is returned in every case, never null.
            getRegisterForCouponResult.setStatus(((JSONObject) result).optInt("status"));
            getRegisterForCouponResult.setPopUpImageUrl(((JSONObject) result).optString("popUpImageUrl"));
            getRegisterForCouponResult.setRedirectUrl(((JSONObject) result).optString("redirectUrl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getRegisterForCouponResult;
    }

    @Override
    public String getRequestMethod() {
        return "/activities/coupons/canRegisterForCoupon";
    }
 

}
