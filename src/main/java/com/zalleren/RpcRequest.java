/*
 * Builds a Volley string request that sends a JSON body and carries shared headers taken from the
 * TRpc singleton. The constructor records the URL, arguments and header map on the listener's
 * rpcHttpModal. It checks the target against TRpc's optional UrlUtils and cancels the request up
 * front if the target is not available, then applies a fixed retry policy and turns off caching.
 * Volley later calls getBody, getHeaders and parseNetworkResponse; the last keeps the headers of a
 * 200 reply for getResponseHeaders.
 */
package com.zalleren;

import app.text.PathStringHelpers;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zalleren.util.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RpcRequest extends StringRequest {

    private static final int DEFAULT_MAX_RETRIES = 0;
    private static final int TIME_OUT = 15000;

    /**
     * Shared by every request: a 15000 ms timeout, no retries, and a backoff multiplier of 1 so
     * the timeout never grows.
     */
    private static DefaultRetryPolicy DRP = new DefaultRetryPolicy(TIME_OUT, DEFAULT_MAX_RETRIES, 1f);


    private final Map<String, String> sendHeader = new HashMap<>(1);
    private final Gson gson;
    private final Map<String, Object> args;
    private final RpcResponse rpcResponse;

    private Map<String, String> responseHeaders;

    public RpcRequest(int method, String url, RpcResponse listener, Map<String, Object> args) {
        // The listener is passed as both the success and the error callback, so RpcResponse must
        // implement both Volley listener types.
        super(method, url, listener, listener);
        gson = GsonUtils.getGsonInstance();
        listener.rpcHttpModal.url = url;
        String checkUrl = url;
        // The availability check uses url with the "method" argument appended when one is given,
        // e.g. the base URL followed by "user.get"; otherwise it uses the bare url.
        if (args != null && args.size() > 0) {
            if (args.containsKey("method")) {
                StringBuilder sb = PathStringHelpers.newBuilderFrom(url);
                sb.append((String) args.get("method"));
                checkUrl = sb.toString();
            }
        }
        if (TRpc.getInstance().getUrlUtils() != null) {
            if (!TRpc.getInstance().getUrlUtils().urlAvailable(checkUrl)) {
                cancel();
            }
        }
        setRetryPolicy(getDefaultRetryPolicy());
        setHeaders();
        setShouldCache(false);
        listener.rpcHttpModal.args = args;
        // The listener holds the same map instance that getHeaders hands to Volley.
        listener.rpcHttpModal.header = sendHeader;
        this.rpcResponse = listener;
        this.args = args;
    }

    private static DefaultRetryPolicy getDefaultRetryPolicy() {
        if (DRP == null) {
            DRP = new DefaultRetryPolicy(TIME_OUT, DEFAULT_MAX_RETRIES, 1f);
        }
        return DRP;
    }

    private void setHeaders() {
        String cookie = TRpc.getInstance().getCustomerCookie();
        String userAgent = TRpc.getInstance().getUserAgent();
        // Cookie and User-Agent are added only when non-empty. The appended headers go last, so
        // they can replace any earlier entry, Origin included.
        if (cookie != null && !"".equals(cookie)) {
            sendHeader.put("Cookie", cookie);
        }
        if (!TextUtils.isEmpty(userAgent))
            sendHeader.put("User-Agent", userAgent);
        sendHeader.put("Origin", TRpc.WEB_API_ORIGIN);
        sendHeader.putAll(TRpc.getInstance().getAppendHeader());
    }

    public void bindTo(RequestLifecycle lifecycle) {
        if (lifecycle != null) lifecycle.onBind(this);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] bt;
        // With no arguments the body is an empty JSON object, not an empty body.
        if (args == null) {
            bt = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            bt = gson.toJson(args).getBytes(StandardCharsets.UTF_8);
        }
        return bt;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return sendHeader;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Headers are kept only for status 200; the body is decoded with the charset named in
            // the headers, or UTF-8 when none is named.
            if (response.statusCode == 200) {
                responseHeaders = response.headers;
            }
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    public RpcRequest setOnErrorListener(TRpc.IVolleyError iVolleyError) {
        rpcResponse.setOnErrorResponseListener(iVolleyError);
        return this;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
