/*
 * Sends a preorder id, billing address and billing address id to a different update endpoint. On
 * success it reports a fresh, empty CreditcardBillingDetail.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class CybersourceAddressUpdateRequest extends VelaJsonObjectRequest
{
	public CybersourceAddressUpdateRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECKOUT_CYBERSOURCE_ADDRESS_UPDATE, listener);
        setSid();
	}

	public void get(String uniquePreOrderId, String billingAddress, String billingAddressId)
	{
		addRequiredParam("unique_preorder_id", uniquePreOrderId);
		addRequiredParam("billing_address", billingAddress);
		addRequiredParam("billing_address_id", billingAddressId);
		// The parameters are added exactly as passed; nothing is checked for null or empty.
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object tag)
	{
	    try {
            // The server response is not read, so every success yields the same empty object.
            return new CreditcardBillingDetail();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

	@Override
	public String getRequestMethod()
	{
		return "vela.checkout.cybersource.address.update";
	}
}
