/*
 * Asks the server to remove reviews by review id, adding the session key when one exists, and
 * returns the "remove_status" string from the reply.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class UserReviewsDeleteRequest extends ZeusJsonObjectRequest {

	public UserReviewsDeleteRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_REVIEW_USER_DELETE_REVIEWS, resultListener);
	}

	public void get(String reviewId) {
		addOptionalParam("reviewId", reviewId);
		final String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		try {
			JSONObject jsonObject = (JSONObject) json;
			if (jsonObject != null) {
				// optString gives an empty string rather than null when "remove_status" is absent.
				// Null therefore comes only from a null reply or a failed cast.
				return jsonObject.optString("remove_status");
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/review/removeReviewsByReviewId";
	}

}
