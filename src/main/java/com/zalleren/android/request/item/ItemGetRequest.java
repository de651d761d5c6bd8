/*
 * Fetches one product's details through the "vela.item.get" method and turns the response's "item"
 * object into a ProductInfo. Each longer get overload first adds its optional parameters, skipping
 * any that are null or empty. It then falls through to get(String), which adds the item id and
 * fixed flags and sends the request as a GET through HttpManager. Extra parameters therefore have
 * to be added before that final call.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;

import org.json.JSONObject;

public class ItemGetRequest extends VelaJsonObjectRequest {

	public ItemGetRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ITEM_GET, listener);
		setSid();
	}

	@Override
	public String getRequestMethod() {
		return "vela.item.get";
	}

	/**
	 * Every overload ends here, so each request carries the item id, the shipping-decouple
	 * parameter and is_contain_freegifts=1.
	 */
	public void get(String itemId) {
		addRequiredParam("item_id", itemId);
		addUseShippingDecoupleParam();
		addRequiredParam("is_contain_freegifts", "1");
		HttpManager.getInstance().get(this);
	}
	
	 public void get(String itemId, String emdDiscoutKey) {
         if(!TextUtils.isEmpty(emdDiscoutKey)) {
                addRequiredParam("edmdiscountkey", emdDiscoutKey);
         }
         // useConfig=1 is added by each overload that takes a discount key, but not by the plain
         // get(String).
         addRequiredParam("useConfig", 1);
         get(itemId);
     }

	public void get(String itemId, String emdDiscoutKey, String recommendID) {
		if (!TextUtils.isEmpty(emdDiscoutKey)) {
			addRequiredParam("edmdiscountkey", emdDiscoutKey);
		}
		if (!TextUtils.isEmpty(recommendID)) {
			addRequiredParam("recommendID", recommendID);
		}
		addRequiredParam("useConfig", 1);
		get(itemId);
	}

	public void get(String itemId, String emdDiscoutKey, String recommendID,boolean isShowItemReachable) {
		if(!TextUtils.isEmpty(emdDiscoutKey)){
			addRequiredParam("edmdiscountkey",emdDiscoutKey);
		}
		if(!TextUtils.isEmpty(recommendID)){
			addRequiredParam("recommendID",recommendID);
		}
		addRequiredParam("useConfig",1);
		addRequiredParam("show_item_reachable",isShowItemReachable);
		get(itemId);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		// If the result is not a JSONObject, or ProductInfo.parseItem fails, the exception is
		// printed and the listener gets null instead of an error.
		try {
			JSONObject jo = (JSONObject) result;
			ProductInfo item = ProductInfo.parseItem(jo.optJSONObject("item"));
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
