/*
 * Fetches the first page of ten flash-sale best sellers and returns them as a list of
 * NewHomeFeatureFlashSaleModel built from the reply's itemList.
 * FlashSalesBestSellerItemListRequest inherits its request type and path.
 */
package com.zalleren.android.request.flashSales;

import com.zalleren.android.model.NewHomeFeatureFlashSaleModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashSalesBestSellerRequest extends ZeusJsonObjectRequest {

	public FlashSalesBestSellerRequest(RequestResultListener listener) {
		super(RequestType.TYPE_FLASHSALE_BESTSELLER_GET,listener);
	}
	
	public void get()
	{
		addUseShippingDecoupleParam();
		addRequiredParam("page_no", 1);
		addRequiredParam("page_size", 10);
		HttpManager.getInstance().get(this);
	}
	
	@Override
	public Object parseSuccessResult(Object response) {
		JSONObject jsonObject = (JSONObject)response;
		ArrayList<NewHomeFeatureFlashSaleModel> bestSellerList = new ArrayList<NewHomeFeatureFlashSaleModel>();
		// A null reply or a missing itemList leaves jsonArray null, and the loop condition then
		// returns an empty list rather than null.
		JSONArray jsonArray = jsonObject == null ? null : jsonObject.optJSONArray("itemList");
		NewHomeFeatureFlashSaleModel bestSeller;
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			bestSeller = NewHomeFeatureFlashSaleModel.parseFlashSale(jsonArray.optJSONObject(i));
			// Every parsed entry is added unfiltered, unlike the paged subclass, which drops some
			// products.
			bestSellerList.add(bestSeller);
		}
		return bestSellerList;
	}

	@Override
	public String getRequestMethod() {
		return "/homepages/flashsales/bestseller/get";
	}

}
