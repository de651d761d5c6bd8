/*
 * Applies a coupon code to a preorder and parses the repriced checkout with
 * CheckOutDetailRequest.parserCheckOutModel; get adds the parameters and sends the request through
 * HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class ShippingCouponUpdateRequest extends VelaJsonObjectRequest {

    public ShippingCouponUpdateRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_UPDATE_COUPON_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.coupon.update";
    }

    /**
     * Sends the same parameters as the coupon removal plus duty_selected fixed at "1"; the coupon
     * code goes out unchecked, so an empty or null code is left for the server to handle.
     */
    public void get(String unique_preorder_id, int insurance_selected, int duty_insurance_selected, String coupon_code) {
        this.addRequiredParam("unique_preorder_id", unique_preorder_id);
        this.addRequiredParam("coupon_code", coupon_code);
        this.addRequiredParam("insurance_selected", insurance_selected);
        this.addRequiredParam("duty_insurance_selected", duty_insurance_selected);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return CheckOutDetailRequest.parserCheckOutModel(result);
    }
}
