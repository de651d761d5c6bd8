/*
 * Fetches one page of the current user's questions and answers and parses each into a UserQa. get
 * adds the session key only when it is non-empty, then the page number and a fixed page size, and
 * dispatches through HttpManager. parseSuccessResult builds the list.
 */
package com.zalleren.android.request.qa;

import android.text.TextUtils;

import com.zalleren.android.model.UserQa;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserQAsRequest extends ZeusJsonObjectRequest {

	public UserQAsRequest(RequestResultListener resultListener) {
		super(RequestType.TYPE_USER_QA_GET, resultListener);
	}

	public void get(int page) {
		String sessionkey = AppUtil.handleSessionKey(null, 0, "");
		if (!TextUtils.isEmpty(sessionkey)) {
			addRequiredParam("sessionkey", sessionkey);
		}
		addRequiredParam("page_no", page);
		// The page size is fixed at 10, so a caller paging through results advances page by one
		// for each ten entries.
		addRequiredParam("page_size", 10);
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			JSONObject jsonObject = (JSONObject) result;
			int totalSize = jsonObject.optInt("total_results");
			// total_results only sets the list's initial capacity. The list holds just the entries
			// of this page's "qas" array, so a total of 35 with 10 returned gives 10 items.
			ArrayList<UserQa> userQasList = new ArrayList<UserQa>(totalSize);
			// getJSONArray throws when "qas" is missing. Any exception here, including one from
			// UserQa.parseObject, makes the result null instead of a partial list.
			JSONArray qas = jsonObject.getJSONArray("qas");
			for (int i = 0; i < qas.length(); i++) {
				UserQa userQa = new UserQa();
				userQa.parseObject(qas.getJSONObject(i));
				userQasList.add(userQa);
			}
			return userQasList;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getRequestMethod() {
		return "/qas/userQAs";
	}

}
