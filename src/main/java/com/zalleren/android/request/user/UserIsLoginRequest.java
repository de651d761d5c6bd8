/*
 * Asks the vela.user.isLogin method whether the server still treats the user as logged in, then
 * acts on the answer. On false it sets the tracking key "&cm2" to 1 and records an "abnormal
 * logout" event if the app still considers the user logged in. It then calls AppUtil.logOff. On
 * true it sets "&cm2" to 2. The listener receives null in every case.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 用户判断是否登录
 */
public class UserIsLoginRequest extends VelaJsonObjectRequest {

	public UserIsLoginRequest(RequestResultListener requestResultListener) {
		super(RequestType.TYPE_USER_ISLOGIN, requestResultListener);
		// setSid runs at construction, so it applies before get sends the request.
		setSid();

	}

	public void get() {
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			JSONObject obj = (JSONObject) result;
			// optBoolean gives false when is_login is missing or not boolean-like, so such a reply
			// is handled as a logout and ends in logOff.
			boolean ret = obj.optBoolean("is_login");
			if (!ret) {
				Track.getSingleton().GAEventTrackSet("&cm2", String.valueOf(1));
				// This check comes before AppUtil.logOff, so it sees the login state from before
				// that call. The event carries the saved sid and session key.
				if(AppUtil.isLogin(null)){
					Track.getSingleton().GAEventTrack(40, "abnormal logout", FileUtil.loadString("pref_sid"), FileUtil.loadString("pref_sessionkey"), "vela.user.isLogin接口判定登出", null);
					
				}
				AppUtil.logOff();
			} else {
				Track.getSingleton().GAEventTrackSet("&cm2", String.valueOf(2));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "vela.user.isLogin";
	}

}
