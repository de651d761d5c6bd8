/*
 * Sends a preorder id, billing address and billing address id in one update call. On success it
 * reports a fresh, empty CreditcardBillingDetail.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class AstropayAddressUpdateRequest extends VelaJsonObjectRequest
{
	public AstropayAddressUpdateRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECKOUT_ASTROPAY_ADDRESS_UPDATE, listener);
        setSid();
	}

	public void get(String uniquePreOrderIdInt, String billingAddress, String billingAddressIdInt)
	{
		addRequiredParam("unique_preorder_id", uniquePreOrderIdInt);
		addRequiredParam("billing_address", billingAddress);
		addRequiredParam("billing_address_id", billingAddressIdInt);
		// All three values are added as required parameters exactly as passed, including null or
		// empty strings.
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object tag)
	{
		try {
            // The response body is never read; the catch returns null only if construction itself
            // throws.
            return new CreditcardBillingDetail();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}

	@Override
	public String getRequestMethod()
	{
		return "vela.checkout.astropay.address.update";
	}
}
