/*
 * Asks the promotion service whether the current session has won a promotion rule for a product,
 * and reduces the reply to an int. get adds pid, ruleId and the session key as optional parameters
 * and passes itself to HttpManager. parseSuccessResult reads the "result" field.
 */
package com.zalleren.android.request.promotion;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class PromotionIsWinnerRequest extends ZeusJsonObjectRequest {

    public static final String URL_FMT = "https://%s/api/v1";

    public PromotionIsWinnerRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_PROMOTION_ISWINNER, resultListener);
    }

    /**
     * 
     * @param pid 商品id
     * @param ruleId 活动规则id
     */
    public void get(String pid, int ruleId) {
        // The key is looked up each time get runs, so each request carries the key current at that
        // moment.
        String sessionkey = AppUtil.handleSessionKey(null, 0, "");
        addOptionalParam("pid", pid);
        addOptionalParam("ruleId", ruleId);
        addOptionalParam("sessionkey", sessionkey);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        // optInt gives 0 when "result" is absent or not numeric, so a missing field reads the same
        // as a result of zero.
        int iswinner = jsonObject.optInt("result");
        return iswinner;
    }

    @Override
    public String getRequestMethod() {
        return "/promotions/iswinner";
    }

}
