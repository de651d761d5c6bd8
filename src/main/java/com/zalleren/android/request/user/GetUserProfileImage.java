/*
 * Fetches a customer's custom profile photo URL with a GET to
 * "/users/profile/getUserProfileImage". It records the outcome in two preferences: a boolean
 * "pref_header_img_saved" and the URL itself under "pref_header_img_url". The listener receives
 * the raw URL string.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import outline.text.builder.util.MessageBuilder;

import org.json.JSONObject;

public class GetUserProfileImage extends ZeusJsonObjectRequest
{
    public GetUserProfileImage(RequestResultListener listener)
    {
        super(RequestType.TYPE_PROFILE_IMG_GET, listener);
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj)
    {
        // Stays null when the reply is not a JSONObject, so the empty-URL branches below apply.
        String url = null;
        try
        {
            JSONObject json = (JSONObject) successResponsObj;
            url = json.optString("photo_url");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The flag is true for an empty or "null" URL and false for any other value.
        if (TextUtils.isEmpty(url) || "null".equals(url))
        {
            FileUtil.saveBoolean("pref_header_img_saved", true);
        }
        else
        {
            FileUtil.saveBoolean("pref_header_img_saved", false);
        }
        // 非http开头的地址需补全
        FileUtil.saveString("pref_header_img_url", TextUtils.isEmpty(url) ? null
                : (url.startsWith("http") ? url : MessageBuilder.buildString(new StringBuilder(), url)));
        // The stored URL can differ from the returned one. An empty URL stores null, and one
        // starting with "http" is stored as-is. Any other URL, including the text "null", is first
        // passed through MessageBuilder.buildString with a new StringBuilder.
        return url;
    }

    @Override
    public String getRequestMethod()
    {
        return "/users/profile/getUserProfileImage";
    }

    /**
     * 用于获取用户自定义头像
     * sessionkey=业务平台登陆态key
     * customerId=登陆用户id
     * provider=<FACEBOOK + TWITTER>
     */
    public void get(String provider, int customerId)
    {
        String sessionId = FileUtil.loadString("pref_sessionkey");
        addRequiredParam("sessionkey", sessionId);
        addRequiredParam("customerId", customerId);
        // provider is optional. Per the doc comment, it names the social source of the photo.
        addOptionalParam("provider", provider);
        HttpManager.getInstance().get(this);
    }
}
