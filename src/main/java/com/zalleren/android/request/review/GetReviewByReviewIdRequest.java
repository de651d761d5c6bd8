/*
 * Fetches one review by its id with a GET and builds a BabyReview from the "review" object in the
 * response. get sets the parameters and sends the request. parseSuccessResult runs on the reply
 * and returns null when parsing fails.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.BabyReview;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetReviewByReviewIdRequest extends ZeusJsonObjectRequest
{
	public GetReviewByReviewIdRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_BY_ID, requestResultListener);
	}
	
	/**
	 * Identifies the caller by session key when logged in. Otherwise it falls back to a device id
	 * saved in local storage, and sends neither when both are empty. Video data is always
	 * requested.
	 */
	public void get(String review_id)
	{
		this.addUseShippingDecoupleParam();
		this.addRequiredParam("reviewId", review_id);
		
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
		this.addRequiredParam("need_video", true);
		HttpManager.getInstance().get(this);
	}
	
	@Override
	public Object parseSuccessResult(Object result)
	{
		try
		{
			JSONObject json = (JSONObject)result;
			JSONObject obj = json.optJSONObject("review");
			// A missing "review" throws here and the whole result becomes null;
			// a missing "reviewReplies" leaves the reply list empty, and that list is not returned.
			JSONArray replies = obj.optJSONArray("reviewReplies");
			ArrayList<BabyReview.ReviewReply> mReviewReplyList = new ArrayList<BabyReview.ReviewReply>();	
			for(int i = 0;replies != null && i < replies.length();i ++)
			{
				JSONObject item = replies.optJSONObject(i);
				BabyReview.ReviewReply reply = BabyReview.ReviewReply.parse(item);
				mReviewReplyList.add(reply);
			}
			return BabyReview.parseItem(obj);
		}
		catch (Exception e)
		{
			
		}
		// Reached only after an exception, which is swallowed without logging, so a bad response
		// reaches the listener as null.
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/getReviewByReviewId";
	}
}
