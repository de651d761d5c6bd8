package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.model.WalletCountModel;
import com.zalleren.android.util.AppUtil;
import com.zalleren.util.GsonUtils;

/**
 * Counts the coupons in the user's wallet; the answer is a WalletCountModel.
 */
public class WalletCountRequest extends ZeusJsonObjectRequest {

    public WalletCountRequest(RequestResultListener listener) {
        super(RequestType.TYPE_WALLET_COUNT_GET, listener);
    }

    @Override
    public String getRequestMethod() {
        return "/coupons/wallet/count";
    }

    public void get() {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            return GsonUtils.getGsonInstance().fromJson(result.toString(), WalletCountModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
