/*
 * Changes the shipping address of a preorder and parses the recalculated checkout through
 * CheckOutDetailRequest.parserCheckOutModel. Build it with a listener, then call get, which adds
 * the parameters and sends the request through HttpManager.
 */
package com.zalleren.android.request.checkout;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class ShippingAddressRequest  extends VelaJsonObjectRequest{

	public static final ILogger logger = LoggerFactory.getLogger("ShippingAddressRequest");

	public ShippingAddressRequest(RequestResultListener listerer) {
		super(RequestType.TYPE_CHANGE_ADDRESS_GET, listerer);
		this.setSid();
	}

	@Override
	public String getRequestMethod() {
		return "vela.checkout.address.change";
	}

	/**
	 * The preorder id is an int here while the address id is a String; gift_package is always an
	 * empty JSON array and duty_selected is always "1".
	 */
	public void get(int unique_preorder_id, int insurance_selected, int duty_insurance_selected, String shipping_address_id) {
		this.addRequiredParam("unique_preorder_id", unique_preorder_id);
		this.addRequiredParam("insurance_selected", insurance_selected);
		this.addRequiredParam("duty_insurance_selected", duty_insurance_selected);
		this.addRequiredParam("gift_package", "[]");
		this.addRequiredParam("duty_selected", "1");
		this.addRequiredParam("shipping_address_id", shipping_address_id);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		return CheckOutDetailRequest.parserCheckOutModel(result);
	}
}
