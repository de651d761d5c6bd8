/*
 * Reuses the parent review request and replaces only its parsing, so the reply becomes a
 * BabyReviewRsp holding the parsed reviews and the total count.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BabyReviewRsp;
import com.zalleren.android.request.RequestResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemBabyDetailReviewsGetResult extends ItemReviewsGetRequest {

	public ItemBabyDetailReviewsGetResult(RequestResultListener requestListener) {
		super(requestListener);
	}

	@Override
	public Object parseSuccessResult(Object info) {
		try {
			JSONObject jo = (JSONObject) info;
			int totalResult = jo.optInt("total_results");
			JSONArray ja = jo.optJSONArray("reviews");
			ArrayList<BabyReview> list = new ArrayList<>();
			// If "reviews" is missing, ja is null and length() throws. The catch then logs it and
			// the method returns null instead of an empty response.
			for (int i = 0; i < ja.length(); i++) {
				JSONObject json = ja.optJSONObject(i);
				BabyReview mBabyReview = BabyReview.parseItem(json);
				list.add(mBabyReview);
			}
			BabyReviewRsp babyReviewRsp = new BabyReviewRsp();
			babyReviewRsp.mBabyReviewList = list;
			babyReviewRsp.mReviewsTotalResult = totalResult;
			return babyReviewRsp;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
