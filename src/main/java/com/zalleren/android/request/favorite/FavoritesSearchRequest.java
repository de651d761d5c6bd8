/*
 * Asks which of the given item ids are favorites and returns the matching ids as a Set of strings.
 * A session key is attached when the request is built. A retry policy passed to setRetryPolicy is
 * used by the next get and cleared once a success or failure is parsed, so it covers only one
 * round.
 */
package com.zalleren.android.request.favorite;

import com.android.volley.RetryPolicy;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds which of the given items are in favorites.
 */
public class FavoritesSearchRequest extends ZeusJsonObjectRequest {
    /**
     * While null, get hands HttpManager no custom policy.
     */
    private RetryPolicy mRetryPolicy = null;
    public FavoritesSearchRequest(RequestResultListener listener) {
        super(RequestType.TYPE_FAVORITES_SEARCH, listener);
        addRequiredParam("sessionkey", AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null));
    }

    public void get(String itemIds) {
        addRequiredParam("itemIds", itemIds);
        HttpManager.getInstance().get(this, mRetryPolicy);
    }

    @Override
    public String getRequestMethod() {
        return "/favorites/search";
    }

    @Override
    public Object parseFailureResult(Object response) {
        mRetryPolicy = null;
        return super.parseFailureResult(response);
    }

    @Override
    public Object parseSuccessResult(Object response) {
        mRetryPolicy = null;
        try {
            JSONObject jo = (JSONObject) response;
            // getJSONArray throws when favorites_item_ids is missing, and that case returns null
            // rather than an empty set.
            JSONArray array = jo.getJSONArray("favorites_item_ids");
            // Duplicate ids collapse into one entry; the initial capacity is the array length.
            Set set = new HashSet(array.length());
            for (int i = 0; i < array.length(); ++i) {
                set.add(array.optString(i));
            }
            return set;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
    }
}
