/*
 * Likes or unlikes a review comment with a GET request and returns the server's like status string
 * as the result.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class ReviewCommentLikeRequest extends ZeusJsonObjectRequest
{
	
	public ReviewCommentLikeRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_COMMENT_LIKE, requestResultListener);
	}
	
	/**
	 * mIsLike is sent as a boolean "like" parameter. A logged-out caller is identified by the
	 * stored device id instead, if there is one.
	 */
	public void get(int mCommentId, boolean mIsLike)
	{	
		this.addRequiredParam("comment_id",mCommentId);
		this.addRequiredParam("like", mIsLike);
		
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if(!TextUtils.isEmpty(sessionkey))
		{
			this.addRequiredParam("sessionkey", sessionkey);
		}
		else
		{
			String id = FileUtil.loadString("appsflyer_uid");
			if(!TextUtils.isEmpty(id))
			{
				this.addRequiredParam("device", id);
			}
		}
		
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result)
	{
		JSONObject json = (JSONObject)result;
		String status = "";
		// When like_status is missing, the result is the empty string rather than null.
		if(json.has("like_status"))
		{
			status = json.optString("like_status");
		}
		return status;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/comment/like";
	}
}
