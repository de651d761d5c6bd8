/*
 * Sends pointFrom and linkId with the session key to the addUserPoints endpoint and hands the raw
 * JSON reply back unchanged.
 */
package com.zalleren.android.request.points;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class AddUserPointsRequest extends ZeusJsonObjectRequest {

    public AddUserPointsRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_POINT_ADD_USER_POINTS, requestResultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/points/addUserPoints";
    }

    public void get(int pointFrom, String linkId) {
        // The session key is added as an optional parameter, while pointFrom and linkId are
        // required.
        addOptionalParam("sessionkey", AppUtil.handleSessionKey(null, 0, ""));
        addRequiredParam("pointFrom", pointFrom);
        addRequiredParam("linkId", linkId);

        HttpManager.getInstance().get(this);
    }


    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jObject = null;
        // No parsing is done; the reply object is returned as is, null included.
        jObject = (JSONObject) result;
        return jObject;
    }

}
