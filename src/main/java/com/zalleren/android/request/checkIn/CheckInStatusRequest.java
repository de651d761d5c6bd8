/*
 * Asks the server whether the user can check in, with no parameters of its own, and parses the
 * reply with CheckInStatus.parseJsonObject.
 */
package com.zalleren.android.request.checkIn;

import com.zalleren.android.model.checkIn.CheckInStatus;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

public class CheckInStatusRequest extends ZeusJsonObjectRequest
{
	public CheckInStatusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_CHECK_IN_STATUS, listener);
	}

	public void get()
	{
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object tag)
	{
		JSONObject response = (JSONObject) tag;
		return CheckInStatus.parseJsonObject(response);
	}

	@Override
	public String getRequestMethod()
	{
		return "/activities/canCheckIn";
	}
}
