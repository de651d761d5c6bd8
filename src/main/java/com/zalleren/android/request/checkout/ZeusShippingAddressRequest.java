/*
 * Builds and sends the checkout request for /checkout/address/change, which changes the shipping
 * address, and turns the reply into a checkout model. A caller constructs it with a result
 * listener and then calls one of get, simpleGet or simpleGetV2. Each of these adds a session key
 * only when one is available, then the stored sid and its own parameters, and last hands this
 * object to the shared HttpManager. The reply goes through parseSuccessResult, which reuses the
 * checkout detail parser in the same way as the coupon, insurance and shipping method requests.
 */
package com.zalleren.android.request.checkout;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailModel;
import com.zalleren.android.model.CheckOut.ZeusCheckoutDetailSimpleModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class ZeusShippingAddressRequest extends ZeusJsonObjectRequest{
	public final static ILogger logger = LoggerFactory.getLogger( "ZeusShippingAddressRequest" );
	
	public ZeusShippingAddressRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_ZEUS_CHANGE_ADDRESS_GET, resultListener);
	}
	/**
	 * Sends the full parameter set: the caller's toggles, the int address id, snapshot_id and
	 * vela_9638 as given, plus vela_8078, vela_8742 and setDefaultPayment fixed at 1. Three names
	 * change on the way out: shipping_insurance_selected becomes insurance_selected,
	 * shipping_duty_selected becomes duty_selected, and insurance_duty_tax_selected becomes
	 * tariff_insurance_selected.
	 */
	public void get(
			boolean shipping_duty_selected,
			boolean shipping_insurance_selected,
			boolean is_hd,
			boolean part_storecredit_mark,
			int shipping_address_id,
			String snapshot_id,
			boolean insurance_duty_tax_selected,
			int unique_preorder_id,
			boolean vela_9638
			) {
		// The sessionkey parameter is added only when handleSessionKey returns a non-empty value,
		// so a missing key drops the parameter rather than sending it blank.
		String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        // sid is read from stored preferences on every call and is not kept in a field, so the
        // next request picks up a changed value.
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", shipping_insurance_selected);
        addRequiredParam("duty_selected", shipping_duty_selected);
        addRequiredParam("shipping_address_id", shipping_address_id);
        addRequiredParam("tariff_insurance_selected", insurance_duty_tax_selected);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("vela_9638", vela_9638);
        addRequiredParam("vela_8078", 1);
        addRequiredParam("vela_8742", 1);
        addRequiredParam("setDefaultPayment", 1);
        // Dispatch comes last, so every parameter must be added before this line.
        HttpManager.getInstance().get(this);
	}
	
	@Override
	public Object parseSuccessResult(Object result) {
		// The reply is parsed by the checkout detail parser, so this endpoint yields the same
		// model that parser builds.
		return ZeusCheckOutDetailRequest.parserCheckOutModel( result );
	}

	@Override
	public String getRequestMethod() {
		return "/checkout/address/change";
	}
	//outside edit mode: no snapshot_id is sent and is_hd is always false
	public void simpleGet(String shipping_address_id, String unique_porder_id, ZeusCheckoutDetailModel checkoutModel) {
		// Unlike get, this method adds no part_storecredit_mark, snapshot_id, vela flags or
		// setDefaultPayment, and it sends both ids as strings.
		String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("shipping_address_id", shipping_address_id);
        addRequiredParam("unique_preorder_id", unique_porder_id);
        // checkoutModel and its three Boolean flags must be non-null, because booleanValue on a
        // null field throws NullPointerException before anything is sent.
        addRequiredParam("duty_selected", checkoutModel.shipping_duty_selected.booleanValue());
        addRequiredParam("is_hd", false);
        addRequiredParam("insurance_selected", checkoutModel.shipping_insurance_selected.booleanValue());
        addRequiredParam("tariff_insurance_selected", checkoutModel.insurancesDutyAndTaxSelected.booleanValue());
        HttpManager.getInstance().get(this);
	}
	
	public void simpleGetV2(String shipping_address_id, 
			ZeusCheckoutDetailSimpleModel model) {
		String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("shipping_address_id", shipping_address_id);
        // unique_preorder_id is taken from model.orderId, and the three flags are passed as the
        // model holds them, with no unboxing here.
        addRequiredParam("unique_preorder_id", model.orderId);
        addRequiredParam("duty_selected", model.shipping_duty_selected);
        addRequiredParam("is_hd", false);
        addRequiredParam("insurance_selected", model.shipping_insurance_selected);
        addRequiredParam("tariff_insurance_selected", model.insurancesDutyAndTaxSelected);
        HttpManager.getInstance().get(this);
	}
	
}
