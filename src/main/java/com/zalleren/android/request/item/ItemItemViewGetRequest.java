/*
 * Looks up product views for a set of item ids and returns the ones fit to show as a list of
 * ProductInfo. The array and List overloads turn the ids into a JSON-style string and pass it to
 * the string overload, which sets the parameters and sends the request.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemItemViewGetRequest extends ZeusJsonObjectRequest {

	public ItemItemViewGetRequest(RequestResultListener requestListener) {
		super(RequestType.TYPE_ITEM_VIEW_GET, requestListener);
	}

	/**
	 * view_items is added even when item_ids is empty. fields is added only when non-empty.
	 */
	public void get(String item_ids, String fields) {
		addOptionalParam("view_items", item_ids);
		if (!TextUtils.isEmpty(fields)) {
			addOptionalParam("fields", fields);
		}

		addOptionalParam("is_contain_rating", false);
		addOptionalParam("is_hd", false);

		addUseShippingDecoupleParam();

		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "/items/itemview/get";
	}

	@Override
	public Object parseSuccessResult(Object info) {
		try {
			JSONArray ja = ((JSONObject) info).optJSONArray("items");

			// A missing or empty "items" array returns null.
			if (ja == null) {
				return null;
			}

			int size = ja.length();
			if (size == 0) {
				return null;
			}

			ArrayList<ProductInfo> list = new ArrayList<ProductInfo>(size);
			ProductInfo item;
			for (int i = 0; i < size; i++) {
				item = ProductInfo.parseItem(ja.optJSONObject(i));
				// 过滤不宜展示、缺货或售罄的商品
				if (AppUtil.isNudityProduct(item) || AppUtil.isOutofStockOrSoldOut(item)) {
					continue;
				}
				list.add(item);
			}
			// When every item is filtered out, an empty list is returned rather than null.
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Wraps each id in an item_id object, with no quotes around the id. For example, ["12","34"]
	 * becomes [{"item_id":12},{"item_id":34}], and an empty array becomes "".
	 */
	public String stringArrayToString(String[] item_ids) {
		if (item_ids.length == 0) {
			return "";
		}
		final StringBuilder ret = new StringBuilder("[");
		ret.append("{\"item_id\":");
		ret.append(item_ids[0]);
		ret.append("}");
		for (int i = 1; i < item_ids.length; i++) {
			ret.append(",");
			ret.append("{\"item_id\":");
			ret.append(item_ids[i]);
			ret.append("}");
		}
		ret.append("]");
		return ret.toString();
	}

	public void get(String[] item_ids, String fields) {
		get(stringArrayToString(item_ids), fields);
	}

	public void get(List<String> item_ids, String fields) {
		get(item_ids.toArray(new String[item_ids.size()]), fields);
	}

}
