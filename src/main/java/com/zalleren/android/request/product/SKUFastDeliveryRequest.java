/*
 * Fetches the fast-delivery SKUs for one item id and turns the reply into a list of their names.
 * get adds the item_id parameter and passes the request to the shared HttpManager.
 * parseSuccessResult then maps the JSON reply to that list.
 */
package com.zalleren.android.request.product;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SKUFastDeliveryRequest extends ZeusJsonObjectRequest{

	public SKUFastDeliveryRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_FAST_DELIVERY_GET, resultListener);
	}

	public void get(String id) {
		addRequiredParam("item_id", id);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		JSONObject jsonObject = (JSONObject) result;
		if (jsonObject != null) {
			JSONArray jsonArray = jsonObject.optJSONArray("skus");
			// A missing or empty "skus" array yields null, not an empty list, so callers must
			// treat null as "no SKUs".
			if (jsonArray == null || jsonArray.length() == 0) {
				return null;
			}
			final int length = jsonArray.length();
			ArrayList<String> colors = new ArrayList<String>();
			for (int i = 0; i < length; i++) {
				JSONObject colorObj = jsonArray.optJSONObject(i);
				// optString gives "" when an entry has no "name", so the list keeps one slot per
				// array element; three entries give three names even if one of them is blank.
				String name = colorObj.optString("name");
				colors.add(name);
			}
			return colors;
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/items/fastDelivery";
	}
}
