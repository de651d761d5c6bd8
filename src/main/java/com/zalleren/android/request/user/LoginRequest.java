/*
 * Logs a user in through the "vela.user.login" method, posting the email and password. When the
 * reply contains a session key, it is stored, and then the device is registered and favorites are
 * linked and uploaded, in that order. The listener receives the key, or "" when it is absent.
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
import com.zalleren.android.util.LocalFavorites;

import org.json.JSONObject;

/**
 * 用户登录接口
 */
public class LoginRequest extends VelaJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("LoginRequest");

    public LoginRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_LOGIN, listener);
        setSid();
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj) {
        try {
            // The response is cast directly, so a reply of another type throws and the method
            // returns null.
            final JSONObject errObj = (JSONObject) successResponsObj;
            final String sessionkey = errObj.optString("sessionkey");
            if (!TextUtils.isEmpty(sessionkey)) {
                // 设置新的sid
                AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionkey);
                // 注册设备
                AppUtil.registerDevice(AppUtil.getAppContext());
                // 关联本地新的favorites记录
                AppUtil.continuousLogin(AppUtil.getAppContext());
                // 在后台将favorites同步到服务器
                LocalFavorites.getInstance().upload();
            }
            // Logs only whether a key arrived, never the key itself.
            logger.v("sessionKey received = " + !TextUtils.isEmpty(sessionkey));
            return sessionkey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.login";
    }

    /**
     * 登陆接口
     * 
     * @param email    必填
     * @param pwd 密码 必填
     */
    public void get(String email, String pwd) {
        addRequiredParam("email", email);
        addRequiredParam("pwd", pwd);
        // Both values are required parameters, and the call goes out through HttpManager.post even
        // though the method is named get.
        HttpManager.getInstance().post(this);
    }
}
