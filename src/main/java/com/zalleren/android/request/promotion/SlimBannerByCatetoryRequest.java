/*
 * Requests the slim banner for a category. The constructor adds the country parameters, and get
 * adds the category id and the language before dispatching through HttpManager. parseSuccessResult
 * turns the reply's "slimbanner" object into a SlimBanner through SlimBanner.parseSlimBanner.
 */
package com.zalleren.android.request.promotion;

import android.text.TextUtils;

import com.zalleren.android.model.SlimBanner;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class SlimBannerByCatetoryRequest extends ZeusJsonObjectRequest{

	public SlimBannerByCatetoryRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_SLIMBANNER_BYCATEGORY_GET, resultListener);
		addCountryOptionalParams();
	}

	public void get(String  cid) {
		String language = FileUtil.loadString("pref_language");
		// If cid is empty by AppUtil's check or is not a valid int, cidInt stays 0 and the request
		// still goes out with cid 0; "12a", for example, prints the NumberFormatException and
		// sends 0.
		int cidInt = 0;
		
		if (!AppUtil.isEmptyString(cid)) {
			try {
				cidInt = Integer.parseInt(cid);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		}
		
		addRequiredParam("cid", cidInt);
		// The stored language preference is used when it is set; a null or empty value falls back
		// to "en".
		addRequiredParam("language", TextUtils.isEmpty(language) ? "en" : language);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		JSONObject jsonObject = (JSONObject) result;
		// optJSONObject yields null when "slimbanner" is missing, and that null goes straight to
		// parseSlimBanner.
		JSONObject banner = jsonObject.optJSONObject("slimbanner");
		return SlimBanner.parseSlimBanner(banner);
	}

	@Override
	public String getRequestMethod() {
		return "/promotions/getSlimBannerByCategory";
	}
	
}
