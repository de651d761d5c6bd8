/*
 * Calls the same review-by-id endpoint and request type as GetReviewByReviewIdRequest, with
 * identical parameters. It parses the "review" object into a ReviewAllPhotosItemData, the item
 * type the photo review list uses. get builds and sends the GET, and parseSuccessResult converts
 * the response.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class GetReviewDetailRequest extends ZeusJsonObjectRequest
{
	public GetReviewDetailRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_BY_ID, requestResultListener);
	}
	
	/**
	 * The session key wins over the stored device id; if both are empty, no identity parameter is
	 * sent.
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
			return ReviewAllPhotosItemData.parseProductReviewItem(obj);
		}
		catch (Exception e)
		{
			
		}
		// Any exception is swallowed silently and the caller receives null.
		return null;
	}
	
	
	@Override
	public String getRequestMethod()
	{
		return "/review/getReviewByReviewId";
	}
}
