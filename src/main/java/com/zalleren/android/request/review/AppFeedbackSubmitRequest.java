/*
 * Submits the user's feedback text with the device's OS release string and, when one is stored,
 * the session key. parseSuccessResult returns null in every case, so listeners get no payload from
 * the reply.
 */
package com.zalleren.android.request.review;

import android.os.Build;
import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 提交APP反馈
 */
public class AppFeedbackSubmitRequest extends ZeusJsonObjectRequest {
	
	public AppFeedbackSubmitRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_ITEM_MAKE_COMPLAINTS, resultListener);
	}

	public void get(String content) {
		addRequiredParam("content", content);
		// Build.VERSION.RELEASE is the user-visible Android version string, for example "13".
		addRequiredParam("system_version", Build.VERSION.RELEASE);
		// The session preference is read twice, and the parameter is added only when it is
		// non-empty, so feedback is still sent when no key is stored.
		if(!TextUtils.isEmpty(FileUtil.loadString("pref_sessionkey"))){
			addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			JSONObject jsonObject = (JSONObject) result;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/review/app/makeComplaints";
	}

}
