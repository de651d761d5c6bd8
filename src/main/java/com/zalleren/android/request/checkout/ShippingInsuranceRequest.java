/*
 * Updates the insurance choices of a preorder and parses the repriced checkout with
 * CheckOutDetailRequest.parserCheckOutModel; get adds the parameters and sends the request through
 * HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class ShippingInsuranceRequest extends VelaJsonObjectRequest {

    public ShippingInsuranceRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_SHIPPING_INSURANCE_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.shipping.insurance.update";
    }

    /**
     * The insurance and duty_insurance ints go out as insurance_selected and
     * duty_insurance_selected, and the current shipping method code is sent again with them.
     */
    public void get(String unique_preorder_id, int insurance, int duty_insurance, String sm_code){
        this.addRequiredParam("unique_preorder_id", unique_preorder_id);
        this.addRequiredParam("sm_code", sm_code);
        this.addRequiredParam("insurance_selected", insurance);
        this.addRequiredParam("duty_insurance_selected", duty_insurance);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return CheckOutDetailRequest.parserCheckOutModel(result);
    }
}
