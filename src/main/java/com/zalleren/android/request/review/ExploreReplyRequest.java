/*
 * Posts a reply to an item review and turns the server's answer into a review reply object. Call
 * get to fill the parameters and send the POST through the shared HttpManager. The JSON response
 * is then handed to parseSuccessResult.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.BabyReview;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ExploreReplyRequest extends ZeusJsonObjectRequest
{
	public ExploreReplyRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_ITEM_REPLY_SUBMIT, requestResultListener);
	}

	/**
	 * Adds the session key only when one is stored, so a logged-out call sends the other
	 * parameters alone.
	 */
	public void get(String item_id, String review_id, String comment)
	{	
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if(!TextUtils.isEmpty(sessionkey))
		{
			this.addRequiredParam("sessionkey", sessionkey);
		}
		this.addRequiredParam("app_secret", "YOUR_APP_SECRET");
		this.addRequiredParam("item_id",item_id);
		this.addRequiredParam("review_id", review_id);
		this.addRequiredParam("reply_text", comment);
		HttpManager.getInstance().post(this);
	}

	@Override
	public Object parseSuccessResult(Object result)
	{
		try
		{
			JSONObject json = (JSONObject)result;
			JSONObject replyJson = json.optJSONObject("reply_result");
			BabyReview.ReviewReply reply = BabyReview.ReviewReply.parse(replyJson);
			// Points are copied only when the key is present; otherwise the reply keeps whatever
			// value parse gave it.
			if(json.has("points"))
			{
				reply.points = json.optInt("points");
			}
			String str = json.optString("result");
			
			return reply;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an exception, which is printed, so a malformed response reaches the
		// listener as null.
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/reply";
	}
}
