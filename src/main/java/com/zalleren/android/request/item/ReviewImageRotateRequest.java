/*
 * Sends the review id together with the old and new image values to the review image update
 * endpoint. A successful response yields a null result, so listeners receive no parsed data.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

/**
 * 旋转评论图
 */
public class ReviewImageRotateRequest extends ZeusJsonObjectRequest{

	public ReviewImageRotateRequest(RequestResultListener listener) {
		super(RequestType.TYPE_REIVEW_ROTATE, listener);
	}
	
	public void get(String oldImage,String newImage,String reviewId) {
		// The session key is added only when non-empty, so a request without a session goes out
		// without the sessionkey parameter.
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		// The three image and review parameters are added unchecked, null values included, and the
		// request is then handed to HttpManager.
		addRequiredParam("old_image", oldImage);
		addRequiredParam("new_image", newImage);
		addRequiredParam("review_id", reviewId);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object obj) {
		try {
			JSONObject jsonObject = (JSONObject) obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/review/updateReviewImage";
	}

}
