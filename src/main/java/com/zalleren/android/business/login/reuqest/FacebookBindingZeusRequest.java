/*
 * Sends a Facebook access token to the social login endpoint as a POST and maps the reply into a
 * FaceBookModel. Call send after construction; it adds the parameters and posts. When the reply
 * carries a non-empty session key, parseSuccessResult also stores it, registers the device,
 * records continuous login and uploads local favourites before returning the model.
 */
package com.zalleren.android.business.login.reuqest;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.FaceBookModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;

import org.json.JSONObject;

/**
 * 与后台交互的类，创建对象时调用构造器，然后调用send方法
 */
public class FacebookBindingZeusRequest extends ZeusJsonObjectRequest {
    public static final ILogger logger = LoggerFactory.getLogger("FacebookBindingRequest");

    public FacebookBindingZeusRequest(RequestResultListener listener) {
        super(RequestType.TYPE_UESR_SOCIAL_FACEBOOK_LOGIN, listener);

    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            JSONObject json = (JSONObject) object;
            // optString gives "" for a missing key, so a reply without sessionkey yields an empty
            // session and skips the login steps below.
            String session_ = json.optString("sessionkey");
            // The email value is read into cookieName_ and stored as model.email.
            String cookieName_ = json.optString("email");
            String coupon_status = json.optString("coupon_status");
            int points = 0;
            // Points stay 0 when the key is absent, and optInt also yields 0 for a non-numeric
            // value.
            if (json.has("points")) {
                points = json.optInt("points");
            }
            FaceBookModel model = new FaceBookModel();
            model.session = session_;
            model.email = cookieName_;
            model.coupon_status = coupon_status;
            model.points = points;
            // Set only when the key exists; otherwise the model keeps its own default.
            if (json.has("newAppCustomer")) {
                boolean mIsNewAppCustomer = json.optBoolean("newAppCustomer");
                model.mIsNewAppCustomer = mIsNewAppCustomer;
            }
            if (!TextUtils.isEmpty(session_)) {
                // These steps run only for a non-empty session key, in this order: store the
                // session, register the device, then record continuous login.
                AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, session_);
                AppUtil.registerDevice(AppUtil.getAppContext());
                AppUtil.continuousLogin(AppUtil.getAppContext());
                //开启上传未同步到服务器的收藏夹产品，因为facebook也是登陆，登陆成功了顺便也上传
                LocalFavorites.getInstance().upload();
            }
            return model;
        } catch (Exception e) {
            // Any failure, including a reply that is not a JSONObject, ends with null being
            // returned.
            e.printStackTrace();
        }
        return null;
    }

    public void send(String accessToken, String email, String userid) {
        addRequiredParam("providerId", "FACEBOOK");
        //必选
        addRequiredParam("accessToken", accessToken);
        // Email is added only when non-empty, while providerUserId is skipped only when null, so
        // an empty id is still sent.
        if (email != null && !TextUtils.isEmpty(email)) {
            addOptionalParam("email", email);
        }
        if (userid != null) {
            addOptionalParam("providerUserId", userid);

        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod() {
        return "/socials/FACEBOOK/put";
    }
}
