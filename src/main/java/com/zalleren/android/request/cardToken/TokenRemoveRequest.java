/*
 * Deletes a stored card token. get adds the token as the required delete_token parameter before
 * dispatching through HttpManager, so the parameter is in place when the request is sent.
 */
package com.zalleren.android.request.cardToken;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class TokenRemoveRequest extends VelaJsonObjectRequest {
    public TokenRemoveRequest(RequestResultListener callback) {
        super(RequestType.TYPE_TOKEN_REMOVE, callback);
        setSid();
    }

    public void get(String token) {
        addRequiredParam("delete_token", token);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsObject = (JSONObject) result;
            // No data is taken from the reply, so the result handed on is null whether or not the
            // cast succeeds.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.wordpay.token.remove";
    }

}
