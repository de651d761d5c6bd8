/*
 * Starts the forgotten-password flow for an email account. get adds the email and sends the
 * request. parseSuccessResult reads "sessionkey" from the reply, stores it through
 * AppUtil.handleSessionKey only when it is non-empty, and returns it.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ResetPasswordRequest extends VelaJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("ResetPasswordRequest");

    public ResetPasswordRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_PASSWORD_FORGET, listener);
        setSid();
    }

    public void get(String account) {
        addRequiredParam("email", account);
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.password.forget";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            String sessionKey = jsonObject.optString("sessionkey");

            if (!TextUtils.isEmpty(sessionKey)) {
                AppUtil.handleSessionKey(1, sessionKey);
            }

            // Logs only whether a key arrived, not its value.
            logger.v("sessionKey received: " + !TextUtils.isEmpty(sessionKey));

            // Returns an empty string when the reply has no key, and null only when the cast or
            // parsing throws.
            return sessionKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
