/*
 * Signs in with a Google ID token by posting to "/socials/GOOGLE/put" and returns a
 * GoogleSigninModel holding the session key, coupon status and new-customer flag. When a session
 * key arrives, it is stored first. The device is then registered and local favorites are linked
 * and uploaded, all before the model is built. Unlike the Facebook flow, send() adds no fallback
 * email flag, and the model carries no email or points.
 */
package com.zalleren.android.request.user;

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

/**
 * Google登录绑定
 */
public class GoogleBingdingZeusRequest extends ZeusJsonObjectRequest 
{
    public static final ILogger logger = LoggerFactory.getLogger("FacebookBindingRequest");

    public GoogleBingdingZeusRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_USER_SOCIAL_GOOGLE_LOGIN, listener);
    }

    /**
     * 登录成功的需处理session
     */
    @Override
    public Object parseSuccessResult(Object successResponsObj)
    {
        try
        {
        	JSONObject obj = (JSONObject) successResponsObj;
            String sessionKey = obj.optString("sessionkey");
            // All four session steps are skipped when the reply has no session key. The model is
            // still returned, with an empty session.
            if (!TextUtils.isEmpty(sessionKey))
            {
                // 设置新的sid
                AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey);
                // 注册设备
                AppUtil.registerDevice(AppUtil.getAppContext());
                // 关联本地新的favorites记录
                AppUtil.continuousLogin(AppUtil.getAppContext());
                // 在后台将favorites同步到服务器
                LocalFavorites.getInstance().upload();
            }
            String couponStatus = obj.optString("coupon_status");
            GoogleSigninModel model = new GoogleSigninModel();
            model.session = sessionKey;
            model.coupon_status = couponStatus;
            // mIsNewAppCustomer is set only when the key is present.
            if (obj.has("newAppCustomer")) {
            	model.mIsNewAppCustomer = obj.optBoolean("newAppCustomer");
            }
            return model;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A reply that is not a JSONObject, or an exception from the session steps, leads to null
        // instead of a model.
        return null;
    }

    public void send(String token, String email, String fakeEmail)
    {
        addRequiredParam("providerId", "GOOGLE");
        addRequiredParam("idToken", token);
        // The only test here is for null, so an empty email string is still sent.
        if (email != null)
        {
            addOptionalParam("email", email);
        }
        if (fakeEmail != null)
        {
            addOptionalParam("providerUserId", fakeEmail);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod()
    {
        return "/socials/GOOGLE/put";
    }
}
