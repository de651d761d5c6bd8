/*
 * Loads a page of products for a sales type and venue and turns the item list into a
 * NarrowSearchResult. Products flagged as nudity or as out of stock or sold out are dropped.
 */
package com.zalleren.android.request;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NEW IN and BEST SELLER
 */
public class NewInBestSellerProductListRequest extends ZeusJsonObjectRequest {

	public NewInBestSellerProductListRequest(RequestResultListener requestResultListener) {
		super(RequestType.TYPE_NEW_IN_BEST_SELLERS, requestResultListener);
	}

	public void get(int page_no, int page_size, String saleType, String venueType) {
		addRequiredParam("page_no", page_no);
		addRequiredParam("page_size", page_size);
		addRequiredParam("sales_type", saleType); // new or best
		addRequiredParam("venue_type", venueType);
		addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object responseObject) {
		NarrowSearchResult olderProductLists = new NarrowSearchResult();
		// Total starts at "0", so the early returns for a missing or empty list still give a
		// usable empty result.
		olderProductLists.total = String.valueOf(0);
		if (responseObject != null) {
			try {
				JSONObject resultJson = (JSONObject) responseObject;
				JSONArray items = resultJson.optJSONArray("itemList");
				if (items == null) {
					return olderProductLists;
				}
				int resultSize = items.length();
				List<ProductInfo> newProductList = new ArrayList<ProductInfo>(
						resultSize);
				if (resultSize == 0) {
					return olderProductLists;
				}
				for (int i = 0; i < resultSize; i++) {
					ProductInfo tmp = ProductInfo.parseItem(items
							.optJSONObject(i));
					// Filtered items are not subtracted from totalCount, so total can exceed the
					// number of products in the list.
					if (!AppUtil.isNudityProduct(tmp)&& !AppUtil.isOutofStockOrSoldOut(tmp))
						olderProductLists.productItems.add(tmp);
				}
				if (resultJson.has("totalCount")) {
					olderProductLists.total = resultJson
							.optString("totalCount");
				}
				return olderProductLists;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null is returned only when the response is null or parsing throws, for example when the
		// response is not a JSONObject. This differs from the empty result returned above.
		return null;
	}
	@Override
	public String getRequestMethod() {
		return "/homepages/salesvenue/get";
	}

}
