/*
 * Asks for the reward status of a device, sending its id and the stored session key, and returns
 * the integer "reward_status" from the reply.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class RewardStatusRequest extends ZeusJsonObjectRequest {

	public RewardStatusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_APPREWARD_REWARD_STATUS, listener);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		try {
			final JSONObject jsonObject = (JSONObject) json;
			// A missing key gives 0 through optInt. A null reply or failed cast lands in the catch
			// and gives -1, so those cases stay distinct.
			return jsonObject.optInt("reward_status");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void get(String deviceId) {
		addRequiredParam("device_id", deviceId);
		final String sessionKey = FileUtil
				.loadString("pref_sessionkey");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		HttpManager.getInstance().get(this);
	}

	@Override
	public String getRequestMethod() {
		return "/appreward/rewardStatus";
	}

}
