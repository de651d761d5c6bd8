/*
 * Logs a user in with email, phone number and password through a GET to the vela.user.login
 * method. get adds the parameters and sends the request. On success, parseSuccessResult stores the
 * returned session key, runs the same post-login steps as the social requests and returns the key
 * string.
 */
package com.zalleren.android.business.login.reuqest;

import android.text.TextUtils;

import com.zalleren.android.entity.login.LoginReq;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LocalFavorites;

import org.json.JSONObject;

public class LoginRequest extends VelaJsonObjectRequest {

    public static final ILogger logger = LoggerFactory.getLogger("LoginRequest");

    /**
     * Empty until get runs, then holds the same DES-encrypted password that is sent as pwd.
     */
    public String mPasswordText = "";
    public LoginRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_LOGIN, listener);

        setSid();

    }

    public void get(LoginReq loginReq) {
        addRequiredParam("email", loginReq.getEmail());
        addRequiredParam("phoneNumber", loginReq.getMobilephone());
        // The password goes through AppUtil.encryptDES before it is sent.
        addRequiredParam("pwd", AppUtil.encryptDES(loginReq.getPassword()));
        addRequiredParam("captcha", "");

        mPasswordText = AppUtil.encryptDES(loginReq.getPassword());

        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            JSONObject json = (JSONObject) object;

            String mSessionKey = json.optString("sessionkey");
            if (!TextUtils.isEmpty(mSessionKey)) {
                AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, mSessionKey);
                AppUtil.registerDevice(AppUtil.getAppContext());
                AppUtil.continuousLogin(AppUtil.getAppContext());
                LocalFavorites.getInstance().upload();

                // Saved only after a reply with a non-empty session key.
                FileUtil.saveString("pref_passwd", "LOCAL");
            }

            // A missing key returns "" rather than null; null comes only after an exception.
            return mSessionKey;


        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.login";
    }
}
