/*
 * Sends the shopper's current checkout choices (duty, shipping insurance, tariff insurance,
 * partial store credit, shipping method and limit-reward snapshot) to
 * "/checkout/limitReward/update" as a GET. The reply is parsed with
 * ZeusCheckOutDetailRequest.parserCheckOutModel, so the listener receives a refreshed
 * ZeusCheckoutDetailModel, a CallbackModel or null, just as for a detail fetch.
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

public class ZeusCheckoutLimitRewardUpdateRequest extends ZeusJsonObjectRequest{
    public final static ILogger logger = LoggerFactory.getLogger("ZeusCheckoutLimitRewardUpdateRequest");

    public ZeusCheckoutLimitRewardUpdateRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_ZEUS_CHECKOUT_LIMITREWARD_UPDATE, resultListener);
    }

    /**
     * Each argument is sent as a query parameter under its own name, and isFromSpecialOrder is
     * sent as "vela_9638". The session key is added only when non-empty. snapshot_id is passed as
     * a string here, while the parsed model holds snapshot ids as longs. The same three fixed
     * flags as the full detail get are always sent as 1.
     */
    public void get(
            boolean duty_selected
            ,boolean insurance_selected
            ,final boolean is_hd
            ,boolean part_storecredit_mark
            , String sm_code
            ,String snapshot_id
            ,boolean tariff_insurance_selected
            ,int unique_preorder_id
            ,boolean isFromSpecialOrder
    ) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        addRequiredParam("unique_preorder_id", unique_preorder_id);
        // sid is read from stored preferences and is sent even when empty.
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
        addRequiredParam("insurance_selected", insurance_selected);
        addRequiredParam("duty_selected", duty_selected);

        addRequiredParam("sm_code", sm_code);
        addRequiredParam("tariff_insurance_selected", tariff_insurance_selected);
        addRequiredParam("part_storecredit_mark", part_storecredit_mark);
        addRequiredParam("snapshot_id", snapshot_id);
        addRequiredParam("is_hd", is_hd);
        addRequiredParam("vela_9638", isFromSpecialOrder);

        addRequiredParam("vela_8078", 1);
        addRequiredParam("vela_8742", 1);
        addRequiredParam("setDefaultPayment", 1);

        HttpManager.getInstance().get(this);


    }


    @Override
    public String getRequestMethod() {
        return "/checkout/limitReward/update";
    }

    @Override
    public Object parseSuccessResult(Object object) {
        // The shared parser is used, so a callback reply here also raises the ShoppingCartUtil
        // callback state that the next detail get consumes.
        return ZeusCheckOutDetailRequest.parserCheckOutModel(object);
    }
}
