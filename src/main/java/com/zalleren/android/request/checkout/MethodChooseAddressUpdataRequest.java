/*
 * Updates the billing address on a pre-order through an API method named by the caller. get stores
 * that name in requestMethod before sending, and getRequestMethod returns it, so the name is empty
 * until get runs. The reply is reduced to the pre-order id found under cybersource_payment_detail,
 * or null.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class MethodChooseAddressUpdataRequest extends VelaJsonObjectRequest {

	/**
	 * Starts empty and is set only by get.
	 */
	public String requestMethod = "";

	public MethodChooseAddressUpdataRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECKOUT_METHOD_CHOOSE_ADDRESS_UPDATA, listener);
	}

	/**
	 * get address upadte api
	 */
	public void get(String unique_preorder_id, String billing_address_txt,
					String billing_address_id, String requestMethod) {
		addRequiredParam("unique_preorder_id", unique_preorder_id);
		addRequiredParam("billing_address", billing_address_txt);
		addRequiredParam("billing_address_id", billing_address_id);
		this.requestMethod = requestMethod;

		// The constructor does not call setSid, so the stored pref_sid is added here directly,
		// with no emptiness check. The session key goes in only when it is non-empty.
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		String sid = FileUtil.loadString("pref_sid");
		addRequiredParam("sid", sid);

		// These three flags are the same on every call.
		addRequiredParam("place_order_zeus", true);
		addRequiredParam("setDefaultPayment", true);
		addRequiredParam("format", "json");
		HttpManager.getInstance().get(this);

	}

	@Override
	public String getRequestMethod() {
		return requestMethod;
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			JSONObject resultObj = (JSONObject)result;
			// The id is returned only when cybersource_payment_detail holds a non-empty
			// unique_preorder_id. Any other reply shape, or an exception, gives null.
			if (resultObj.has("cybersource_payment_detail")) {
				JSONObject cybersource_payment_detail = resultObj.optJSONObject("cybersource_payment_detail");
				if (null != cybersource_payment_detail && cybersource_payment_detail.has("unique_preorder_id")) {
					String pre_order_id = cybersource_payment_detail.optString("unique_preorder_id");
					if (!TextUtils.isEmpty(pre_order_id)) {
						return pre_order_id;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
