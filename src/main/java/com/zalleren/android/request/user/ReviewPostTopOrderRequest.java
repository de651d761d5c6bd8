/*
 * Sends a GET to the review top-order endpoint with the saved session key, the review id and a
 * boolean flag, and replaces the inherited parsing of the reply envelope. parseRequestResult reads
 * code and result, then reads info as a boolean on success or error_msg otherwise, and returns the
 * RequestResult. parseSuccessResult passes a non-null value through and turns null into
 * Boolean.FALSE.
 */
package com.zalleren.android.request.user;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResult;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class ReviewPostTopOrderRequest extends ZeusJsonObjectRequest {
	
	public ReviewPostTopOrderRequest(RequestResultListener r) {
		super(RequestType.TYPE_REVIEW_POST_TOP_ORDER, r);
	}

	public void get(String reviewId,boolean topOrder){
		addRequiredParam("sessionkey", FileUtil.loadString("pref_sessionkey"));
		addRequiredParam("review_id", reviewId);
		addRequiredParam("top_order", topOrder);
		
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		// A null value becomes Boolean.FALSE, so this method never returns null.
		if(result != null){
			return result;
		}
		return Boolean.FALSE;
	}

	@Override
	public String getRequestMethod() {
		return "/review/topOrder";
	}
	
	@Override
	public RequestResult parseRequestResult(JSONObject json) {
		// Fields are set in the order code, result, then info or errorMsg. An exception leaves the
		// earlier fields set and the later ones at their defaults, and the partly filled result is
		// still returned.
		RequestResult result = new RequestResult();
		boolean needDealData = false;
		String method = getRequestMethod();
		try {

			result.code = json.optInt("code");
			result.result = json.optString("result");
			// Only the exact string "success" takes this branch; any other value, including a
			// missing key (optString gives ""), takes the error branch.
			if ("success".equals(result.result)) {
				// getBoolean throws when info is missing or not boolean-like; the catch then
				// returns the result with info left null.
				result.info = (Boolean)json.getBoolean("info");
				if (result.info != null && ((JSONObject)(Object)result.info).has("callback")) {
					needDealData = true;
				}
			} else {
				result.errorMsg = json.optString("error_msg");
				needDealData = true;
			}
			
			
			// For that method the message is prefixed with the code, e.g. code 401 and message "x"
			// give "401:x".
			if("/socials/FACEBOOK/put".equals(method)){
				result.errorMsg=result.code+":"+result.errorMsg;
			}

			// Only queries the API host; the results are not used.
			if (needDealData && result.info != null && method != null) {
				if (!HttpManager.getInstance().isHttpsEnvironment()) {
					MatchInterfaceFactory.getMatchInterface().getApiHost();
				} else {
					if (!"vela.checkout.wordpay.payment.complete".equals(method)
							&& !"vela.checkout.cybersource.payment.complete".equals(method)
							&& !"vela.checkout.ebanx.payment.complete".equals(method)
							&& !"vela.checkout.applepay.payment.complete".equals(method)
							&& !"vela.user.login".equals(method)) {
						"vela.user.logoff".equals(method);
					}
					MatchInterfaceFactory.getMatchInterface().getApiHost();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
