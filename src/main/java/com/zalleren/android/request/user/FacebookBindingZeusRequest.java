/*
 * Signs in with a Facebook access token by posting to "/socials/FACEBOOK/put" and turns the reply
 * into a FaceBookModel holding the session key, email, coupon status, points and new-customer
 * flag. When the reply carries a session key, parseSuccessResult stores it first. It then
 * registers the device, links local favorites and uploads them, in that order, so those steps run
 * under the new session. Construct the request, call send(), and read the model in the listener.
 */
package com.zalleren.android.request.user;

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
 * Facebook登录绑定
 */
public class FacebookBindingZeusRequest extends ZeusJsonObjectRequest 
{
    public static final ILogger logger = LoggerFactory.getLogger("FacebookBindingRequest");

    public FacebookBindingZeusRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_UESR_SOCIAL_FACEBOOK_LOGIN, listener);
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
            String email = obj.optString("email");
            String couponStatus = obj.optString("coupon_status");
            // A missing "points" key yields 0.
            int points = obj.has("points") ? obj.optInt("points") : 0;
            FaceBookModel model = new FaceBookModel();
            model.session = sessionKey;
            model.email = email;
            model.coupon_status = couponStatus;
            model.points = points;
            // Without "newAppCustomer", mIsNewAppCustomer keeps the model's default instead of
            // being set.
            if (obj.has("newAppCustomer")) {
            	model.mIsNewAppCustomer = obj.optBoolean("newAppCustomer");
            }
            // An empty session key skips all four steps, but the model is still returned with an
            // empty session.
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
            return model;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Any exception, such as a reply that is not a JSONObject or a failure in the session
        // steps, leads to null instead of a model.
        return null;
    }

    /**
     * 当email没有获取到，fakeEmail设置为1
     */
    public void send(String token, String email, String fakeEmail)
    {
        addRequiredParam("providerId", "FACEBOOK");
        addRequiredParam("accessToken", token);
        // When the email is null or empty, fakeEmail=1 is sent instead. Exactly one of the two
        // parameters goes out.
        if (!TextUtils.isEmpty(email))
        {
            addOptionalParam("email", email);
        }
        else 
        {
        	addOptionalParam("fakeEmail", 1);
        }
        // The fakeEmail argument only has to be non-null, and it is sent under the name
        // "providerUserId".
        if (fakeEmail != null)
        {
            addOptionalParam("providerUserId", fakeEmail);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod()
    {
        return "/socials/FACEBOOK/put";
    }
}
