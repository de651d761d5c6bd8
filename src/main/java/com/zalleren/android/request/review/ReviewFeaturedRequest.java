/*
 * Marks a review as featured or not with a GET request. parseSuccessResult ignores the response
 * and returns null, so the listener gets no data back.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

public class ReviewFeaturedRequest extends ZeusJsonObjectRequest
{
	
	public ReviewFeaturedRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_FEATURED, requestResultListener);
	}

	/**
	 * is_feature is sent as the given int, unchanged, and the session key is added only when
	 * stored.
	 */
	public void get(String review_id, int is_feature)
	{	
		this.addRequiredParam("review_id",review_id);
		this.addRequiredParam("is_feature", is_feature);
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
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/isFeature";
	}
}
