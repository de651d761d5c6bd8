/*
 * Changes the signed-in user's password. send adds the old, new and confirm fields and posts them.
 * parseSuccessResult returns the update_status flag as a Boolean.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class UserPasswordUpdateRequest extends VelaJsonObjectRequest {

    public UserPasswordUpdateRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_PASSWORD_UPDATE, listener);
        setSid();
    }

    @Override
    public Object parseSuccessResult(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // A reply without update_status gives false; optBoolean also accepts the strings "true"
        // and "false".
        boolean succ = jsonObject.optBoolean("update_status");
        return succ;
    }

    public void send(String oldPassword, String newPassword, String newConfirmPassword) {
        addRequiredParam("old_pwd", oldPassword);
        addRequiredParam("new_pwd", newPassword);
        addRequiredParam("confirm_new_pwd", newConfirmPassword);
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.password.update";
    }
}
