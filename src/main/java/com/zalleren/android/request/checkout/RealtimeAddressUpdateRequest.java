/*
 * Sends a preorder id, billing address and billing address id, then reads any callback the server
 * returns. A response without callback yields an empty CreditcardBillingDetail. A response with
 * callback yields a CallbackModel filled with api, a preorder id and result_message.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CreditcardBillingDetail;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class RealtimeAddressUpdateRequest extends VelaJsonObjectRequest
{
	public RealtimeAddressUpdateRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECKOUT_GLOBALCOLLECT_ADDRESS_UPDATE, listener);
        setSid();
	}

	public void get(String uniquePreOrderId, String billingAddress, String billingAddressId)
	{
		addRequiredParam("unique_preorder_id", uniquePreOrderId);
		addRequiredParam("billing_address", billingAddress);
		addRequiredParam("billing_address_id", billingAddressId);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object tag)
	{
	    try {
            // Default result, replaced below only when the response contains a callback key.
            Object detailModel = new CreditcardBillingDetail();
            JSONObject data = (JSONObject) tag;
            // Once callback exists, the result is a CallbackModel, even when the callback value is
            // not an object and every field stays unset.
            if (data.has("callback"))
            {
                CallbackModel mCallbackModel = new CallbackModel();
                detailModel = mCallbackModel;
                JSONObject callbackObject = data.optJSONObject("callback");
                if(callbackObject != null) {
                    String api = callbackObject.optString("api");
                    mCallbackModel.api = api;
                    try{
                        JSONObject parameters = callbackObject.optJSONObject("parameters");
                        if (parameters != null) {
                            String preOrderId = parameters.optString("unique_preorder_id");
                            mCallbackModel.unique_preorder_id = preOrderId;
                            // optString returns an empty string for a missing key, so an absent
                            // unique_preorder_id falls back to unique_pre_order_id. If both are
                            // absent the id ends up empty.
                            if(preOrderId == null || "".equals(preOrderId)) {
                                mCallbackModel.unique_preorder_id = parameters.optString("unique_pre_order_id");
                            }
                        }
                    }catch (Exception e) {}
                    // The inner catch ignores any failure while reading parameters, so
                    // result_message is still read.
                    mCallbackModel.result_message = callbackObject.optString("result_message");
                }
            }
            return detailModel;
        } catch (Exception e) {
            // A response that is not a JSONObject throws ClassCastException here, and the listener
            // gets null.
            e.printStackTrace();
            return null;
        }
	}

	@Override
	public String getRequestMethod()
	{
		return "vela.checkout.realtime.address.update";
	}
}
