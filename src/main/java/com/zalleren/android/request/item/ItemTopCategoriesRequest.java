/*
 * Asks the server for the top-level category id of an item or of a category and returns it as a
 * string.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

/**
 * 类描述: 获取商品或类目的顶级类目ID
 */
public class ItemTopCategoriesRequest extends ZeusJsonObjectRequest {

	public ItemTopCategoriesRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEMS_TOP_CATEGORIES, listener);
	}

	public void get(String itemId, String categoryId) {

		// Each id is sent only when non-empty; with both empty the request goes out with neither
		// parameter.
		if (!TextUtils.isEmpty(itemId)) {
			// 产品iD
			addRequiredParam("itemId", itemId);
		}

		if (!TextUtils.isEmpty(categoryId)) {
			addRequiredParam("categoryId", categoryId);
		}

		HttpManager.getInstance().get(this);

	}

	@Override
	public Object parseSuccessResult(Object response) {
		JSONObject resultjson = (JSONObject) response;
		// When the key is absent or the reply is null, an empty string comes back instead, so a
		// successful parse never returns null.
		if (resultjson != null && resultjson.has("topCategoryId"))
			return resultjson.optString("topCategoryId");

		return "";
	}

	@Override
	public String getRequestMethod() {
		return "/items/topCategory";
	}

}
