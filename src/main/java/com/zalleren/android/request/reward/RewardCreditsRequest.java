/*
 * Fetches the user's reward credits and collects them into one RewardData. Each key of the
 * "summary" object adds one summary entry. Reward items come from the "list" array, the "limit"
 * array and every value of the "map" object, all appended to the same rewardList. A non-empty list
 * is then passed to Rewards.filterReadExpiredRewards. The no-argument constructor passes a null
 * listener.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.model.RewardData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.Rewards;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardCreditsRequest extends ZeusJsonObjectRequest {

	public RewardCreditsRequest() {
		this(null);
	}

	public RewardCreditsRequest(RequestResultListener listener) {
		super(RequestType.TYPE_USER_REWARD_CREDITS, listener);
	}

	public void get() {
		String sessionKey = FileUtil.loadString("pref_sessionkey");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		try {
			final JSONObject jsonObject = (JSONObject) json;
			RewardData data = new RewardData();
			// getJSONObject throws when "summary" is missing, and the catch then returns null for
			// the whole reply. By contrast, "list" and "limit" are optional.
			JSONObject summary = jsonObject.getJSONObject("summary");
			Iterator<String> item = summary.keys();
			JSONObject item_content;
			while (item.hasNext()) {
				item_content = summary.getJSONObject(item.next());
				data.summaryList.add(RewardData.parseRewardSummaryItem(item_content));
			}
			JSONArray itemList = jsonObject.optJSONArray("list");
			if (itemList != null) {
				int length = itemList.length();
				for (int i = 0; i < length; i++) {
					// optJSONObject gives null for a non-object element, and that null goes
					// straight to parseRewardItem.
					JSONObject itemObject = itemList.optJSONObject(i);
					data.rewardList.add(RewardData.parseRewardItem(itemObject));
				}
			}
			itemList = jsonObject.optJSONArray("limit");
			if (itemList != null) {
				int length = itemList.length();
				for (int i = 0; i < length; i++) {
					JSONObject itemObject = itemList.optJSONObject(i);
					data.rewardList.add(RewardData.parseRewardItem(itemObject));
				}
			}
			// "map" is required in the same way as "summary". Its keys are ignored, and only its
			// values become reward items.
			JSONObject map = jsonObject.getJSONObject("map");
			item = map.keys();
			while (item.hasNext()) {
				item_content = map.getJSONObject(item.next());
				data.rewardList.add(RewardData.parseRewardItem(item_content));
			}
			if (data.rewardList.size() > 0) {
				Rewards.getInstance()
						.filterReadExpiredRewards(data.rewardList);
			}
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/rewardcredits/v2/userRewardCredits";
	}

}
