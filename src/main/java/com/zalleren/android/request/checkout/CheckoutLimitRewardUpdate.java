/*
 * Updates the chosen limit reward of a pre-order over GET and parses the reply with the checkout
 * detail parser. The listener therefore gets a CheckoutDetailModel, a CallbackModel or null under
 * the same rules. get sends the pre-order id, shipping method code, both insurance selections and
 * the reward snapshot id, with gift_package fixed at an empty list and duty_selected at "1".
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class CheckoutLimitRewardUpdate extends VelaJsonObjectRequest {

    public CheckoutLimitRewardUpdate(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_LIMITREWARD_UPDATE, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.limit_reward.update";
    }

    @Override
    public Object parseSuccessResult(final Object data) {
        return CheckOutDetailRequest.parserCheckOutModel(data);
    }

    public void get(String unique_preorder_id, int insurance_selected, int duty_insurance_selected, String sm_code, String snapshot_id) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sm_code", sm_code);
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("duty_insurance_selected", duty_insurance_selected);
        addRequiredParam("gift_package", "[]");
        addRequiredParam("duty_selected", "1");
        addRequiredParam("snapshot_id", snapshot_id);
        HttpManager.getInstance().get(this);
    }
}
