/*
 * Sends a check-in call with a currency and an is_check_in flag, naming the user by session key or
 * else by stored device id. The flag is kept in mIsCheckIn until the response arrives. The parsed
 * CheckInBean is then marked as an actual check-in or not.
 */
package com.zalleren.android.request.checkIn;

import android.text.TextUtils;

import com.zalleren.android.model.checkIn.CheckInBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class CheckInRequest extends ZeusJsonObjectRequest
{
	/**
	 * Holds the flag passed to get so parseSuccessResult can read it after the network round trip.
	 */
	private String mIsCheckIn;

	public CheckInRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECK_IN_GET, listener);
	}

	public void get(String currencyStr, String isCheckIn)
	{
		mIsCheckIn = isCheckIn;
		addRequiredParam("currency", currencyStr);
		addRequiredParam("is_check_in", isCheckIn);
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		// Same identity fallback as the award history request: device is sent only when there is
		// no session key and the stored value is non-empty.
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		} else {
			String device = FileUtil.loadString("appsflyer_uid");
			if (!TextUtils.isEmpty(device)) {
				addRequiredParam("device", device);
			}
		}

		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object tag)
	{
		JSONObject response = (JSONObject) tag;
		CheckInBean bean = CheckInBean.parseJsonObject(response);
		if (null != bean)
		{
			// Only the exact string "1" sets isCheckInOperation true; "0", null or any other value
			// gives false.
			bean.isCheckInOperation = TextUtils.equals("1", mIsCheckIn);
		}
		
		// A null parse result is passed on as null.
		return bean;
	}

	@Override
	public String getRequestMethod()
	{
		return "/activities/checkIn";
	}
}
