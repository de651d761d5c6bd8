package com.zalleren.android.request;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Volley request HttpManager sends for a BaseJsonObjectRequest (requestMethod names the
 * backend method, jsonRequest holds its parameters, which the sender's getParams or getBody
 * writes). The answer is parsed as a JSON object; with a max age set it is cached for that long under the cache key.
 */
public abstract class LitbJsonObjectRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> mListener;

    private long mMaxAge = 0;

    private String mCacheKey;

    public LitbJsonObjectRequest(int method, String requestMethod, String url, JSONObject jsonRequest,
                                 Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        setShouldCache(false);
    }

    public void setMaxAge(long maxAge) {
        mMaxAge = maxAge;
        setShouldCache(maxAge > 0);
    }

    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey != null ? mCacheKey : super.getCacheKey();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            if (entry != null && mMaxAge > 0) {
                long now = System.currentTimeMillis();
                entry.softTtl = now + mMaxAge;
                entry.ttl = now + mMaxAge;
            }
            return Response.success(new JSONObject(json), entry);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
