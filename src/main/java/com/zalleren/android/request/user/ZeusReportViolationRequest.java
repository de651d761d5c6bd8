/*
 * Files a complaint about an item, given by a type id and an object id, with optional text and a
 * photo URL. get adds the session key only when one is available and content or photo_url only
 * when non-null, then sends with HttpManager.post. parseSuccessResult returns the server's
 * errorMessage string if the reply has one, and null otherwise or when parsing fails.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ZeusReportViolationRequest extends ZeusJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("ZeusReportViolationRequest");

    public ZeusReportViolationRequest(RequestResultListener listener) {
        super(RequestType.TYPE_ZEUS_REPORT_VIOLATION_GET, listener);
    }

    public void get(int typeId, int objectId, String content, String photoUrl) {
        String sessionKey = AppUtil.handleSessionKey(null, 0, "");
        if (!TextUtils.isEmpty(sessionKey))
            addRequiredParam("sessionkey", sessionKey);
        addRequiredParam("type", typeId);
        addRequiredParam("object_id", objectId);
        // An empty string is still sent as content; only null leaves the field out.
        if (content != null)
            addRequiredParam("content", content);
        if (photoUrl != null)
            addRequiredParam("photo_url", photoUrl);
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/items/complain";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.has("errorMessage"))
                return jsonObject.getString("errorMessage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
