/*
 * Sets the approval state of a reply to a review with a GET to the reply approve endpoint.
 * parseSuccessResult returns null on every path, so the listener learns only success or failure.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ReviewReplyApproveRequest extends ZeusJsonObjectRequest
{
	
	public ReviewReplyApproveRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_REPLY_APPROVE, requestResultListener);
	}

	/**
	 * reply_id is sent as a string and approve as given, and the session key is added only when
	 * one is stored.
	 */
	public void get(String reply_id, int approve)
	{	
		this.addRequiredParam("reply_id",reply_id);
		this.addRequiredParam("approved", approve);
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if(!TextUtils.isEmpty(sessionkey))
		{
			this.addRequiredParam("sessionkey", sessionkey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result)
	{
		try
		{
			JSONObject json = (JSONObject)result;
			return null;
		}
		catch (Exception e)
		{
		}
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/reply/approve";
	}
}
