package com.zalleren.android.request;

import org.json.JSONObject;

/**
 * Receives the raw JSON response of a request, after its success or failure callback.
 */
public interface RequestResultCallback {

    void onResponse(JSONObject result);
}
