/*
 * Obtains a session id, stores it under "pref_sid", passes it to AppInfoManager and returns it to
 * the callback. Unlike the other system requests here, the constructor does not call setSid.
 */
package com.zalleren.android.request.system;

import android.text.TextUtils;

import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * SID Get Request
 * 
 * 
 */
public class SessionIdRequest extends VelaJsonObjectRequest {

    public SessionIdRequest() {
        this(null);
    }

    public SessionIdRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_SID_GET, callback);
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            String sid= ((JSONObject) object).optString("sid");
            // A missing or empty sid stores nothing and returns null, so a previously stored sid
            // stays.
            if (!TextUtils.isEmpty(sid)) {
                // Saved before AppInfoManager is initialised with it.
                FileUtil.saveString("pref_sid", sid);
                AppInfoManager.Companion.getInstance().initSid(sid);
                return sid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.sessionid.get";
    }

}
