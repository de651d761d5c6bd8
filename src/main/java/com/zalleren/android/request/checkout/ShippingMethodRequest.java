/*
 * Changes the shipping method of a preorder and parses the recalculated checkout with
 * CheckOutDetailRequest.parserCheckOutModel; get adds the parameters and sends the request through
 * HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class ShippingMethodRequest extends VelaJsonObjectRequest {

    public ShippingMethodRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_UPDATE_SHIPPING_METHOD_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.shipping.update";
    }

    /**
     * The preorder id and method code are sent as given; gift_package is always an empty JSON
     * array and duty_selected is always "1", as in the other shipping updates.
     */
    public void get(String id, int insurance, int duty_insurance_selected, String sm_code) {
        this.addRequiredParam("unique_preorder_id", id);
        this.addRequiredParam("sm_code", sm_code);
        this.addRequiredParam("insurance_selected", insurance);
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
