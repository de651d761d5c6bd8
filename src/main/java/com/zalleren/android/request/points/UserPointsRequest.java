/*
 * Fetches the current user's points balance using the session key and reads the reply into a
 * UserPoints object.
 */
package com.zalleren.android.request.points;

import com.zalleren.android.model.UserPoints;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class UserPointsRequest extends ZeusJsonObjectRequest {

    public UserPointsRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POINTS_USERPOINTS_GET, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/points/userPoints";
    }

    public void get() {
        // Only the session key is sent, as an optional parameter.
        addOptionalParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jObject = null;
        // Null is returned when the reply is null.
        UserPoints userPoints = null;
        jObject = (JSONObject) result;
        if (jObject != null) {
            userPoints = new UserPoints();
            // Fields are copied only for keys that exist, so a missing amount or used keeps the
            // UserPoints default; customerId is read as a string.
            if (jObject.has("amount")) {
                userPoints.amount = jObject.optInt("amount");
            }
            if (jObject.has("used")) {
                userPoints.used = jObject.optInt("used");
            }
            if (jObject.has("customerId")) {
                userPoints.customerId = jObject.optString("customerId");
            }
        }
        return userPoints;
    }
}
