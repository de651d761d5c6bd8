/*
 * Reads the same user-review list reply as its parent but keeps the "total_results" count
 * alongside the parsed reviews in a ReviewTotalItem. Building and sending the request is inherited
 * unchanged.
 */
package com.zalleren.android.request.review;

import com.zalleren.android.model.ReviewTotalItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserReviewWithTotalGetRequest extends UserReviewsGetRequest {

	public UserReviewWithTotalGetRequest(final RequestResultListener listener) {
		super(listener);
	}

	@Override
	public Object parseSuccessResult(final Object json) {

		try {
			final JSONObject jsonObject = (JSONObject) json;
			final int total = jsonObject.optInt("total_results");
			ReviewTotalItem review = new ReviewTotalItem();
			review.total = total;
			// The total only presizes the list, and the entries come from the "reviews" array, so
			// a missing total gives 0 and still works.
			review.list = new ArrayList<UserReview>(total);
			final JSONArray items = jsonObject.getJSONArray("reviews");
			for (int i = 0; i < items.length(); i++) {
				final UserReview reviewItem = new UserReview();
				reviewItem.parseObject(items.getJSONObject(i));
				review.list.add(reviewItem);
			}
			return review;
		} catch (Exception e) {
		}
		// Any parse error, such as a missing "reviews" array or a non-object reply, ends here as
		// null.
		return null;
	}

}
