/*
 * Sends a Google token to the social login endpoint as a POST and maps the reply into a
 * GoogleSigninModel. send adds the parameters and posts. parseSuccessResult runs the post-login
 * steps first and then builds the model from the session key, the coupon status and the
 * new-customer flag.
 */
package com.zalleren.android.business.login.reuqest;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.GoogleSigninModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;

import org.json.JSONObject;

public class GoogleBingdingZeusRequest extends ZeusJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("FacebookBindingRequest");

    public GoogleBingdingZeusRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_SOCIAL_GOOGLE_LOGIN, listener);

    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            JSONObject json = (JSONObject) object;
            // Missing sessionkey gives "", which skips the login steps and leaves an empty session
            // on the model.
            String mSessionKey = json.optString("sessionkey");
            if (!TextUtils.isEmpty(mSessionKey)) {
                // Same order as the Facebook request: store the session, register the device,
                // record continuous login, then upload favourites.
                AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, mSessionKey);
                AppUtil.registerDevice(AppUtil.getAppContext());
                AppUtil.continuousLogin(AppUtil.getAppContext());
                //开启上传未同步到服务器的收藏夹产品，登陆成功了顺便也上传
                LocalFavorites.getInstance().upload();
            }

            String couponStatus = json.optString("coupon_status");
            GoogleSigninModel bean = new GoogleSigninModel();
            bean.session = mSessionKey;
            bean.coupon_status = couponStatus;
            // The flag is set only when present; otherwise the model keeps its default.
            if (json.has("newAppCustomer")) {
                boolean mIsNewAppCustomer = json.optBoolean("newAppCustomer");
                bean.mIsNewAppCustomer = mIsNewAppCustomer;
            }
            return bean;
        } catch (Exception e) {
            // Any exception, including a reply that is not a JSONObject, results in null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The accessToken argument is sent under the idToken parameter name.
     */
    public void send(String accessToken, String email, String userid) {
        addRequiredParam("providerId", "GOOGLE");
        //必选
        addRequiredParam("idToken", accessToken);

        // An empty email is still sent; only null is skipped here, unlike the Facebook request.
        if (email != null) {
            addOptionalParam("email", email);
        }
        if (userid != null) {
            addOptionalParam("providerUserId", userid);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/socials/GOOGLE/put";
    }
}
