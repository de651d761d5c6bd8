/*
 * Sends a checkout request that sets the chosen payment method for a pre-order, along with the
 * current duty, insurance, store-credit and snapshot choices. The reply is parsed into a checkout
 * model. get adds the session key when there is one, the stored sid, the passed values and three
 * fixed values, then hands the request to HttpManager. parseSuccessResult defers to
 * ZeusCheckOutDetailRequest.parserCheckOutModel.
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

public class ZeusPaymentMethodRequest extends ZeusJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("ZeusPaymentMethodRequest");

    public ZeusPaymentMethodRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_UPDATE_PAYMENT_METHOD_GET, requestResultListener);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // The shared parser's result is returned as is, so listeners may get a callback model, a
        // detail model or null.
        return ZeusCheckOutDetailRequest.parserCheckOutModel(result);
    }

    public void get(boolean duty_selected, boolean insurance_selected, boolean is_hd, boolean part_storecredit_mark, String payment_method, String snapshot_id, boolean tariff_insurance_selected, int unique_preorder_id, boolean vela_9638) {

        // The sessionkey parameter is added only when the returned key is non-empty.
        String key = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(key)) {
            addRequiredParam("sessionkey", key);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("duty_selected", duty_selected);
        addRequiredParam("payment_method", payment_method);
        addRequiredParam("tariff_insurance_selected", tariff_insurance_selected);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("vela_9638", vela_9638);
        addRequiredParam("vela_8078",1);
        addRequiredParam("vela_8742",1);
        addRequiredParam("setDefaultPayment",1);

        // Every parameter must be added before this call, because the request is dispatched here.
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "/checkout/payment/update";
    }
}
