/*
 * Sends the insurance and duty selections for a pre-order and parses the reply with
 * CheckOutDetailRequest's shared parser, so callers receive the same result type as a checkout
 * detail request.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

/**
 * 获取duty,tax api
 */
public class InsuranceDutyAndTaxRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory
            .getLogger("InsuranceDutyAndTax");

    public InsuranceDutyAndTaxRequest(RequestResultListener listener) {
        super(RequestType.TYPE_INSURANCE_DUTY_AND_TAX_GET, listener);
        setSid();
    }

    /**
     * get获取insurance api
     */
    public void get(String unique_preorder_id, int insurance_selected, int duty_insurance_selected, String sm_code) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sm_code", sm_code);
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("duty_insurance_selected", duty_insurance_selected);
        // gift_package is always an empty JSON array and duty_selected is fixed at 1. Only the two
        // insurance choices and sm_code vary per call.
        addRequiredParam("gift_package", "[]");
        addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.duty.insurance.update";
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Delegating to CheckOutDetailRequest keeps the parsing of the refreshed checkout in one
        // place.
        return CheckOutDetailRequest.parserCheckOutModel(result);
    }

}
