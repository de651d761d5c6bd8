/*
 * Asks the namespace info service for the live chat country list in the saved language and caches
 * the returned string locally. get() adds its three parameters before handing itself to
 * HttpManager.
 */
package com.zalleren.android.request;

import com.zalleren.android.request.review.NameSpaceGetInfoRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

public class LiveChatCountriesFromNameSpaceRequest extends NameSpaceGetInfoRequest {

    public LiveChatCountriesFromNameSpaceRequest(RequestResultListener requestResultListener) {
        super(requestResultListener);
    }

    @Override
    public void get() {
        addRequiredParam("namespace", "LITB.OTHER.COUNTRIES");
        addRequiredParam("attrName", "Live_Chat_Countries_New");
        addRequiredParam("nsLanguageCode", FileUtil.loadString("pref_language"));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        JSONObject resultJson = (JSONObject) responseObject;
        String countryList = "";
        JSONObject jsonObject = resultJson.optJSONObject("value");
        // When "value" is absent, nothing is saved and an empty string is returned, so the
        // previously cached list stays in place.
        if (jsonObject != null) {
            countryList = jsonObject.optString("Live_Chat_Countries_New");
            FileUtil.saveString("livechat_country_list", countryList);
        }
        return countryList;
    }
}
