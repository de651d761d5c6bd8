/*
 * Asks the server whether an email address already has an account. get adds the email, a blank
 * captcha, an Android client tag and the stored session id, then hands the request to HttpManager.
 * The JSON reply is passed to parseSuccessResult, which copies its is_exist field into a
 * CheckEmailResponse.
 */
package com.zalleren.android.network.user;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.gson.Gson;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;

import org.json.JSONObject;

public class CheckEmailRequest extends VelaJsonObjectRequest {

    public static final Gson gson = GsonUtils.getGsonInstance();

    public CheckEmailRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_NONE, resultListener);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.isExists";
    }

    public void get(String email) {
        addRequiredParam("email", email);
        addRequiredParam("captcha", "");
        addRequiredParam("client", "Android");
        // sid is read from the pref_sid preference at the moment get is called.
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        gson.toJson(result);
        CheckEmailResponse response = new CheckEmailResponse();

        JSONObject object = (JSONObject) result;

        // optString turns a JSON boolean into its text, so both true and "true" become "true"; a
        // missing field gives an empty string.
        response.is_exist = object.optString("is_exist");
        LogUtils.d("CheckEmailRequest parseSuccessResult = " + response.toString());
        return response;
    }


    public class CheckEmailResponse {
        public String is_exist;

        public boolean isExist() {
            // Only the exact lowercase text true counts, so empty, "false" or "TRUE" all give
            // false.
            return "true".equals(is_exist);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("CheckEmailResponse{");
            sb.append("is_exist=").append(is_exist);
            sb.append('}');
            return sb.toString();
        }
    }
}
