/*
 * Builds a JSON-bodied POST to the ticket survey-creation endpoint and sends it once post is
 * called. The body carries package and order identifiers, an additional fees amount and four
 * integer ratings, plus the session key, language and country from stored preferences. post fills
 * the inherited body and a session-key parameter, then hands the request to the shared
 * HttpManager. The server's parsed reply is passed through unchanged.
 */
package com.zalleren.android.request.tickets;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class TicketCreateFfServeyRequest extends ZeusJsonObjectRequest {

    public TicketCreateFfServeyRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_TICKET_CREATE_FFSURVEY, requestResultListener);
    }

    public void post(String packageId, String merchant_orders_id, String additional_fees_cost, int delivery_rating, int service_rating,
                     int overall_rating, int recommendation_rating, int is_additional_fees) {
        // The session key is fetched here for the query parameter and fetched again below for the
        // body. When it is empty, only the query parameter is left out; the body still gets the
        // key.
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey)) {
            addRequiredParam("sessionkey", sessionKey);
        }
        // The body is created only when absent, so calling post twice on one instance overwrites
        // the same keys in the existing object.
        if (obj == null) {
            obj = new JSONObject();
        }
        try {
            obj.put("package_id", packageId);
            obj.put("merchant_orders_id", merchant_orders_id);
            obj.put("additional_fees_cost", additional_fees_cost);
            obj.put("delivery_rating", delivery_rating);
            obj.put("service_rating", service_rating);
            obj.put("overall_rating", overall_rating);
            obj.put("recommendation_rating", recommendation_rating);
            obj.put("is_additional_fees", is_additional_fees);

            obj.put("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
            obj.put("language_code", FileUtil.loadString("pref_language"));
            obj.put("country", FileUtil.loadString("pref_country"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpManager.getInstance().postWithJson(this);
    }


    @Override
    public Object parseSuccessResult(Object result) {
        return result;
    }

    @Override
    public String getRequestMethod() {
        return "/ticket/createFfSurvey";
    }
}
