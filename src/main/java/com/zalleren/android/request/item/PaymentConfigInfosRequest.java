/*
 * Requests the payment configuration for one currency. get adds the currency parameter and hands
 * this request to the shared HttpManager, and Gson maps the success response, a JSON string, onto
 * PaymentConfigInfosResult.
 */
package com.zalleren.android.request.item;

import com.google.gson.Gson;
import com.zalleren.android.model.PaymentConfigInfosResult;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

/** 
 * @Description 获取payment配置信息
 */
public class PaymentConfigInfosRequest extends ZeusJsonObjectRequest{

	private final Gson mGson;

	public PaymentConfigInfosRequest(RequestResultListener listener) {
		super(RequestType.TYPE_PAYMENT_CONFIG_INFOS_GET, listener);
		mGson = new Gson();
	}
	
	public void get(String currency) {
		addRequiredParam("currency", currency);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object obj) {
		// The raw response must be a String; any other type throws ClassCastException here, and no
		// catch surrounds it.
		String paymentJson = (String)obj;
		return mGson.fromJson(paymentJson, PaymentConfigInfosResult.class);
	}

	@Override
	public String getRequestMethod() {
		return "/payment/paymentConfigInfos";
	}

}
