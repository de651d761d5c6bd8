/*
 * Posts a claim for a device's app reward with the device id and the stored session key. The reply
 * is reduced to true only when "is_claim_successful" is true.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class RewardClaimRequest extends ZeusJsonObjectRequest {

	public RewardClaimRequest(RequestResultListener listener) {
		super(RequestType.TYPE_APPREWARD_CLAIM, listener);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		try {
			final JSONObject jsonObject = (JSONObject) json;
			// A missing key, a false value or a failed cast all fall through to false, so false
			// does not separate a refused claim from an unreadable reply.
			if (jsonObject.optBoolean("is_claim_successful")) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void post(final String deviceId) {
		addRequiredParam("device_id", deviceId);
		// Reads the stored session key directly rather than through AppUtil.handleSessionKey as
		// the review requests do.
		final String sessionKey = FileUtil
				.loadString("pref_sessionkey");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		HttpManager.getInstance().post(this);
	}

	@Override
	public String getRequestMethod() {
		return "/appreward/claim";
	}

}
