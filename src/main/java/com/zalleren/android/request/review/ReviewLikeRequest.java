/*
 * Likes or unlikes an item review through a method-name endpoint of the VelaJsonObjectRequest
 * family rather than a path. It returns the points count from the response.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class ReviewLikeRequest extends VelaJsonObjectRequest
{	
	public ReviewLikeRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_ITEM_REVIEW_LIKE, requestResultListener);
		// setSid runs once at construction, ahead of the parameters get adds.
		setSid();
	}

	public void get(String product_id, String review_id, boolean like_or_not)
	{	
		addRequiredParam("item_id", product_id);
		addRequiredParam("review_id", review_id);
		addRequiredParam("like", like_or_not);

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
		try
		{
			JSONObject json = (JSONObject)result;
			JSONObject obj = json.optJSONObject("reply_result");
			String str = json.optString("like_status");
			// Defaults to 5 when the response has no "points" key; with the key present, optInt
			// gives its value, or 0 if it is not a number. Example: {"points":10} yields 10, and
			// {} yields 5.
			int points = 5;
			if(json.has("points"))
			{
				points = json.optInt("points");
			}
			return points;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "vela.item.review.like";
	}
}
