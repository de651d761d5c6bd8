/*
 * Deletes a reply to a review comment by its numeric id with a GET request, and hands the raw JSON
 * response back unchanged as the success result.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class RemoveCommentReplyRequest extends ZeusJsonObjectRequest
{
	
	public RemoveCommentReplyRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REMOVE_COMMENT_REPLY, requestResultListener);
	}
	
	/**
	 * The session key is sent only when one is stored; there is no device-id fallback here.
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
		// A response that is not a JSONObject makes this cast throw, as nothing here catches it.
		JSONObject json = (JSONObject)result;
		return json;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/comment/removeReply";
	}
}
