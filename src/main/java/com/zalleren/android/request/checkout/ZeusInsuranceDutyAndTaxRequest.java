/*
 * Sends a checkout request that sets the duty, insurance and tariff-insurance choices for a
 * pre-order, and parses the reply into a checkout model. A caller builds it with a listener and
 * then calls get. get adds the session key when there is one, the stored sid, the passed flags and
 * three fixed values, then hands the request to HttpManager. parseSuccessResult turns the reply
 * into a model through ZeusCheckOutDetailRequest.parserCheckOutModel.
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

public class ZeusInsuranceDutyAndTaxRequest extends ZeusJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("ZeusInsuranceDutyAndTaxRequest");

    public ZeusInsuranceDutyAndTaxRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_INSURANCE_DUTY_AND_TAX_GET, requestResultListener);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // Whatever that shared parser returns goes back unchanged, so listeners may get a callback
        // model, a detail model or null.
        return ZeusCheckOutDetailRequest.parserCheckOutModel(result);
    }

    public void get(boolean duty_selected, boolean insurance_selected, boolean is_hd, boolean part_storecredit_mark, String sm_code, String snapshot_id, boolean tariff_insurance_selected, int unique_preorder_id, boolean vela_9638) {

        // The sessionkey parameter is added only when the returned key is non-empty; a null or
        // empty key leaves it out of the request.
        String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("duty_selected", duty_selected);
        addRequiredParam("sm_code", sm_code);
        addRequiredParam("tariff_insurance_selected", tariff_insurance_selected);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        addRequiredParam("vela_9638", vela_9638);
        addRequiredParam("vela_8078",1);
        addRequiredParam("vela_8742",1);
        addRequiredParam("setDefaultPayment",1);

        // Every parameter must be added before this call, because the request is dispatched here.
        HttpManager.getInstance().get(this);
    }


    @Override
    public String getRequestMethod() {
        return "/checkout/tariffInsurance/update";
    }


}
