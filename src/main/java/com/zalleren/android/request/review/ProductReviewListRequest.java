/*
 * Loads one page of reviews for the photo review feed and parses it into a ReviewAllPhotosData.
 * Filters from setApproved, setFilterData and setGroupId must be added before get, which sends the
 * request at once. get also records the page so parseSuccessResult can copy it into the result. A
 * successful parse saves the current time as the last community refresh.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.CommunityFilterBusEventData;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductReviewListRequest extends ZeusJsonObjectRequest
{
	public ProductReviewListRequest(RequestResultListener requestResultListener)
	{
		super(RequestType.TYPE_REVIEW_ALL_PHOTO, requestResultListener);
		this.addCountryOptionalParams();
	}
	
	/**
	 * Page number of the last get call, copied into the parsed result; starts at 1.
	 */
	private int mCurrentPage = 1;
	public void get(int page, int size)
	{
		mCurrentPage = page;
		this.addRequiredParam("need_video", true);
		this.addRequiredParam("page", page);
		this.addRequiredParam("size", size);
	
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
		this.addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result)
	{
		ReviewAllPhotosData photoData = new ReviewAllPhotosData();
		try
		{
			JSONObject object = (JSONObject)result;
			photoData.mCurrentPage = mCurrentPage;
			photoData.mTotal = object.optInt("total", 0);
			// A total of zero or below makes the code read the total again from a second key, with
			// 0 as the default there too.
			if(photoData.mTotal <= 0)
			{
				photoData.mTotal =  object.optInt("to/tal", 0);
			}
			JSONArray jsonArr = object.optJSONArray("reviews");
			if(jsonArr != null)
			{
				photoData.mProductReviewList = new ArrayList<ReviewAllPhotosItemData>();
				for(int i = 0; i < jsonArr.length(); i++)
				{
					// A non-object entry makes this cast throw, which fails the whole page with
					// null rather than skipping the entry.
					JSONObject itemObj = (JSONObject)jsonArr.get(i);
					if (itemObj != null)
					{
						ReviewAllPhotosItemData review = ReviewAllPhotosItemData.parseProductReviewItem(itemObj);
						photoData.mProductReviewList.add(review);
					}
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		
		// The refresh time is stored only when parsing succeeded, since the catch returns before
		// this point.
		FileUtil.saveString("pref_last_refresh_community_time", String.valueOf(System.currentTimeMillis()));
		return photoData;
	}

	@Override
	public String getRequestMethod()
	{
		return "/review/allPhotos";
	}
	
	/**
	 * Integer.MAX_VALUE adds nothing, and Integer.MIN_VALUE filters by rates 1 and 2 instead of
	 * approval state. Any other value is sent as is_approved; for example, setApproved(0) adds
	 * is_approved=0.
	 */
	public void setApproved(int isApproved) {
		if(isApproved == Integer.MAX_VALUE)
		{
			return;
		}
		else if (isApproved == Integer.MIN_VALUE)
		{
			this.addRequiredParam("rates", "1,2");
		}
		else
		{
			this.addRequiredParam("is_approved", isApproved);
		}
	}
	
	/**
	 * Each filter field is sent only when non-empty, and a null busData adds nothing. The type
	 * filter needs both selectedType and typeValueId, and uses selectedType itself as the
	 * parameter name.
	 */
	public void setFilterData(CommunityFilterBusEventData busData) {
		if (busData == null)
		{
			return;
		}
		if(!TextUtils.isEmpty(busData.selectedStatus))
		{
			this.addRequiredParam("is_approved", busData.selectedStatus);
		}
		if (!TextUtils.isEmpty(busData.selectedRating))
		{
			this.addRequiredParam("rates", busData.selectedRating);
		}
		if (!TextUtils.isEmpty(busData.selectedFeature))
		{
			this.addRequiredParam("is_feature", busData.selectedFeature);
		}
		if (!TextUtils.isEmpty( busData.selectedReply))
		{
			this.addRequiredParam("is_replied", busData.selectedReply);
		}
		if(!TextUtils.isEmpty(busData.startTimeStamp))
		{
			this.addRequiredParam("time_start", busData.startTimeStamp);
		}
		if(!TextUtils.isEmpty(busData.endTimeStamp))
		{
			this.addRequiredParam("time_end", busData.endTimeStamp);
		}
		if(!TextUtils.isEmpty(busData.selectedType) && !TextUtils.isEmpty(busData.typeValueId))
		{
			this.addRequiredParam(busData.selectedType, busData.typeValueId);
		}
	}
	
	public void setGroupId(String groupId) {
		this.addRequiredParam("group_id", groupId);
	}
}
