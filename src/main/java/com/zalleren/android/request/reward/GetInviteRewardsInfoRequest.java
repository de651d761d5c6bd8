/*
 * Loads the invite-friends reward details for the current currency and copies them into an
 * InviteRewardsResult. The boolean passed to get is kept in a field and copied into the result, so
 * the listener gets back the flag it was called with even though the reply does not carry it.
 */
package com.zalleren.android.request.reward;

import android.text.TextUtils;

import com.zalleren.android.model.InviteRewardsResult;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class GetInviteRewardsInfoRequest extends ZeusJsonObjectRequest {

	private boolean mOpenInviteFriends;

	public GetInviteRewardsInfoRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ZUES_GET_INVITE_REWARDS_INFO, listener);
	}

	public void get() {
		get(false);
	}

	public void get(boolean openInviteFriends) {
		mOpenInviteFriends = openInviteFriends;
		String sessionKey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionKey)) {
			addRequiredParam("sessionkey", sessionKey);
		}
		String currency = FileUtil.loadString("pref_currency");
		// customer_id is always sent as 0 here.
		addRequiredParam("customer_id", 0);
		addRequiredParam("currency", currency);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object json) {
		// Only a null reply returns null. Any other value is cast to JSONObject without a try
		// block around it.
		if (json != null) {
			InviteRewardsResult result = new InviteRewardsResult();
			JSONObject jsonObject = (JSONObject) json;
			result.mCustomerName = jsonObject.optString("customerName");
			// Amounts are read as doubles and truncated to int, so 12.9 becomes 12. A missing key
			// gives NaN, which casts to 0.
			result.mNewCustomerCouponAmount = (int) jsonObject.optDouble("newCustomerCouponAmount");
			result.mNewCustomerCouponAmountDisplay = jsonObject.optString("newCustomerCouponAmountDisplay");
			result.mOldCustomerRewardsAmountByFirstOrder = (int) jsonObject
					.optDouble("oldCustomerRewardsAmountByFirstOrder");
			result.mOldCustomerRewardsAmountByFirstOrderDisplay = jsonObject
					.optString("oldCustomerRewardsAmountByFirstOrderDisplay");
			result.mOldCustomerRewardsAmountByRegister = (int) jsonObject.optDouble("oldCustomerRewardsAmountByRegister");
			result.mOldCustomerRewardsAmountByRegisterDisplay = jsonObject.optString("oldCustomerRewardsAmountByRegisterDisplay");
			result.mShareUrl = jsonObject.optString("shareUrl");
			result.mOpenInviteFriends = mOpenInviteFriends;
			return result;
		}
		return null;
	}

	@Override
	public String getRequestMethod() {
		return "/rewardcredits/getInviteRewardsInfo";
	}

}
