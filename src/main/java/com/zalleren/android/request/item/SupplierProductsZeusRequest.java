/*
 * Loads one page of a supplier's recommended products within a top category and builds a
 * NarrowSearchResult from it. get fixes several feature flags next to the paging and sort
 * arguments. Parsing filters the returned products before adding them to the result.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * list 页
 * 
 */
public class SupplierProductsZeusRequest extends ZeusJsonObjectRequest {

	public SupplierProductsZeusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEMS_SUPPLIER_PRODUCTS, listener);
	}

	public void get(String topCategoryId, int supplierId, int pageNo, int pageSize, String sortBy) {
		addRequiredParam("topCategoryId", topCategoryId);
		addRequiredParam("supplierId", supplierId);
		addRequiredParam("pageNo", pageNo);
		addRequiredParam("pageSize", pageSize);
		addRequiredParam("sort_by", sortBy);
		// These three flags are sent with the same values on every call; callers control only
		// category, supplier, paging and sort.
		addRequiredParam("is_big_words", true);
		addRequiredParam("isModule", false);
		addRequiredParam("is_groupbuy", true);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object obj) {
		NarrowSearchResult result = new NarrowSearchResult();
		try {
			JSONObject jsonObject = (JSONObject) obj;
			// A null response returns null; a response without products returns the empty result,
			// and total is then not set.
			if (jsonObject == null) {
				return null;
			}
			JSONArray itemListjsonArray = jsonObject.optJSONArray("productRetrenchedInfoDtos");
			if (itemListjsonArray != null && itemListjsonArray.length() > 0) {
				ProductInfo item = null;
				for (int i = 0; i < itemListjsonArray.length(); i++) {
					item = ProductInfo.parseItem(itemListjsonArray.optJSONObject(i));
					// Products that AppUtil marks as nudity, out of stock or sold out are dropped.
					// With pageSize 20 and 3 dropped, 17 items are added, while total still holds
					// the server's own count.
					if (!AppUtil.isNudityProduct(item)) {
						if (!AppUtil.isOutofStockOrSoldOut(item)) {
							result.productItems.add(item);
						}
					}
				}

				// total is read only when the product array was non-empty, and it is kept as a
				// string.
				if (jsonObject.has("total")) {
					result.total = jsonObject.optString("total");
				}
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getRequestMethod() {
		return "/items/getSupplierRecommend";
	}

}
