/*
 * Updates the duty setting of a preorder for a shipping method and parses the updated checkout
 * with CheckOutDetailRequest.parserCheckOutModel; get adds the parameters and sends the request
 * through HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class ShippingDutyRequest extends VelaJsonObjectRequest {

    public ShippingDutyRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_SHIPPING_DUTY_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.shipping.duty.update";
    }

    /**
     * Only the shipping insurance flag is sent here, with no duty_insurance_selected, and
     * duty_selected is fixed at "1".
     */
    public void get(String unique_preorder_id, int insurance_selected, String sm_code){
        this.addRequiredParam("unique_preorder_id", unique_preorder_id);
        this.addRequiredParam("sm_code", sm_code);
        this.addRequiredParam("insurance_selected", insurance_selected);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return CheckOutDetailRequest.parserCheckOutModel(result);
    }
}
