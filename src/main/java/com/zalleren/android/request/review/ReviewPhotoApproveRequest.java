/*
 * Approves or rejects one image of a review and reports the resulting state for a position in the
 * caller's list. get stores the position and approval flag before sending. Both parse methods
 * later build a PhotoApproveResult from those stored fields, not from the response.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.HashMap;

public class ReviewPhotoApproveRequest extends ZeusJsonObjectRequest
{	
	/**
	 * The approval flag as sent, 1 or 0, read back by both parse methods.
	 */
	private int mApproved;
	private int mPosition;
	
	public ReviewPhotoApproveRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_REPLY_PHOTO_APPROVE, requestResultListener);
	}

	public void get(String review_id, String img_id, int req_position, boolean approve)
	{	
		mPosition = req_position;
		mApproved = approve ? 1 : 0;
		addRequiredParam("review_id", review_id);
		addRequiredParam("image", img_id);
		addRequiredParam("approved", mApproved);

		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if(!TextUtils.isEmpty(sessionkey))
		{
			this.addRequiredParam("sessionkey", sessionkey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseFailureResult(Object result)
	{
		try
		{
			PhotoApproveResult restult = new PhotoApproveResult();
			// On failure the flag is inverted: a failed approve (mApproved 1) reports 0, and a
			// failed reject reports 1.
			restult.mImgApproved = (mApproved == 0)?1:0;
			restult.mImgPosition = mPosition;
			return restult;
		}
		catch (Exception e)
		{
		}
		return null;
	}
	
	@Override
	public Object parseSuccessResult(Object result)
	{
		try
		{
			PhotoApproveResult restult = new PhotoApproveResult();
			restult.mImgApproved = mApproved;
			restult.mImgPosition = mPosition;
			return restult;
		}
		catch (Exception e)
		{
		}
		return null;
	}
	
	@Override
	public String getRequestMethod()
	{
		return "/review/image/approve";
	}
	
	/**
	 * Holds a map and a review index; nothing in this class fills it.
	 */
	public static class PhotoApproveResults
	{
		public HashMap<Integer, Integer>mApproveResultMap;
		public int mReviewIndex;
	}
	
	public static class PhotoApproveResult
	{
		public int mImgApproved;
		public int mImgPosition;
	}
}
