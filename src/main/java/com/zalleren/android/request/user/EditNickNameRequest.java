/*
 * Posts a new nickname to "/users/nickname/edit". When the reply echoes back a non-empty nickname,
 * it is stored under "pref_nickname_or_defaultname", so later reads of that preference see it.
 * send() builds the request from the session key in preferences, the app secret, the nickname and
 * the country optional params, then posts it.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 修改Nickname
 */
public class EditNickNameRequest extends ZeusJsonObjectRequest
{
    public EditNickNameRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_NICKNAME_EDIT, listener);
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj)
    {
        // Starts empty, so a reply that is not a JSONObject, or one without the key, skips the
        // save and returns "".
        String nickname = "";
        try
        {
            JSONObject successResponse = (JSONObject) successResponsObj;
            nickname = successResponse.optString("nickname", "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 保存nickname
        if (!TextUtils.isEmpty(nickname))
        {
            // Only a non-empty echoed nickname overwrites the cached display name. Otherwise the
            // old value stays.
            FileUtil.saveString("pref_nickname_or_defaultname", nickname);
        }
        return nickname;
    }

    @Override
    public String getRequestMethod()
    {
        return "/users/nickname/edit";
    }

    /**
     * sessionkey：业务平台sessionkey
     * app_secret：appsecret
     * nickname：昵称--可空
     */
    public void send(String nickname)
    {
        String sessionId = FileUtil.loadString("pref_sessionkey");
        addRequiredParam("sessionkey", sessionId);
        addRequiredParam("app_secret", "YOUR_APP_SECRET");
        // The nickname is added as a required parameter even though the doc comment allows it to
        // be empty.
        addRequiredParam("nickname", nickname);
        addCountryOptionalParams();
        HttpManager.getInstance().post(this);
    }
}
