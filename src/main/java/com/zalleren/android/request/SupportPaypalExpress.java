/*
 * Asks whether the express checkout payment option is supported for the current session and
 * country, and returns the answer as a Boolean.
 */
package com.zalleren.android.request;

import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 查询是否支持PayPal Express
 */
public class SupportPaypalExpress extends ZeusJsonObjectRequest {

    public SupportPaypalExpress(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_SUPPORT_PPEXPRESS_GET, requestResultListener);
        // Country parameters are added once at construction; get() adds only the session key.
        addCountryOptionalParams();
    }

    public void get() {
        addRequiredParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        try {
            JSONObject resultJson = (JSONObject) responseObject;
            // A missing key yields false. A null or non-JSONObject response also ends in false
            // through the catch.
            return resultJson.optBoolean("supportPaypalExpress");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public String getRequestMethod() {
        return "/payment/supportPaypalExpress";
    }
}
