/*
 * Calls the same daily-deals homepage path as DailyDealsHomepageGet, but maps each element of the
 * JSON array through Gson into a HomePagesDailyDealsBean. Its get() adds only the
 * shipping-decouple parameter and never sends a customer id.
 */
package com.zalleren.android.request.deals;

import com.google.gson.Gson;
import com.zalleren.android.model.HomePagesDailyDealsBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePageDailyDealsRequest extends ZeusJsonObjectRequest {

	public HomePageDailyDealsRequest(RequestResultListener listener) {
		super(RequestType.TYPE_DAILYDEALS_HOMEPAGE_GET, listener);
	}

	public void get() {
		addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "/homepages/dailydeals/get";
	}

	@Override
	public Object parseSuccessResult(Object response) {
		if (response instanceof JSONArray) {
			JSONArray array = (JSONArray) response;
			Gson gson = new Gson();
			ArrayList<HomePagesDailyDealsBean> dealsBeans = new ArrayList<HomePagesDailyDealsBean>();
			try {
				for (int i = 0; i < array.length(); i++) {
					// An element that is not a JSONObject throws ClassCastException, which ends
					// the loop at that index.
					JSONObject j = (JSONObject) array.get(i);
					HomePagesDailyDealsBean homedailydealresult = gson.fromJson(j.toString(),
							HomePagesDailyDealsBean.class);
					if(null != homedailydealresult)
						dealsBeans.add(homedailydealresult);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// beans parsed before a failure are still returned
			if (dealsBeans.size() > 0) {
				return dealsBeans;
			}
		}
		// This is reached for replies that are not arrays and for arrays that yield no beans, such
		// as an empty array, so the caller gets the raw response back.
		return response;
	}
}
