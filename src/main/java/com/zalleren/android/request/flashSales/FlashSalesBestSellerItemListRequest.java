/*
 * Pages through flash-sale best sellers with a page number and size chosen by the caller. It
 * reuses the parent's request type and path but replaces its parsing with a NarrowSearchResult for
 * a list page.
 */
package com.zalleren.android.request.flashSales;

import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.NewHomeFeatureFlashSaleModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashSalesBestSellerItemListRequest extends FlashSalesBestSellerRequest {

	public FlashSalesBestSellerItemListRequest(RequestResultListener listener) {
		super(listener);
	}
	
	public void getList(int pageNo, int pageSize) {
		addRequiredParam("page_no", pageNo);
		addRequiredParam("page_size", pageSize);
		HttpManager.getInstance().get(this);
	}
	@Override
	public Object parseSuccessResult(Object response) {
		
		//构造一个没有数据的返回，以便于页面知道请求已经结束
		NarrowSearchResult result = new NarrowSearchResult();
		// The total starts as "0", so the early returns for a null reply, a missing itemList or an
		// empty list all yield a finished, empty result.
		result.total =  String.valueOf(0);
		if (response == null) {
			return result;
		}
		
		
		JSONArray jsonArray;
		JSONObject jsonObject;
		ArrayList<Object> productList;
		NewHomeFeatureFlashSaleModel flashSale;
		try {
			jsonObject = (JSONObject) response;
			jsonArray = jsonObject.optJSONArray("itemList");
			if (null == jsonArray) {
				return result;
			}
			
			final int count = jsonArray.length();
			productList = new ArrayList<Object>(count);
			
			if( count == 0){
				return result;
			}
			
			for (int i = 0; i < jsonArray.length(); i++) {
				flashSale = NewHomeFeatureFlashSaleModel.parseFlashSale(jsonArray.optJSONObject(i));
				// Only products that exist and pass both AppUtil checks (nudity, and out of stock
				// or sold out) are kept. For example, 10 entries with 3 filtered out leave 7
				// productItems.
				if (flashSale.product != null && (!AppUtil.isNudityProduct(flashSale.product)) && (!AppUtil.isOutofStockOrSoldOut(flashSale.product))) { 
					result.productItems.add(flashSale.product);
				}
			}
			// Without totalCount, the total stays "0" even when products were added.
			if (jsonObject.has("totalCount")) {
				result.total =  jsonObject.optString("totalCount");
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, such as a reply that is not a JSONObject, yields null instead of the
			// empty result.
			return null;
		}
	}

}
