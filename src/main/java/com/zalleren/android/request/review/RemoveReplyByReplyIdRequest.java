/*
 * Removes a review reply by its numeric id through the removeReplyByReplyId endpoint with a GET.
 * It returns the response JSON object itself as the result.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class RemoveReplyByReplyIdRequest extends ZeusJsonObjectRequest
{
	
	public RemoveReplyByReplyIdRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REMOVE_REPLY_BYID, requestResultListener);
	}
	
	/**
	 * Only the reply id and, when logged in, the session key are sent.
	 */
	public void get(int reply_id)
	{	
		this.addRequiredParam("reply_id",reply_id);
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
		// No parsing is done, so the listener gets the same JSONObject. A non-object result throws
		// ClassCastException, uncaught.
		JSONObject json = (JSONObject)result;
		return json;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/removeReplyByReplyId";
	}
}
