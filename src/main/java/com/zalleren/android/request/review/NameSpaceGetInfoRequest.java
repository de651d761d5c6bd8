/*
 * Reads one configuration attribute, PACKAGE_SURVEY in the LITB.PAGE.MY_ACCOUNT namespace, for the
 * stored language and returns its string value. get fixes the namespace and attribute names, so
 * this request can fetch only this one setting.
 */
package com.zalleren.android.request.review;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 获取 MY_ACCOUNT 页面的 PACKAGE_SURVEY 配置
 */
public class NameSpaceGetInfoRequest extends ZeusJsonObjectRequest{

	public NameSpaceGetInfoRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_NAMESPACE_INFO_GET, resultListener);
	}

	public void get() {
		addRequiredParam("namespace", "LITB.PAGE.MY_ACCOUNT");
		addRequiredParam("attrName", "PACKAGE_SURVEY");
		// The language preference is passed as stored, with no fallback, unlike the slim-banner
		// request's "en" default.
		addRequiredParam("nsLanguageCode", FileUtil.loadString("pref_language"));
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		JSONObject jsonObject = (JSONObject) result;
		JSONObject value = jsonObject.optJSONObject("value");
		// It starts as "", so a missing "value" object returns an empty string and never null;
		// optString also gives "" when the attribute itself is absent.
		String gpUrl = "";
		if (value != null) {
			gpUrl = value.optString("PACKAGE_SURVEY");
		}
		return gpUrl;
	}

	@Override
	public String getRequestMethod() {
		return "/namespace/getInfo";
	}

}
