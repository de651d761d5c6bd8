/*
 * Submits a package review, made up of delivery, service, overall and recommendation ratings plus
 * optional additional fees, as a POST. It overrides parseRequestResult so that the reply's "info"
 * field is kept as a plain string. parseSuccessResult then hands that string back unchanged.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResult;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * @Description: 包裹评论提交请求
 */


public class ItemPackageReviewSubmitRequest extends ZeusJsonObjectRequest {

    public ItemPackageReviewSubmitRequest(RequestResultListener requestListener) {
        super(RequestType.TYPE_ITEM_PACKAGE_REVIEW_SUBMIT, requestListener);
    }

    @Override
    public String getRequestMethod() {
        return "/review/packageReviewSubmit";
    }

    /**
     * Fills code and result from the reply. A "success" result keeps info as a string; any other
     * result keeps error_msg instead. Any exception is logged, and the partly filled result is
     * still returned.
     */
    @Override
    public RequestResult parseRequestResult(JSONObject jsonObject) {
        RequestResult rr = new RequestResult();
        String requestMethod = getRequestMethod();
        boolean error = false;

        try {
            rr.code = jsonObject.optInt("code");
            rr.result = jsonObject.optString("result");
            if ("success".equals(rr.result)) {
                rr.info = jsonObject.optString("info");
            } else {
                rr.errorMsg = jsonObject.optString("error_msg");
                error = true;
            }

            if ("/socials/FACEBOOK/put".equals(requestMethod)) {
                rr.errorMsg = rr.code + ":" + rr.errorMsg;
            }
            if (error && rr.info != null && requestMethod != null) {
                String baseUrl = HttpManager.getInstance().isHttpsEnvironment() ?
                        MatchInterfaceFactory.getMatchInterface().getApiHost() :
                        MatchInterfaceFactory.getMatchInterface().getApiHost();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rr;
    }

    @Override
    public Object parseSuccessResult(Object info) {
        // info is the string set in parseRequestResult, so the cast yields the reply's info text.
        return (String) info;
    }

    /**
     * @param package_id
     * @param order_id
     * @param additionalFees         附加费用
     * @param delivery_rating        运送得分
     * @param service_rating         客服评分
     * @param overall_rating         总体评分
     * @param recommendation_rating  购买意愿评分
     * @param is_additional_fees_int 是否有附加费用
     */
    public void post(String package_id, String order_id, String additionalFees, int delivery_rating, int service_rating, int overall_rating, int recommendation_rating, int is_additional_fees_int) {
        // The four ratings and the fee flag are always sent. The session key is added only when
        // handleSessionKey returns a non-empty value.
        try {

            addRequiredParam("package_id", package_id);
            addRequiredParam("order_id", order_id);
            addRequiredParam("delivery_rating", delivery_rating);
            addRequiredParam("service_rating", service_rating);
            addRequiredParam("overall_rating", overall_rating);
            addRequiredParam("recommendation_rating", recommendation_rating);
            addRequiredParam("is_additional_fees", is_additional_fees_int);
            String sessionKey = AppUtil.handleSessionKey(null, 0, "");
            if (!TextUtils.isEmpty(sessionKey)) {
                addRequiredParam("sessionkey", sessionKey);
            }

            // The fee text is re-read as UTF-8 and then URL-encoded, so "12.5 USD" becomes
            // "12.5+USD". It is sent only when is_additional_fees_int is 1.
            String base64Feed = new String(additionalFees.getBytes(), StandardCharsets.UTF_8);
            String feeEncoded = URLEncoder.encode(base64Feed, "UTF-8");
            if (is_additional_fees_int == 1) {
                addRequiredParam("additional_fees_cost", feeEncoded);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The POST is sent even if encoding threw, because the catch only logs the error.
        HttpManager.getInstance().post(this);
    }

}
