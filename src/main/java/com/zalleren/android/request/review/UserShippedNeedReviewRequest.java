/*
 * Fetches one page of shipped products still awaiting a review and turns each "productReviewRefs"
 * entry into a NeedToReviewItem holding the product, package and order ids. Product details from
 * the nested "productRetrenchedDto" are attached only when they parse and their item id matches
 * the entry's productId.
 */
package com.zalleren.android.request.review;

import android.text.TextUtils;

import com.zalleren.android.model.NeedToReviewItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserShippedNeedReviewRequest extends ZeusJsonObjectRequest {

	public UserShippedNeedReviewRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_REVIEW_USER_SHIPPED_REVIEW, resultListener);
	}

	public void get(int pageNumber) {
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		addRequiredParam("page_no", pageNumber);
		addRequiredParam("isPaging", true);
		addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		try {
			final JSONObject jsonObject = (JSONObject) json;
			final ArrayList<NeedToReviewItem> resultList = new ArrayList<NeedToReviewItem>();
			final JSONArray items = jsonObject
					.optJSONArray("productReviewRefs");
			// A reply without the array yields null instead of an empty list, so callers see null
			// both here and on parse errors.
			if (items == null) {
				return null;
			}
			for (int i = 0; i < items.length(); i++) {
				// optJSONObject returns null for a non-object entry. The next line then throws,
				// which ends in the catch and discards the whole page.
				final JSONObject itemObject = items.optJSONObject(i);
				final NeedToReviewItem skip = new NeedToReviewItem();
				skip.productId = itemObject.optString("productId");
				skip.packageId = itemObject.optString("packageId");
				skip.orderId = itemObject.optString("orderId");

				if (itemObject.has("productRetrenchedDto")) {
					final ProductInfo item = ProductInfo
							.parseSimpleItem(itemObject
									.optJSONObject("productRetrenchedDto"));
					if (item != null) {
						// A mismatched or unparsed product leaves productInfo unset, but the entry
						// is still added.
						if (item.item_id.equals(skip.productId)) {
							skip.productInfo = item;
						}
					}
				}

				resultList.add(skip);
			}
			return resultList;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/review/userShippedNeedReviews";
	}

}
