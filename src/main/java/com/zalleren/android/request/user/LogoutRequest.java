/*
 * Calls the "vela.user.logoff" method as a GET after setSid runs in the constructor, and hands the
 * raw response to the listener unchanged. Construct the request, then call get().
 */
package com.zalleren.android.request.user;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

public class LogoutRequest extends VelaJsonObjectRequest {

    /**
     * 用户登出
     */
    public LogoutRequest(RequestResultListener listener) {
        super(RequestType.TYPE_USER_LOGOFF, listener);
        setSid();
    }

    @Override
    public String getRequestMethod() {
        return "vela.user.logoff";
    }

    @Override
    public Object parseSuccessResult(Object successResponsObj) {
        // No parsing is done, so the listener receives whatever object the base class passes in.
        return successResponsObj;
    }

    /**
     * 登出接口
     */
    public void get() {
        HttpManager.getInstance().get(this);
    }
}
