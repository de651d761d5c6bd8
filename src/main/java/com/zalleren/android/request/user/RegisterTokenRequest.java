/*
 * Fetches a registration token, which the register calls later send as register_token. get sends
 * the request with no extra parameters. parseSuccessResult returns the token string, or an empty
 * string when the field is absent, or null if the response cannot be read as a JSONObject.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class RegisterTokenRequest extends VelaJsonObjectRequest {

    public RegisterTokenRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_REGISTER_TOKEN_GET, listener);
        setSid();
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.register.token.get";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            String registerToken = jsonObject.optString("register_token");
            return registerToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
