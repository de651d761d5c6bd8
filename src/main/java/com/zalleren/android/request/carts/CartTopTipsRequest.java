/*
 * Fetches the tip lines for the top of the cart and reduces the JSON reply to a list of non-empty
 * tip strings.
 */
package com.zalleren.android.request.carts;

import android.text.TextUtils;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartTopTipsRequest extends ZeusJsonObjectRequest {

    public CartTopTipsRequest(RequestResultListener callback) {
        super(RequestType.TYPE_ZEUS_CARTSTOPTIPS_GET, callback);
    }

    public void get() {
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsObject = (JSONObject) result;
        JSONArray tips = jsObject.optJSONArray("tips");
        // A response with no "tips" array gives null, since optJSONArray returns null for it.
        if (tips == null) {
            return null;
        }
        // An empty tips array also gives null, so callers see null, not an empty list, for both a
        // missing array and an empty one.
        int size = tips.length();
        if (size == 0) {
            return null;
        }

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            // A non-object entry gives a null item and is skipped.
            JSONObject item = tips.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // optString returns an empty string when tipContent is missing, so such entries are
            // dropped along with blank ones. The list can still end up empty if every entry is
            // dropped.
            String tipStr = item.optString("tipContent");
            if (!TextUtils.isEmpty(tipStr)) {
                list.add(tipStr);
            }
        }

        return list;
    }

    @Override
    public String getRequestMethod() {
        return "/carts/getCartTopTips";
    }
}
