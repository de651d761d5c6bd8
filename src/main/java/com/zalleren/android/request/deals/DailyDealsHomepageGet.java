/*
 * Fetches the daily-deals homepage and turns a JSON array reply into a DailyDealsData that holds
 * one item list per array entry that parses. get() sends the stored user id when there is one,
 * plus the shipping-decouple parameter. homePageDailyDealsGet() sends only the parameters already
 * added to this request.
 */
package com.zalleren.android.request.deals;

import com.zalleren.android.entity.deals.DailyDealsData;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyDealsHomepageGet extends ZeusJsonObjectRequest {
	public static final ILogger logger = LoggerFactory
			.getLogger("DailyDealsHomepageGet");

	public DailyDealsHomepageGet(RequestResultListener listener) {
		super(RequestType.TYPE_DAILYDEALS_HOMEPAGE_GET, listener);
	}

	public void get() {
		
		// A stored id of 0 is treated as no user, so customer_id is left out.
		int uid = FileUtil.loadInt("pref_user_id");
		if (uid != 0)//如果用户登录过，需要传递user id 
			addRequiredParam("customer_id", uid);
		
		addUseShippingDecoupleParam();
		HttpManager.getInstance().get(this);
	}
	
	public void homePageDailyDealsGet() {
		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "/homepages/dailydeals/get";
	}

	@Override
	public Object parseSuccessResult(Object response) {
		DailyDealsData mDailyDealsData = null;
		if (response instanceof JSONArray) {
			JSONArray array = (JSONArray) response;
			if (array.length() > 0) {
				int length = array.length();
				mDailyDealsData = new DailyDealsData();
				JSONObject object = null;
				DailyDealsData.DealsItemList dealsItemList;
				for (int i = 0; i < length; i++) {
					object = array.optJSONObject(i);
					// An entry that is not an object reaches parseItemList as null, and any null
					// list it returns is skipped.
					dealsItemList = DailyDealsData.parseItemList(object);
					if (dealsItemList != null)
						mDailyDealsData.items_list.add(dealsItemList);
				}
			}
		}
		// An empty array or a reply that is not an array gives back the raw response. An array
		// whose entries all parse to null still gives an empty DailyDealsData.
		return mDailyDealsData == null ? response : mDailyDealsData;
	}
}
