/*
 * Reports a coupon code against an order to the redeem tracking endpoint. The response is not
 * parsed, and the listener always receives null.
 */
package com.zalleren.android.request;

/**
 * 兑换优惠券
 */
public class RedeemCouponRequest extends ZeusJsonObjectRequest {

    public RedeemCouponRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_COUPON_REDEEM_GET, requestResultListener);
    }

    /**
     * Both values are sent as given, with no check for empty input.
     */
    public void get(String orderId, String couponCode) {
        addRequiredParam("orderId", orderId);
        addRequiredParam("couponCode", couponCode);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/coupons/remove/redeemtrack";
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        return null;
    }
}
