/*
 * Asks the "vela.user.isExists" method whether an email is registered, sending it as a GET after
 * setSid runs in the constructor. The listener receives the "is_exist" flag as a Boolean.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

/**
 * 检测邮箱是否存在
 */
public class IsEmailExitRequest extends VelaJsonObjectRequest {
    public IsEmailExitRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_IS_EXISTS, listener);
        setSid();
    }

    public void get(String email) {
        addRequiredParam("email", email);
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj) {
        try {
            JSONObject json = (JSONObject) successResponsObj;
            // A missing "is_exist" reads as false. Only a failed cast returns null, so the
            // listener can see true, false or null.
            return json.optBoolean("is_exist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.isExists";
    }
}
