/*
 * Fetches PayPal Express checkout detail for an express-checkout token. get adds ec_token and
 * sends the request through HttpManager, and the reply is parsed by CheckOutDetailRequest's shared
 * parser.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class PayPalExpressDetailRequest extends VelaJsonObjectRequest {
	
	public static final ILogger logger = LoggerFactory.getLogger("PayPalExpressDetailRequest");
	
	
	public PayPalExpressDetailRequest(RequestResultListener listener) {
		super(RequestType.TYPE_PAYPALEXPRESS_DETAIL_GET, listener);
		setSid();
	}


	/**
	 * ec_token is the only parameter added here; the session id comes from setSid in the
	 * constructor.
	 */
	public void get(String ec_token) {
		addRequiredParam("ec_token", ec_token);
		HttpManager.getInstance().get(this);
	}
	

	@Override
	public Object parseSuccessResult(Object result) {
		return CheckOutDetailRequest.parserCheckOutModel(result);
	}

	@Override
	public String getRequestMethod() {
		return "vela.paypalexpress.detail.get";
	}
	
	
}
