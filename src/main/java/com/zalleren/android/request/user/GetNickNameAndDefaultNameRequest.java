/*
 * Requests the user's nickname and default name with a GET to "/users/nicknameAndDefaultName" and
 * parses the reply through NickNameAndDefaultName. It then caches whichever name should be shown
 * under "pref_nickname_or_defaultname". The nickname wins when it is non-empty and not the text
 * "null". Otherwise the default name is stored, which may itself be empty or null.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.model.NickNameAndDefaultName;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 获取Nickname
 */
public class GetNickNameAndDefaultNameRequest extends ZeusJsonObjectRequest
{
    public GetNickNameAndDefaultNameRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_NICKNAME_AND_DEFAULTNAME, listener);
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj)
    {
        // A fallback instance, so the save step below still runs if the cast or the parse throws.
        NickNameAndDefaultName nickNameAndDefaultName = new NickNameAndDefaultName();
        try
        {
            JSONObject model = (JSONObject) successResponsObj;
            nickNameAndDefaultName = NickNameAndDefaultName.parseProductPhotoItem(model);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 保存nickname或者defaultname
        if (!TextUtils.isEmpty(nickNameAndDefaultName.nickname) && !"null".equals(nickNameAndDefaultName.nickname))
        {
            FileUtil.saveString("pref_nickname_or_defaultname", nickNameAndDefaultName.nickname);
        }
        else
        {
            // Reached when the nickname is empty or "null". For example, nickname "null" with
            // default_name "Guest" stores "Guest".
            FileUtil.saveString("pref_nickname_or_defaultname", nickNameAndDefaultName.default_name);
        }
        return nickNameAndDefaultName;
    }

    @Override
    public String getRequestMethod()
    {
        return "/users/nicknameAndDefaultName";
    }

    /**
     * sessionkey：业务平台sessionkey
     * customerId：业务平台用户id
     * app_secret：appsecret
     */
    public void get(int customerId)
    {
        // The session key is read from "pref_sessionkey" at call time and sent together with the
        // customer id.
        String sessionId = FileUtil.loadString("pref_sessionkey");
        addRequiredParam("sessionkey", sessionId);
        addRequiredParam("customerId", customerId);
        addRequiredParam("app_secret", "YOUR_APP_SECRET");
        addCountryOptionalParams();
        HttpManager.getInstance().get(this);
    }
}
