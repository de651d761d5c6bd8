/*
 * Registers a new account by email or by phone, and on success sets up the session. Both entry
 * points DES-encrypt the password through AppUtil, add their parameters and send with
 * HttpManager.get. parseSuccessResult turns the JSON reply into a RegisterResp holding the session
 * key and coupon status.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.entity.login.RegisterResp;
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

public class RegisterRequest extends VelaJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("RegisterRequest");

    /**
     * Holds the encrypted password from the last get or phoneRegister call, not the plain text; it
     * stays an empty string until one of them runs.
     */
    public String mPasswordText = "";

    public RegisterRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_REGISTER, listener);
        setSid();
    }

    /**
     * Email registration sends the account as both email and confirm_email and the encrypted
     * password as both pwd and confirm_pwd, so each confirm field always matches its partner;
     * agree_privacy is always true.
     */
    public void get(String account, String password, String registerToken, String countryId) {
        String encryptedPwd = AppUtil.encryptDES(password);
        addRequiredParam("email", account);
        addRequiredParam("confirm_email", account);
        addRequiredParam("pwd", encryptedPwd);
        addRequiredParam("confirm_pwd", encryptedPwd);
        addRequiredParam("agree_privacy", true);
        addRequiredParam("register_token", registerToken);
        addRequiredParam("default_country_id", countryId);
        mPasswordText = encryptedPwd;
        HttpManager.getInstance().get(this);
    }

    /**
     * Sends the same password, privacy, token and country fields as get, but the ID token and
     * phone number replace the two email fields.
     */
    public void phoneRegister(String firebaseIdToken, String phoneNumber,
                              String password, String registerToken, String countryId) {
        String encryptedPwd = AppUtil.encryptDES(password);
        addRequiredParam("pwd", encryptedPwd);
        addRequiredParam("confirm_pwd", encryptedPwd);
        addRequiredParam("agree_privacy", true);
        addRequiredParam("register_token", registerToken);
        addRequiredParam("default_country_id", countryId);
        addRequiredParam("firebaseIdToken", firebaseIdToken);
        addRequiredParam("phoneNumber", phoneNumber);
        mPasswordText = encryptedPwd;
        HttpManager.getInstance().get(this);
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.register";
    }

    @Override
    public Object parseSuccessResult(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            RegisterResp registerResp = new RegisterResp();
            String sessionKey = jsonObject.optString("sessionkey");
            int couponStatus = jsonObject.optInt("coupon_status");

            // Session setup, device registration and the favorites upload run only when a
            // non-empty key came back; otherwise a RegisterResp with an empty key is still
            // returned.
            if (!TextUtils.isEmpty(sessionKey)) {
                AppUtil.handleSessionKey(1, sessionKey);
                AppUtil.registerDevice(AppUtil.getAppContext());
                LocalFavorites.getInstance().upload();
            }
            // Logs only whether a key arrived, never the key itself.
            logger.v("sessionKey received = " + !TextUtils.isEmpty(sessionKey));

            registerResp.setSessionkey(sessionKey);
            registerResp.setCoupon_status(couponStatus);
            // Only marks a password account; the password itself is not kept
            FileUtil.saveString("pref_passwd", "LOCAL");
            return registerResp;

        } catch (Exception e) {
            // Any failure, such as a reply that is not a JSONObject, is printed and the method
            // returns null.
            e.printStackTrace();
        }
        return null;
    }
}
