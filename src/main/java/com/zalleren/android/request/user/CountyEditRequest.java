/*
 * Posts to "/users/country/edit" and gives the listener null, whatever the server returns. The
 * only parameter added here is the session key, and it is added only when it is non-empty.
 */
package com.zalleren.android.request.user;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

/**
 * sessionkey：业务平台sessionkey
 */
public class CountyEditRequest extends ZeusJsonObjectRequest
{
    public CountyEditRequest(RequestResultListener listener)
    {
        super(RequestType.TYPE_USER_COUNTRY_EDIT, listener);
    }

    public void post()
    {
        String sessionId = AppUtil.handleSessionKey(null, 0, "");
        // An empty session key is left out rather than sent as a blank parameter.
        if (!TextUtils.isEmpty(sessionId))
        {
            addRequiredParam("sessionkey", sessionId);
        }
        HttpManager.getInstance().post(this);
    }

    @Override
    public String getRequestMethod()
    {
        return "/users/country/edit";
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj)
    {
        // The response is not parsed, so success reaches the listener as a null result.
        return null;
    }
}
