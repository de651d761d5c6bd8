/*
 * Sends an invoice number to the collect method and discards the reply.
 */
package com.zalleren.android.request.order;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

/**
 * 支付收集
 */
public class OrderCollect extends VelaJsonObjectRequest {

	public OrderCollect(RequestResultListener listener) {
		super(RequestType.TYPE_ORDER_PP_ORDERS_COLLECT_GET, listener);
		setSid();
	}

	public void get(String invoice_number) {
		addRequiredParam("invoice_number", invoice_number);
		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "vela.paypalsdk.orders.collect";
	}

	@Override
	public Object parseSuccessResult(Object jsobj) {
		// Success always yields null, so listeners learn only that the call succeeded, not any
		// data from it.
		return null;
	}

}
