/*
 * Sets the payment method of a preorder on the server and parses the refreshed checkout through
 * CheckOutDetailRequest.parserCheckOutModel. Call get once after construction; it adds the
 * parameters and sends the request through HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class PaymentMethodRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("PaymentMethodRequest");

    public PaymentMethodRequest(RequestResultListener listerer) {
        super(RequestType.TYPE_UPDATE_PAYMENT_METHOD_GET, listerer);
        this.setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.payment.update";
    }

    /**
     * gift_package is always an empty JSON array and duty_selected is always "1"; only the
     * preorder id, the method code and the two insurance flags vary between calls.
     */
    public void get(String id, int isInsurance, int isDutyInsurance, String pm_code) {
        this.addRequiredParam("unique_preorder_id", id);
        this.addRequiredParam("pm_code", pm_code);
        this.addRequiredParam("insurance_selected", isInsurance);
        this.addRequiredParam("duty_insurance_selected", isDutyInsurance);
        this.addRequiredParam("gift_package", "[]");
        this.addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        return CheckOutDetailRequest.parserCheckOutModel(result);
    }
}
