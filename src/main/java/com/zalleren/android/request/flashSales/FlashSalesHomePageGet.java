/*
 * Requests the flash-sale homepage with a fixed count of 18. It builds a FlashSaleModel from the
 * reply's id, flashsaleTitle and ctr_cids, and fills its list from the first inner array of
 * flashsaleList.
 */
package com.zalleren.android.request.flashSales;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.FlashSaleModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashSalesHomePageGet extends ZeusJsonObjectRequest{
	public static final ILogger logger = LoggerFactory
			.getLogger("FlashSalesListGet");
	public FlashSalesHomePageGet(RequestResultListener listener) {
		super(RequestType.TYPE_FLASHSALE_HOMEPAGE_GET, listener);
	}

	public void get()
	{
		int count = 18; //默认需要18个flashsale主题图
		addRequiredParam("count", count);
		HttpManager.getInstance().get(this);
	}
	
	
	@Override
	public Object parseSuccessResult(Object response) {
		try {
			JSONObject jsonObject = (JSONObject)response;
			FlashSaleModel flashsale = new FlashSaleModel();
			flashsale.id = jsonObject.optString("id");
			flashsale.flashsale_title = jsonObject.optString("flashsaleTitle");
			flashsale.ctr_cids = jsonObject.optString("ctr_cids");
			JSONArray array = jsonObject.optJSONArray("flashsaleList");
			// flashsaleList is read as an array of arrays, and only element 0 is used. A missing
			// or empty outer array, a first element that is not an array, or an empty inner array
			// each return null, so the caller never receives a model with no items.
			if( array == null ) return null;
			if( array.length() == 0 ) return null;
			array = array.optJSONArray(0);
			if( array == null ) return null;
			int length = array.length();
			if( length == 0 ) return null;
			JSONObject obj = null;
			FlashSaleModel.FlashSaleItem item;
			for (int i = 0; i < length; i++) {
				obj = array.optJSONObject(i);
				item = FlashSaleModel.parseItem(obj);
				// Whatever parseItem returns is added as is, with no null check.
				flashsale.flashsale_list.add(item);
			}
			return flashsale;
		} catch (Exception e) {
			// Any exception, such as a reply that is not a JSONObject, also yields null.
			e.printStackTrace();
			return null;
		}
		
	}
	@Override
	public String getRequestMethod() {
		return "/homepages/flashsales/get";
	}
}
