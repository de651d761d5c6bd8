/*
 * Sends the checkout address-add call over GET and passes the reply back unparsed. get sets the
 * pre-order id, the shipping address and the insurance choice, adds a fixed empty gift_package
 * list and duty_selected of "1", and hands the request to HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class CheckoutAddressAddRequest extends VelaJsonObjectRequest {

    public CheckoutAddressAddRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_CHECKOUT_ADDRESS_ADD, requestResultListener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.address.add";
    }

    @Override
    public Object parseSuccessResult(final Object data) {
        // No model is built; the listener receives the reply object exactly as handed in.
        return data;
    }

    public void get(String unique_preorder_id, String shipping_address,int insurance_selected) {
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("shipping_address", shipping_address);
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("gift_package", "[]");
        addRequiredParam("duty_selected", "1");
        HttpManager.getInstance().get(this);
    }
}
