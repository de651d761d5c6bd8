/*
 * Sets the approval state of a review comment with a GET request. The response body is not used,
 * since parseSuccessResult yields null on every path, so callers learn only whether the call
 * succeeded.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ReviewCommentApproveRequest extends ZeusJsonObjectRequest
{
	
	public ReviewCommentApproveRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_COMMENT_APPROVE, requestResultListener);
	}

	/**
	 * approve is sent as given, with no range check, and the session key is added only when
	 * present.
	 */
	public void get(String comment_id, int approve)
	{	
		this.addRequiredParam("comment_id",comment_id);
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
		return "/review/comment/approve";
	}
}
