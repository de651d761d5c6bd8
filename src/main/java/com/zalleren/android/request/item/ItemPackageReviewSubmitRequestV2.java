/*
 * Submits a package review to "/review/packageReviewSubmit" as a POST body: delivery, service,
 * overall and recommendation ratings, plus an optional additional-fees cost. post collects the
 * parameters and sends them through HttpManager. getShortUrl builds the endpoint address from the
 * current API host and protocol. parseRequestResult maps the JSON envelope into a RequestResult,
 * filling info or errorMsg depending on the "result" field. parseSuccessResult hands the result
 * back as a String.
 */
package com.zalleren.android.request.item;

import android.text.TextUtils;

import app.text.PathStringHelpers;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResult;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ItemPackageReviewSubmitRequestV2 extends ZeusJsonObjectRequest {

	public ItemPackageReviewSubmitRequestV2(RequestResultListener listener) {
		super(RequestType.TYPE_ITEM_PACKAGE_REVIEW_SUBMIT, listener);
	}

	@Override
	public String getRequestMethod() {
		return "/review/packageReviewSubmit";
	}

	/**
	 * Builds the full API url for this request method.
	 */
	public String getShortUrl() {
		String requestMethod = getRequestMethod();
		String requestUrl = "";
		if (!HttpManager.getInstance().isHttpsEnvironment()) {
            requestUrl = String.format("http://%s/api/v1",
    				MatchInterfaceFactory.getMatchInterface().getApiHost());
        }else {
        	requestUrl = String.format("https://%s/api/v1",
    				MatchInterfaceFactory.getMatchInterface().getApiHost());
        }
		return PathStringHelpers.concatStrings(requestUrl, requestMethod);

	}

	@Override
	public RequestResult parseRequestResult(JSONObject jsonObject) {
		RequestResult result = new RequestResult();
		String method = getRequestMethod();
		boolean error = false;
		try {
			// optInt and optString do not throw on missing keys. A missing code reads as 0, and a
			// missing result reads as "", which is treated as an error.
			result.code = jsonObject.optInt("code");
			result.result = jsonObject.optString("result");
			// Only the exact string "success" fills info. Any other value marks the call as failed
			// and stores error_msg instead, leaving info unset.
			if ("success".equals(result.result)) {
				result.info = jsonObject.optString("info");
			} else {
				error = true;
				result.errorMsg = jsonObject.optString("error_msg");
			}
			if ("/socials/FACEBOOK/put".equals(method)) {
				result.errorMsg = result.code + ":" + result.errorMsg;
			}

			if (error && result.info != null && method != null) {
				if (!HttpManager.getInstance().isHttpsEnvironment()) {
					MatchInterfaceFactory.getMatchInterface().getApiHost();
                }else {
                	MatchInterfaceFactory.getMatchInterface().getApiHost();
                }
			}

		} catch (Exception e) {
			// Any exception is printed, and the partly filled result is still returned.
			e.printStackTrace();
		}
		return result;
	}

	public void post(String package_id, String order_id, String additional_fees_cost, int delivery_rating, int service_rating, int overall_rating,
					  int recommendation_rating, int is_additional_fees) {
		try {
			addRequiredParam("package_id", package_id);
			addRequiredParam("order_id", order_id);
			addRequiredParam("delivery_rating", delivery_rating);
			addRequiredParam("service_rating", service_rating);
			addRequiredParam("overall_rating", overall_rating);
			addRequiredParam("recommendation_rating", recommendation_rating);
			addRequiredParam("is_additional_fees", is_additional_fees);

			// The session key is attached only when AppUtil yields a non-empty one; otherwise the
			// review is posted without it.
			String sessionKey = AppUtil.handleSessionKey(null, 0, "");
			if (!TextUtils.isEmpty(sessionKey)) {
				addRequiredParam("sessionkey", sessionKey);
			}

			// The cost is URL-encoded as UTF-8, so "12.50" stays "12.50" while "1 200" becomes
			// "1+200". It is added only when is_additional_fees is 1.
			String enQ = new String(additional_fees_cost.getBytes(), StandardCharsets.UTF_8);
			enQ = URLEncoder.encode(enQ, "UTF-8");
			if (is_additional_fees == 1) {
				addRequiredParam("additional_fees_cost", enQ);
			}
		}catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}

		// The request is sent even if the encoding step threw, with whatever parameters were added
		// before the exception.
		HttpManager.getInstance().postByBody(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		return (String) result;
	}
}
