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
        // Throws if the response has no "tips" array, since optJSONArray returns null and nothing
        // guards it.
        int size = tips.length();
        // An empty array gives null instead of an empty list.
        if (size == 0) {
            return null;
        }

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            // A non-object entry gives a null item and throws on the next line.
            JSONObject item = tips.optJSONObject(i);
            String tipStr = item.optString("tipContent");
            // Blank or missing tipContent entries are dropped, so the list can be shorter than the
            // array.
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
