/*
 * Fetches the stored payment-card token. The constructor fixes the request type and calls setSid,
 * get hands the request to the shared HttpManager, and parseSuccessResult turns the JSON reply
 * into a Token.
 */
package com.zalleren.android.request.cardToken;

import com.zalleren.android.model.CheckOut.Token;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class TokenGetRequest extends VelaJsonObjectRequest {
    public TokenGetRequest(RequestResultListener callback) {
        super(RequestType.TYPE_TOKEN_GET, callback);
        setSid();
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        try {
            JSONObject jsObject = (JSONObject) result;
            // The "token" object may be absent, and optJSONObject then passes null to the Token
            // constructor. Any exception, including a failed cast of result, yields null instead
            // of a Token.
            return new Token(jsObject.optJSONObject("token"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getRequestMethod() {
        return "vela.checkout.wordpay.token.get";
    }

}
