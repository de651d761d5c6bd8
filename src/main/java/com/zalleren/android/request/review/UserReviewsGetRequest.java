/*
 * Builds and sends a paged user-review list query in several forms and parses the reply into a
 * list of UserReview. Each get overload adds its parameters to this request and then hands it to
 * HttpManager. The pid overload adds its product id and then delegates to the page-number form
 * with page 1. The customer overload falls back to a stored device id when no session key exists.
 * Parsing is the same whichever overload was used.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserReviewsGetRequest extends ZeusJsonObjectRequest {

	public UserReviewsGetRequest(final RequestResultListener resultListener) {
		super(RequestType.TYPE_REVIEW_USER_REVIEWS, resultListener);
	}

	/**
	 * Fetches the first page of reviews for a single product id.
	 */
	public void get(String pid) {
		addOptionalParam("pid", pid);
		get(1);
	}

	public void get(final int customerId, final int pageNumber,
			final String reviewType) {
		addRequiredParam("customerId", customerId);
		addRequiredParam("page_no", pageNumber);
		final String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		else {
			// without a session, identify the device instead
			final String appsflyerUid = FileUtil
					.loadString("appsflyer_uid");
			if (!TextUtils.isEmpty(appsflyerUid)) {
				addRequiredParam("device", appsflyerUid);
			}
		}

		// The string type maps to a server code: "type_posts" sends 1, "type_reviews" sends 0 and
		// "type_all" sends 99. An empty or unrecognised value sends no review_type at all.
		if (!TextUtils.isEmpty(reviewType)) {
			if ("type_posts".equals(reviewType)) {
				addRequiredParam("review_type", 1);
			} else if ("type_reviews".equals(reviewType)) {
				addRequiredParam("review_type", 0);
			} else if ("type_all".equals(reviewType)) {
				addRequiredParam("review_type", 99);
			}
		}
		addUseShippingDecoupleParam();
		addRequiredParam("need_video", true);
		HttpManager.getInstance().get(this);
	}

	public void get(int pageNumber) {
		final String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		addRequiredParam("page_no", pageNumber);
		addRequiredParam("need_video", true);
		addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	/**
	 * Uses the same type mapping as the customer overload but has no customer id and no device
	 * fallback.
	 */
	public void get(int pageNumber, final String reviewType) {
		final String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}

		if (!TextUtils.isEmpty(reviewType)) {
			if ("type_posts".equals(reviewType)) {
				addRequiredParam("review_type", 1);
			} else if ("type_reviews".equals(reviewType)) {
				addRequiredParam("review_type", 0);
			} else if ("type_all".equals(reviewType)) {
				addRequiredParam("review_type", 99);
			}
		}

		addRequiredParam("page_no", pageNumber);
		addUseShippingDecoupleParam();
		addRequiredParam("need_video", true);
		HttpManager.getInstance().get(this);
	}


	@Override
	public Object parseSuccessResult(final Object json) {

		try {

			final JSONObject jsonObject = (JSONObject) json;
			// The total only presizes the list, and the actual entries come from "reviews".
			final int total = jsonObject.optInt("total_results");
			final ArrayList<UserReview> resultList = new ArrayList<UserReview>(
					total);
			final JSONArray items = jsonObject.getJSONArray("reviews");
			for (int i = 0; i < items.length(); i++) {

				final UserReview reviewItem = new UserReview();
				reviewItem.parseObject(items.getJSONObject(i));
				resultList.add(reviewItem);
			}
			return resultList;
		} catch (final Exception e) {

		}
		// Any parse failure, such as a missing "reviews" array, yields null.
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/review/userReviews";
	}

}
