/*
 * Asks the server whether a phone number is already registered to a user. get adds the number, a
 * blank captcha, an Android client tag and the stored session id, then queues a GET through
 * HttpManager. parseSuccessResult reads the reply's is_exist flag into a CheckPhoneResponse.
 */
package com.zalleren.android.network.user;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.gson.Gson;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.util.GsonUtils;

import org.json.JSONObject;

public class CheckPhoneRequest extends ZeusJsonObjectRequest {

    public static final Gson gson = GsonUtils.getGsonInstance();

    public CheckPhoneRequest(RequestResultListener resultListener) {
        super(RequestType.TYPE_NONE, resultListener);
    }

    @Override
    public String getRequestMethod() {
        return "/users/userIsExistsByPhone";
    }

    public void get(String phone) {
        addRequiredParam("phoneNumber", phone);
        addRequiredParam("captcha", "");
        addRequiredParam("client", "Android");
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));

        HttpManager.getInstance().get(this);

    }

    @Override
    public Object parseSuccessResult(Object result) {
        gson.toJson(result);
        CheckPhoneResponse response = new CheckPhoneResponse();

        JSONObject object = (JSONObject) result;

        // optBoolean accepts a JSON boolean or the text true/false in any letter case; a missing
        // or other value gives false, so an absent field reads as not registered.
        response.is_exist = object.optBoolean("is_exist");
        LogUtils.d("CheckPhoneResponse parseSuccessResult = " + response.toString());
        return response;
    }


    /**
     * Non-static inner class, so it is created from within a request instance; is_exist starts as
     * false.
     */
    public class CheckPhoneResponse {
        public boolean is_exist;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("CheckEmailResponse{");
            sb.append("is_exist=").append(is_exist);
            sb.append('}');
            return sb.toString();
        }
    }
}
