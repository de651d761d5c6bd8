/*
 * Builds and sends the request for /checkout/shipping/update, which changes the shipping method of
 * a checkout, and parses the reply with the shared checkout detail parser. The caller constructs
 * it with a listener and calls get. That method adds a session key when one exists, then the
 * stored sid, the method code in sm_code and the checkout toggles, and last hands the request to
 * the shared HttpManager.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class ZeusShippingMethodRequest extends ZeusJsonObjectRequest{
	
	public ZeusShippingMethodRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_ZEUS_UPDATE_SHIPPING_METHOD_GET, resultListener);
	}
	
	/**
	 * insurancesDutyAndTaxSelected goes out as tariff_insurance_selected, shipping_duty_selected
	 * as duty_selected, and shipping_insurance_selected as insurance_selected.
	 */
	public void get(
			boolean shipping_duty_selected,
			boolean shipping_insurance_selected,
			boolean is_hd,
			boolean part_storecredit_mark,
			String sm_code,
			String snapshot_id,
			boolean insurancesDutyAndTaxSelected,
			int unique_preorder_id,
			boolean vela_9638
			) {
		String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", shipping_insurance_selected);
        addRequiredParam("duty_selected", shipping_duty_selected);
        addRequiredParam("sm_code", sm_code);
        addRequiredParam("tariff_insurance_selected", insurancesDutyAndTaxSelected);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        // The parameters are added in a slightly different order than in the insurance request,
        // but the set of names and values is the same.
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("vela_8078", 1);
        addRequiredParam("vela_9638", vela_9638);
        addRequiredParam("vela_8742", 1);
        addRequiredParam("setDefaultPayment", 1);
        HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		// The same parser as the address, coupon and insurance requests is used, so the listener
		// receives one model type for all of them.
		return ZeusCheckOutDetailRequest.parserCheckOutModel(result);
	}

	@Override
	public String getRequestMethod() {
		return "/checkout/shipping/update";
	}
	
}
