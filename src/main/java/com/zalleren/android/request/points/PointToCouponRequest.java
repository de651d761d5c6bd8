/*
 * Sends a campaign key with the session key to the points coupon endpoint and reads the reply into
 * a UserPoints of amount, used and customerId.
 */
package com.zalleren.android.request.points;

import com.zalleren.android.model.UserPoints;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class PointToCouponRequest extends ZeusJsonObjectRequest {

    public PointToCouponRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POINT_USE_COUPON_GET, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/points/use/getCoupons";
    }

    public void get(String campainId) {
        // The campaign id goes out under the name campaign_key, and the session key is optional.
        addRequiredParam("campaign_key", campainId);
        addOptionalParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jObject = null;
        // Stays null when the reply is null, so listeners may receive null.
        UserPoints userPoints = null;
        jObject = (JSONObject) result;
        if (jObject != null) {
            userPoints = new UserPoints();
            // Each field is copied only when its key exists, so absent keys leave the UserPoints
            // default; optInt gives 0 for a value that cannot be read as a number.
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
