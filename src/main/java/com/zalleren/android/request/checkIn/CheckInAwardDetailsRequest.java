/*
 * Requests one page of the check-in award history, naming the user by session key or else by a
 * stored device id. The JSON response is handed to CheckInAwardDetails.parseJsonObject.
 */
package com.zalleren.android.request.checkIn;

import android.text.TextUtils;

import com.zalleren.android.model.checkIn.CheckInAwardDetails;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class CheckInAwardDetailsRequest extends ZeusJsonObjectRequest
{
	public CheckInAwardDetailsRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECK_IN_AWARD_DETAILS, listener);
	}

	public void get(int pageNo, int pageSize)
	{
		// Paging values are passed as given; no range check is done here.
		addRequiredParam("page_no", pageNo);
		addRequiredParam("page_size", pageSize);
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		// The session key takes priority; the stored appsflyer_uid is sent as device only when no
		// key exists, and neither is sent when both are empty.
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
		return CheckInAwardDetails.parseJsonObject(response);
	}

	@Override
	public String getRequestMethod()
	{
		return "/activities/getCheckInAwardsHistory";
	}
}
