/*
 * Builds and sends the request for /checkout/coupon/remove, which removes a coupon from a
 * checkout, and parses the reply with the shared checkout detail parser. After the request is
 * constructed with a listener, get adds a session key when one is available, then the stored sid,
 * the coupon code, the caller's toggles and three parameters fixed at 1, and finally hands the
 * request to the shared HttpManager.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class ZeusShippingCouponRemoveRequest extends ZeusJsonObjectRequest{
	
	public final static ILogger logger = LoggerFactory.getLogger( "ZeusShippingCouponRemoveRequest" );
	
	public ZeusShippingCouponRemoveRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_ZEUS_REMOVE_COUPON_GET, resultListener);
	}
	/**
	 * The coupon_code takes the place of the address id sent by the address-change request. The
	 * arguments and parameter names match the update-coupon request exactly, and only the request
	 * type and path differ.
	 */
	public void get(
			String coupon_code,
			boolean shipping_duty_selected,
			boolean shipping_insurance_selected,
			boolean is_hd,
			boolean part_storecredit_mark,
			String snapshot_id,
			boolean insurancesDutyAndTaxSelected,
			int unique_preorder_id,
			boolean vela_9638
			) {
		// A missing or empty session key is skipped rather than sent empty.
		String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", shipping_insurance_selected);
        addRequiredParam("duty_selected", shipping_duty_selected);
        addRequiredParam("coupon_code", coupon_code);
        addRequiredParam("tariff_insurance_selected", insurancesDutyAndTaxSelected);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("vela_9638", vela_9638);
        addRequiredParam("vela_8078", 1);
        addRequiredParam("vela_8742", 1);
        addRequiredParam("setDefaultPayment", 1);
        // The request is sent only after all of its parameters are set.
        HttpManager.getInstance().get(this);
	}
	
	@Override
	public Object parseSuccessResult(Object result) {
		return ZeusCheckOutDetailRequest.parserCheckOutModel( result );
	}

	@Override
	public String getRequestMethod() {
		return "/checkout/coupon/remove";
	}
	
	
	
}
