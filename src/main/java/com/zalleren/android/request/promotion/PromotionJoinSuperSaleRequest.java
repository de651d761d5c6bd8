/*
 * Sends a join-super-sale request for a rule id and a product id together with the session key,
 * and wraps the reply in a JoinSuperSaleInfo. get adds all three as required parameters and
 * dispatches through HttpManager. parseSuccessResult copies the reply's "info" text and "result"
 * flag into the model.
 */
package com.zalleren.android.request.promotion;

import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class PromotionJoinSuperSaleRequest extends ZeusJsonObjectRequest {

	public PromotionJoinSuperSaleRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_PROMOTION_JOIN_SUPER_SALE, resultListener);
	}
	
	public void get(int ruleId,String pid) {
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		addRequiredParam("ruleId", ruleId);
		addRequiredParam("pid", pid);
		addRequiredParam("sessionkey", sessionkey);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		JSONObject jsonObject = (JSONObject) result;
		// Missing fields fall back to defaults: optString gives "" and optBoolean gives false, so
		// an absent "result" reads as not joined.
		String info = jsonObject.optString("info");
		boolean isSuperSales = jsonObject.optBoolean("result");
		JoinSuperSaleInfo joinSuperSaleInfo = new JoinSuperSaleInfo();
		joinSuperSaleInfo.info = info;
		joinSuperSaleInfo.isJoinSuperSale = isSuperSales;
		return joinSuperSaleInfo;
	}

	@Override
	public String getRequestMethod() {
		return "/promotions/joinsupersale";
	}

	
}
