/*
 * Changes a review's approved state through the customer-service edit endpoint with a POST. The
 * response is cast but not read, and the result is null on every path.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ReviewEditRequest extends ZeusJsonObjectRequest
{
	
	public ReviewEditRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_EDIT, requestResultListener);
	}

	/**
	 * Though named get, this sends a POST. review_id and approve go out as given, with the session
	 * key only when stored.
	 */
	public void get(String review_id, int approve)
	{	
		this.addRequiredParam("review_id",review_id);
		this.addRequiredParam("approved", approve);
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if(!TextUtils.isEmpty(sessionkey))
		{
			this.addRequiredParam("sessionkey", sessionkey);
		}
		HttpManager.getInstance().post(this);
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
		return "/review/editReviewByCusService";
	}
}
