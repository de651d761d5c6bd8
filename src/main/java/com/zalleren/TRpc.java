/*
 * Holds process-wide RPC settings in a lazily created singleton: base URLs, the Volley queue,
 * cookie, user agent, extra headers, a URL availability checker, and global log and error
 * callbacks. RpcRequest reads the cookie, user agent and extra headers from it for each request,
 * and consults UrlUtils when one is set. Settings can be written through the instance setters or
 * through the builder. The builder edits this same singleton rather than a new copy, so build only
 * returns it. The URL and queue getters throw when their value was never set, so setup must come
 * before first use.
 */
package com.zalleren;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TRpc {

    public static final String WEB_API_ORIGIN = "http://www.store.example";
    private static TRpc tRpc;
    private String customerCookie;
    private String jsonRpcUrl;
    private String webApiUrl;
    private String userAgent;
    /*error callback global*/
    public IVolleyError volleyError;
    private RequestQueue queue;
    public ILog logJson;
    private Map<String, String> mapHeader;
    private UrlUtils urlUtils;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    synchronized public static TRpc getInstance() {
        if (tRpc == null)
            tRpc = new TRpc();
        return tRpc;
    }

    public Map<String, String> getAppendHeader() {
        // Returns a new empty map when nothing is set, so callers such as RpcRequest can call
        // putAll without a null check.
        if (mapHeader != null && mapHeader.size() > 0) {
            return mapHeader;
        }
        return new HashMap<>();
    }

    public String getCustomerCookie() {
        return customerCookie;
    }

    public String getJsonRpcUrl() {
        // Throws NullPointerException for both null and empty, so an empty value set through the
        // builder is caught here, at read time.
        if (jsonRpcUrl == null || jsonRpcUrl.isEmpty()) {
            throw new NullPointerException("TRpc.setJsonRpcUrl must be called before using!!");
        }
        return jsonRpcUrl;
    }

    public RequestQueue getQueue() {
        return Objects.requireNonNull(queue, "TRpc.setQueue must be called before using!!");
    }

    public UrlUtils getUrlUtils() {
        return urlUtils;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getWebApiUrl() {
        if (webApiUrl == null || webApiUrl.isEmpty()) {
            throw new NullPointerException("TRpc.setWebApiUrl must be called before using!!");
        }
        return webApiUrl;
    }

    public void setAppendHeader(Map<String, String> mapHeader) {
        this.mapHeader = mapHeader;
    }

    public void setCustomerCookie(String customerCookie) {
        this.customerCookie = customerCookie;
    }

    public void setJsonRpcUrl(String jsonRpcUrl) {
        if (jsonRpcUrl == null || jsonRpcUrl.isEmpty()) {
            throw new NullPointerException("Parameter jsonRpcUrl must not be null!!");
        }
        this.jsonRpcUrl = jsonRpcUrl;
    }

    public void setLogJson(ILog logJson){
        // A null logger is ignored and the previous one is kept.
        if(logJson!=null){
            this.logJson=logJson;
        }
    }

    public void setQueue(RequestQueue queue) {
        this.queue = Objects.requireNonNull(queue, "Parameter queue must not be null!!");
    }

    public void setUrlUtils(UrlUtils urlUtils) {
        this.urlUtils = urlUtils;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVolleyError(IVolleyError iVolleyError) {
        this.volleyError = iVolleyError;
    }

    public void setWebApiUrl(String webApiUrl) {
        if (webApiUrl == null || webApiUrl.isEmpty()) {
            throw new NullPointerException("Parameter webApiUrl must not be null!!");
        }
        this.webApiUrl = webApiUrl;
    }

    public interface ILog {
        void LogString(String data);

        void LogHttp(Object data);
    }

    public interface IVolleyError {
        void onVolleyError(Exception exception, String jsonRequest);
    }

    /**
     * Its setters assign the singleton's fields directly, without the null or empty checks of the
     * instance setters; the URL and queue values are checked only later, in their getters.
     */
    public static class builder {
        public TRpc rpc;

        public builder() {
            rpc = TRpc.getInstance();
        }

        public builder appendHeader(Map<String, String> map) {
            // The map is stored by reference, so later changes to it show up in the headers of
            // every request built afterwards.
            rpc.mapHeader = map;
            return this;
        }

        public TRpc build() {
            return rpc;
        }

        public builder setCustomerCookie(String s) {
            rpc.customerCookie = s;
            return this;
        }

        public builder setJsonRpcUrl(String jsonRpcUrl) {
            rpc.jsonRpcUrl = jsonRpcUrl;
            return this;
        }

        public builder setLogJson(ILog iLog){
            rpc.logJson = iLog;
            return this;
        }

        public builder setQueue(RequestQueue queue) {
            rpc.queue = queue;
            return this;
        }

        public builder setUrlUtils(UrlUtils urlUtils) {
            rpc.urlUtils = urlUtils;
            return this;
        }

        public builder setVolleyError(IVolleyError iVolleyError) {
            rpc.volleyError = iVolleyError;
            return this;
        }

        public builder setWebApiUrl(String webApiUrl) {
            rpc.webApiUrl = webApiUrl;
            return this;
        }

    }
}
