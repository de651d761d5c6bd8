/*
 * Fetches the top search keywords and keeps them as one comma-joined string under
 * "pref_search_keywords", which is reset to null when the request fails. get applies a one-day
 * cache setting and hands the request to the shared HttpManager, and the parse callbacks then
 * handle the response.
 */
package com.zalleren.android.request.search;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Topkeywords Get Request
 * 
 * 
 */
public class TopKeywordsGetRequest extends ZeusJsonObjectRequest {

    public TopKeywordsGetRequest() {
        super(RequestType.TYPE_TOP_KEYWORDS_GET);
    }

    public void get() {
        // Applied before the request is handed to HttpManager on the next lines, so it is in place
        // when the request is sent.
        setDaysCache(1);
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseFailureResult(Object object) {
        FileUtil.saveString("pref_search_keywords", null);
        return object;
    }

    @Override
    public Object parseSuccessResult(Object object) {
        // The first element is appended alone and each later one is prefixed with a comma, so
        // ["shoes","bag","hat"] becomes "shoes,bag,hat" with no leading comma. An empty array
        // returns null without saving, so any earlier stored value stays.
        JSONArray jsonArray = ((JSONObject) object).optJSONArray("topKeywords");
        int size = jsonArray.length();
        if (size  == 0)
        {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        try {
            builder.append(jsonArray.getString(0));
            for (int i=1; i<size; i++)
            {
                builder.append(",").append(jsonArray.getString(i));
            }
        } catch (Exception e) {
            // If any element cannot be read as a string, nothing is saved and the caller gets
            // null.
            return null;
        }
        FileUtil.saveString("pref_search_keywords", builder.toString());
        // Returns the StringBuilder itself, not a String.
        return builder;
    }

    @Override
    public String getRequestMethod() {
        return "/topKeywords/keywords";
    }

}
