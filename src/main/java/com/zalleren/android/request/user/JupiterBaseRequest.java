/*
 * Contract for a request that exposes its URL, headers, parameters, JSON body and tag.
 */
package com.zalleren.android.request.user;

import java.util.Map;

import org.json.JSONObject;

public interface JupiterBaseRequest {
    String getUrl();

    Map getHeaders();

    Map getParams();

    JSONObject getData();

    Object getTag();
}
