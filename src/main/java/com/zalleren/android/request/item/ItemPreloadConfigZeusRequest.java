/*
 * Fetches the app's preload settings from "/site/config/get" with type=app_config and stores them
 * through AppUtil.updatePreloadConfig as a side effect of parsing. The parsed value handed to the
 * listener is always null, so callers read the settings from AppUtil rather than from the result.
 * The no-argument constructor builds the request with a null listener.
 */
package com.zalleren.android.request.item;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class ItemPreloadConfigZeusRequest extends ZeusJsonObjectRequest {

	public ItemPreloadConfigZeusRequest(RequestResultListener listener) {
		super(RequestType.TYPE_ZEUS_PRELOAD_CONFIG_GET, listener);
	}

    public ItemPreloadConfigZeusRequest() {
        this(null);
    }
	@Override
	public String getRequestMethod() {
		return "/site/config/get";
	}

	public void get() {
		addRequiredParam("type","app_config");
		HttpManager.getInstance().get(this);
	}

	@Override
	public Object parseSuccessResult(Object result) {
		try {
			if (result == null) return null;

			JSONObject preloadConfig = (JSONObject) result;
			// getInt throws when a key is missing or not numeric, so one bad field skips the whole
			// update and AppUtil is not called.
			int pageSize = preloadConfig.getInt("a_pagesize");
			int picNum = preloadConfig.getInt("a_picnum");
			int firstPageSize = preloadConfig.getInt("a_pagesize_f");
			int preLoadTriggerNum = preloadConfig.getInt("a_preload_trigger_num");

			AppUtil.updatePreloadConfig(pageSize, picNum, firstPageSize, preLoadTriggerNum);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
