/*
 * Sends the app's HTTP calls through one lazily created Volley queue and routes each answer back
 * to the request object that asked for it. Each JSON send path first checks two guards. It drops
 * the call when ForceUpdateManager flags the URL, or when the URL contains "sid" and
 * RequestUtil.getSessionId returns false. It then wraps the caller's request in a
 * LitbJsonObjectRequest or MultipartRequest, takes headers from getHttpHeaders, sets a retry
 * policy, a weakly held tag and optional cache settings, and queues it. Asynchronous paths turn a
 * "success" result into onSuccess and anything else into onFailure with a LitbError, while
 * blocking paths wait on a RequestFuture and return null or an empty value on failure. The
 * singleton, its queue, the cookie-holding HTTP stack and the https flag are the state these paths
 * share.
 */
package com.zalleren.android.request;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.telnedor.litbcore.utils.typebuilder.TypeToken;
import com.google.gson.Gson;
import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.api.ForceUpdateManager;
import com.zalleren.android.api.HttpException;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.api.LitbResponse;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.order.bean.UploadResponse;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.item.ItemPackageReviewSubmitRequestV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.util.GsonUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private and getInstance creates the one instance on first use, so the queue,
 * its disk cache and the cookie-holding stack are built once per instance.
 */
public class HttpManager {

    //is useHttps?
    private boolean mUseHttps = true;
    private static final ILogger logger = LoggerFactory.getLogger(HttpManager.class.getSimpleName());
    /**
     * Set lazily by getInstance and cleared by recycle; after recycle the next getInstance builds
     * a new manager with its own queue and stack.
     */
    private static HttpManager mInstance = null;
    /**
     * Built and started in the constructor and shared by every send method in this class;
     * cancelAll forwards to it.
     */
    private final LitbRequestQueue mRequestQueue;
    /**
     * Used by every path that is not given its own policy: 30000 ms first timeout, one retry,
     * backoff multiplier 1.0. Volley's DefaultRetryPolicy grows the timeout by timeout ×
     * multiplier on a retry, so the second attempt waits 30000 + 30000 × 1.0 = 60000 ms.
     */
    private final RetryPolicy mDefaultRetryPolicy;
    /**
     * The application context, taken in the constructor and used for the cache directory, the
     * session check and the error strings.
     */
    private final Context mContext;

    /**
     * The HTTP stack behind the queue, kept so the cookie methods can reach the cookies it holds;
     * assigned only in newRequestQueue.
     */
    private LitbHurlStack mStack;

    /**
     * Milliseconds; the initial timeout of mDefaultRetryPolicy.
     */
    private static final int TIME_OUT = 30000;

    /** The device profiling session sent with the cash desk's pay-method request; null until set. */
    public static String riskSessionId;

    /**
     * Builds an 8 × 1024 × 1024 = 8388608-byte disk cache in a "volley" folder under the app cache
     * directory and a BasicNetwork over a new LitbHurlStack. As a side effect it stores that stack
     * in mStack, which the cookie methods depend on.
     */
    private LitbRequestQueue newRequestQueue() {
        File cacheDir = new File(mContext.getCacheDir(), "volley");
        logger.d("cacheDir:" + cacheDir);
        DiskBasedCache cache = new DiskBasedCache(cacheDir, 8 * 1024 * 1024);
        mStack = new LitbHurlStack();
        BasicNetwork network = new BasicNetwork(mStack);
        LitbRequestQueue queue = new LitbRequestQueue(cache, network);
        // The queue is started before it is returned, so requests added right after construction
        // are dispatched without a further call.
        queue.start();
        return queue;

    }

    /**
     * Order matters: mContext must be set before newRequestQueue runs, because that method reads
     * the cache directory from it.
     */
    private HttpManager() {
        mContext = AppUtil.getAppContext();
        mRequestQueue = newRequestQueue();
        mDefaultRetryPolicy = new DefaultRetryPolicy(TIME_OUT, 1, 1.0f);
    }

    /**
     * Builds a new map on each call, so a caller such as the upload path in
     * post(OctetStreamUploadRequest) can add entries without changing the headers of any other
     * request.
     */
    @NonNull
    private Map<String, String> getHttpHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-agent", getUserAgent());
        headers.put("Accept", "application/json");
        String cookie = "";
        // The cookie starts from the tracker's cookie string, and ";sid=<sid>" is appended only
        // when a non-empty sid is known. Example: tracker string "a=1" and sid "xyz" give
        // "a=1;sid=xyz", while an empty sid leaves "a=1".
        cookie += TrackerService.INSTANCE.custCookieString();
        String sid = AppInfoManager.Companion.getInstance().getSid();
        if (!TextUtils.isEmpty(sid)) {
            cookie = cookie + ";sid=" + sid;
        }
        headers.put("Cookie", cookie);
        return headers;
    }

    /**
     * 实例化httpclient,保证单例化
     */
    public synchronized static HttpManager getInstance() {
        // The method is synchronized on the class, so two threads calling at once cannot both see
        // null and build two managers.
        if (null == mInstance)
            mInstance = new HttpManager();
        return mInstance;
    }

    /**
     * 销毁
     */
    public void recycle() {
        // Only the static reference is dropped; this object and its queue are not stopped here,
        // and code still holding this instance can keep using it.
        if (null != mInstance) {
            mInstance = null;
        }
    }

    /**
     * Returns the scheme with "://" included. The flag starts true and changes only through
     * setInHttpsNetwork.
     */
    public String getHttpScheme() {
        return mUseHttps ? "https://" : "http://";
    }

    public boolean isHttpsEnvironment() {
        return mUseHttps;
    }

    /**
     * Changes only the flag. This class reads it only in getHttpScheme and isHttpsEnvironment, and
     * no send path here consults it.
     */
    public void setInHttpsNetwork(boolean useHttps) {
        mUseHttps = useHttps;
    }

    /**
     * Asynchronous GET through sendRequest with the default retry policy; answers arrive through
     * the request's onSuccess, onFailure and onResponse callbacks.
     */
    public void get(BaseJsonObjectRequest request) {
        sendRequest(Request.Method.GET, request);
    }

    /**
     * Asynchronous form-encoded POST through sendRequest with the default retry policy.
     */
    public void post(BaseJsonObjectRequest request) {
        sendRequest(Request.Method.POST, request);
    }

    public void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    /**
     * json request
     */
    private void sendRequest(int method, final BaseJsonObjectRequest request) {
        // Passes a null policy, which the three-argument overload replaces with
        // mDefaultRetryPolicy.
        sendRequest(method, request, null);
    }

    /**
     * This method will be in block
     *
     * @param method
     * @param request request
     * @return result of http request
     */
    private JSONObject sendSyncRequest(int method, final BaseJsonObjectRequest request) {
        // Returns null without queueing when ForceUpdateManager flags the URL. The second guard
        // returns null when the URL contains "sid" and RequestUtil.getSessionId reports false,
        // unless the method is "/namespace/getBatchInfo".
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return null;
        } else if (!"/namespace/getBatchInfo".equals(request.getRequestMethod())
                && request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return null;
        }
        // The future serves as both listener and error listener, and get() below blocks the
        // calling thread until one of them fires.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // Form-urlencoded content type, unlike the JSON-body blocking path in
        // sendRequestSyncByBody.
        LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method, request.getRequestMethod(), request.getUrl(), request.obj, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
        };
        jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        // The request holds the caller's tag only through a WeakReference, so a waiting request
        // does not keep the tag object reachable.
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(
                    request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            // Reached only for a positive max age; with zero or less both settings stay at
            // LitbJsonObjectRequest's defaults.
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
        try {
            // An error delivered to the future surfaces as ExecutionException. That case and an
            // interrupt both return null, the same value a guard returns, so callers cannot tell a
            // skipped send from a failed one.
            JSONObject response = future.get();
            return response;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This method will be in block
     *
     * @param request request
     * @return result of http request, or null if request is fail
     */
    public JSONObject syncGet(final BaseJsonObjectRequest request) {
        // Blocks the calling thread; null means a guard skipped the send, the wait was interrupted
        // or the request failed.
        return sendSyncRequest(Request.Method.GET, request);
    }

    /**
     * This method will be in block
     *
     * @param request request
     * @return result of http request, or null if request is fail
     */
    public JSONObject syncPost(final BaseJsonObjectRequest request) {
        // Blocking POST with the same null cases as syncGet.
        return sendSyncRequest(Request.Method.POST, request);
    }

    /**
     * Blocking GET whose answer's info is parsed into clazz (callers run it off the main thread).
     */
    public <T> LitbHttpResponse<T> asyncGet(final BaseJsonObjectRequest request, Class<T> clazz) {
        // syncGet's result, null included, goes to LitbHttpResponse.parse, which builds the typed
        // response from it.
        return LitbHttpResponse.parse(request, syncGet(request), clazz);
    }

    /**
     * Blocking POST whose answer's info is parsed into clazz (callers run it off the main thread).
     */
    public <T> LitbHttpResponse<T> asyncPost(final BaseJsonObjectRequest request, Class<T> clazz) {
        // Same as asyncGet but sends through syncPost.
        return LitbHttpResponse.parse(request, syncPost(request), clazz);
    }

    /**
     * Blocking multipart upload with no force-update or session guard. A parsed code of 0 turns
     * the string form of info into a list of strings through Gson. Any other code, an interrupt or
     * a failed request gives an empty list. Example: info printing as ["u1","u2"] yields a
     * two-element list.
     */
    public ArrayList<String> syncPostFile(final OctetStreamUploadRequest request) {
        RequestFuture<String> future = RequestFuture.newFuture();
        final MultipartRequest multipartRequest = new MultipartRequest(
                request.getRequestUrl(),
                request.getParams(),
                request.getFileEntity(), future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }
        };
        // Default policy: at most two attempts, the second with a 60000 ms timeout.
        multipartRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getRequestTag() != null) {
            multipartRequest.setTag(new WeakReference<>(
                    request.getRequestTag()));
        }
        mRequestQueue.add(multipartRequest);
        try {
            String mRsp = future.get();
            // parseResult is the request's own parser, so the meaning of code and info follows it;
            // only code 0 counts as success here.
            RequestResult requestResult = request.parseResult(mRsp);
            if (requestResult.code == 0) {
                return GsonUtils.getGsonInstance().fromJson(requestResult.info.toString(),
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            } else {
                return new ArrayList<>();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return new ArrayList<>();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Blocking multipart upload whose raw answer text is mapped straight into UploadResponse by
     * Gson, with no code check. An interrupt or failed request returns null.
     */
    @Nullable
    public UploadResponse syncPostTicketsFile(final OctetStreamUploadRequest request) {
        RequestFuture<String> future = RequestFuture.newFuture();
        final MultipartRequest multipartRequest = new MultipartRequest(
                request.getRequestUrl(),
                request.getParams(),
                request.getFileEntity(), future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }
        };
        multipartRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getRequestTag() != null) {
            multipartRequest.setTag(new WeakReference<>(
                    request.getRequestTag()));
        }
        mRequestQueue.add(multipartRequest);
        try {
            String mRsp = future.get();
            // Only the two exceptions below are caught, so an exception thrown by Gson while
            // mapping the text leaves this method uncaught.
            UploadResponse uploadResponse = GsonUtils.getGsonInstance()
                    .fromJson(mRsp, UploadResponse.class);
            return uploadResponse;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asynchronous multipart payment upload. A parsed code of 0 calls onRequestSuccess with info,
     * and any other code calls onRequestFailure with info.
     */
    public void post(final OctPaymentRequest request) {
        final MultipartRequest multipartRequest = new MultipartRequest(
                request.getRequestUrl(),
                request.getParams(),
                request.getFileEntity(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String mRsp) {
                        RequestResult result = request.parseResult(mRsp);
                        if (result.code == 0) {
                            request.onRequestSuccess(result.info);
                        } else {
                            request.onRequestFailure(result.info);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A NetworkError gets the generic error string. Any other error has its body
                // decoded with the charset named in its headers and then parsed. If that throws,
                // as when the error carries no networkResponse, the generic string is used as
                // well.
                if (volleyError instanceof NetworkError) {
                    request.onRequestFailure(mContext.getString(R.string.errormsg));
                } else {
                    RequestResult result;
                    try {
                        String mRsp = new String(volleyError.networkResponse.data,
                                HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                        result = request.parseResult(mRsp);
                    } catch (Exception e) {
                        request.onRequestFailure(mContext.getString(R.string.errormsg));
                        return;
                    }
                    // On the error path the parsed errorMsg is reported, whereas a non-zero code
                    // on the success path reports info.
                    request.onRequestFailure(result.errorMsg);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }
        };

        multipartRequest.setRetryPolicy(mDefaultRetryPolicy);
        // Tag, when present, is held weakly as in the JSON paths.
        Object tag = request.getRequestTag();
        if (tag != null) {
            multipartRequest.setTag(new WeakReference<>(tag));
        }
        mRequestQueue.add(multipartRequest);
    }

    /**
     * Asynchronous multipart upload whose answer and error are handled by handleUploadSuccess and
     * handleUploadError.
     */
    public void post(final OctetStreamUploadRequest request) {
        final MultipartRequest multipartRequest = new MultipartRequest(
                request.getRequestUrl(),
                request.getParams(),
                request.getFileEntity(), mRsp -> handleUploadSuccess(request, mRsp),
                volleyError -> handleUploadError(request, volleyError)) {
            @Override
            public Map<String, String> getHeaders() {
                // Adds three header names on top of the shared headers; this leaves other requests
                // untouched because getHttpHeaders returns a new map on each call.
                Map<String, String> headers = getHttpHeaders();
                headers.put("Strict-Transport-Security", "max-age=31536000");
                headers.put("X-XSS-Protection", "1; mode=block");
                headers.put("X-Content-Type-Options", "nosniff");
                return headers;
            }
        };

        multipartRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getRequestTag() != null) {
            multipartRequest.setTag(new WeakReference<>(
                    request.getRequestTag()));
        }
        mRequestQueue.add(multipartRequest);
    }

    /**
     * Used when the server answered but its result was not "success". The throwable is an
     * HttpException with status -1 and a fixed message, and errorInfo carries the server's
     * errorMsg.
     */
    private void onFailureThrowable(String errorInfo, BaseJsonObjectRequest request) {
        int status = -1;
        String message = "Litb Http Request Error ==> Maybe RequestResult Struct result value is fail";
        Throwable throwable = new HttpException(status, message);
        onFailureThrowable(throwable, errorInfo, request);
    }

    /**
     * Every JSON failure path ends here. The request URL is parsed to a Uri and wrapped with
     * errorInfo into an error LitbResponse. The throwable and that response become the LitbError
     * passed to request.onFailure together with errorInfo.
     */
    private void onFailureThrowable(Throwable throwable, String errorInfo, final BaseJsonObjectRequest request) {
        Uri uri = Uri.parse(request.getUrl());
        LitbResponse response = LitbResponse.Companion.error(uri, errorInfo);
        request.onFailure(errorInfo, LitbError.Companion.wrap(throwable, response));
    }

    /**
     * Static because it uses only the request; code 0 calls onRequestSuccess, any other code
     * onRequestFailure, and info is passed in both cases.
     */
    private static void handleUploadSuccess(OctetStreamUploadRequest request, String mRsp) {
        RequestResult requestResult = request.parseResult(mRsp);
        if (requestResult.code == 0) {
            request.onRequestSuccess(requestResult.info);
        } else {
            request.onRequestFailure(requestResult.info);
        }
    }

    /**
     * An instance method because the fallback message comes from mContext. It routes like the
     * payment upload's error listener: a NetworkError or an undecodable body gives the generic
     * error string, otherwise the parsed errorMsg.
     */
    private void handleUploadError(OctetStreamUploadRequest request, VolleyError volleyError) {
        if (volleyError instanceof NetworkError) {
            request.onRequestFailure(mContext.getString(R.string.errormsg));
        } else {
            RequestResult result;
            try {
                String mRsp = new String(volleyError.networkResponse.data,
                        HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                result = request.parseResult(mRsp);
            } catch (Exception e) {
                request.onRequestFailure(mContext.getString(R.string.errormsg));
                return;
            }
            request.onRequestFailure(result.errorMsg);
        }
    }

    /** The upload answer, for the dispatchers that route it here as a static call. */
    public static void onUploadResponse(OctetStreamUploadRequest request, String mRsp) {
        // Delegates to handleUploadSuccess so code outside this class can reach it.
        handleUploadSuccess(request, mRsp);
    }

    /** The upload error, for the dispatchers that route it here as a static call. */
    public static void onUploadError(HttpManager manager, OctetStreamUploadRequest request, VolleyError volleyError) {
        // The given manager is used, not the singleton, because handleUploadError reads that
        // manager's context.
        manager.handleUploadError(request, volleyError);
    }

    /**
     * json request
     */
    public void postWithJson(final BaseJsonObjectRequest request) {
        // POST whose body is a JSON object of URL-encoded values; see sendJsonPostRequest.
        sendJsonPostRequest(request);
    }

    /**
     * Sends a POST request whose params are written into the body as a JSON string.
     */
    private void sendJsonPostRequest(final BaseJsonObjectRequest request) {
        // Unlike sendRequest, this session guard has no method exemptions. Any URL containing
        // "sid" is dropped when RequestUtil.getSessionId returns false, and the caller then gets
        // no callback at all.
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return;
        } else if (request.getUrl().contains("sid") && !RequestUtil.getSessionId(mContext, null)) {
            return;
        }
        final LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(Request.Method.POST,
                request.getRequestMethod(),
                request.getUrl(),
                request.obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Only a result equal to "success" calls onSuccess; any other value, null
                        // included, goes to onFailureThrowable with errorMsg. onResponse then runs
                        // in both cases, after the success or failure callback.
                        RequestResult mResult = request.parseRequestResult(jsonObject);
                        if ("success".equals(mResult.result)) {
                            request.onSuccess(mResult.info, jsonObject);
                        } else {
                            onFailureThrowable(mResult.errorMsg, request);
                        }
                        request.onResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A NetworkError reports the generic error string. Other errors have their
                        // body decoded with the header charset and parsed as JSON. If any step
                        // throws, as with a missing networkResponse or a non-JSON body, the
                        // generic string is reported with that exception instead of the
                        // VolleyError.
                        if (volleyError instanceof NetworkError) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(volleyError, info, request);
                            return;
                        }
                        RequestResult mResult = null;
                        JSONObject response = null;
                        try {
                            String mRsp = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            response = new JSONObject(mRsp);
                            mResult = request.parseRequestResult(response);
                        } catch (Exception e) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(e, info, request);
                            return;
                        }
                        onFailureThrowable(volleyError, mResult.errorMsg, request);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                // The type is JSON even though getParams URL-encodes each value: the body is JSON
                // whose string values are URL-encoded.
                return "application/json; charset=UTF-8";
            }

            // Wraps the params map in a JSONObject and encodes its text in the given charset; an
            // unknown charset name becomes a RuntimeException.
            private byte[] postencodeParameters(Map<String, String> params, String paramsEncoding) {
                try {
                    JSONObject params0 = new JSONObject(params);
                    return params0.toString().getBytes(paramsEncoding);
                } catch (UnsupportedEncodingException uee) {
                    throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
                }
            }

            @Override
            public byte[] getBody() {
                // An empty or null params map sends no body. Example: obj {"q":"a b","n":5} gives
                // params q→"a+b" and n→"5", and a body such as {"q":"a+b","n":"5"}, whose key
                // order is not fixed.
                Map<String, String> params = getParams();
                if (params != null && params.size() > 0) {
                    return postencodeParameters(params, getParamsEncoding());
                }
                return null;
            }

            @Override
            public Map<String, String> getParams() {
                // Every value is read with optString, so numbers and booleans become strings.
                // Re-decoding the getBytes() output as UTF-8 leaves the text as it was on Android,
                // whose default charset is UTF-8, before URLEncoder escapes it. A value whose
                // encoding throws is logged and left out of the map.
                Map<String, String> map = new HashMap<>();
                JSONObject jsonObject = request.obj;
                if (jsonObject != null) {
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = jsonObject.optString(key);
                        try {
                            String enValue = URLEncoder.encode(new String(value.getBytes(),
                                    StandardCharsets.UTF_8), "UTF-8");
                            map.put(key, enValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return map;
            }
        };
        // Always the default policy, since this path takes no custom one.
        jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * GET with a caller-chosen retry policy; null falls back to the default policy.
     */
    public void get(BaseJsonObjectRequest request, RetryPolicy retryPolicy) {
        sendRequest(Request.Method.GET, request, retryPolicy);
    }

    /**
     * The main asynchronous sender behind get and post. Its session guard exempts two methods,
     * "/namespace/getBatchInfo" and "vela.sys.sessionid.get", which are sent even when
     * RequestUtil.getSessionId reports false. Other URLs containing "sid" are dropped silently in
     * that state.
     */
    private void sendRequest(int method, final BaseJsonObjectRequest request, RetryPolicy retryPolicy) {
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return;
        } else if (!"/namespace/getBatchInfo".equals(request.getRequestMethod())
                && !"vela.sys.sessionid.get".equals(request.getRequestMethod()) && request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return;
        }
        final LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method,
                request.getRequestMethod(),
                request.getUrl(),
                request.obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        RequestResult mResult = request.parseRequestResult(jsonObject);
                        // Same dispatch as in sendJsonPostRequest: onSuccess only for "success",
                        // then onResponse in every case.
                        if ("success".equals(mResult.result)) {
                            request.onSuccess(mResult.info, jsonObject);
                        } else {
                            onFailureThrowable(mResult.errorMsg, request);
                        }
                        request.onResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On this path a NetworkError reports the internet_slow_tip string, not
                        // the generic errormsg used by most other JSON senders.
                        if (volleyError instanceof NetworkError) {
                            String info = mContext.getString(R.string.internet_slow_tip);
                            onFailureThrowable(volleyError, info, request);
                        } else {
                            RequestResult mResult = null;
                            JSONObject response = null;
                            try {
                                String mRsp = new String(volleyError.networkResponse.data,
                                        HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                                response = new JSONObject(mRsp);
                                mResult = request.parseRequestResult(response);
                            } catch (Exception e) {
                                String info = mContext.getString(R.string.errormsg);
                                onFailureThrowable(e, info, request);
                                return;
                            }
                            // The parsed errorMsg is reported with the original VolleyError as the
                            // throwable.
                            onFailureThrowable(volleyError, mResult.errorMsg, request);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                // Form content type with UTF-8. getParams below supplies values already
                // URL-encoded, and writing them into the body is left to LitbJsonObjectRequest.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                JSONObject jsonObject = request.obj;
                if (jsonObject != null) {
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = jsonObject.optString(key);
                        try {
                            String enValue = URLEncoder.encode(new String(value.getBytes(),
                                    StandardCharsets.UTF_8), "UTF-8");
                            map.put(key, enValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return map;
            }
        };
        // A null policy, as passed by get(request) and post(request), means mDefaultRetryPolicy.
        jsonObjectRequest.setRetryPolicy(retryPolicy != null ? retryPolicy : mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(
                    request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Sends request.mParams as a JSON object, with the same guards as sendSyncRequest, and falls
     * back to the default policy when retryPolicy is null.
     */
    private void sendRequestParamByBody(final int method,
                                        final BaseJsonObjectRequest request,
                                        RetryPolicy retryPolicy) {
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return;
        } else if (!"/namespace/getBatchInfo".equals(request.getRequestMethod()) &&
                request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Copies each map entry into the JSON object; an entry whose put throws JSONException is
        // logged and skipped.
        Map<String, String> map = request.mParams;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Throws ClassCastException for any other request type; postByBody, the shown caller,
        // passes exactly this type.
        final ItemPackageReviewSubmitRequestV2 requestV2 = (ItemPackageReviewSubmitRequestV2) request;
        // The session guard above checks getUrl(), but the request is sent to getShortUrl().
        final LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method,
                request.getRequestMethod(),
                requestV2.getShortUrl(),
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        RequestResult mResult = request.parseRequestResult(jsonObject);
                        if ("success".equals(mResult.result)) {
                            request.onSuccess(mResult.info, jsonObject);
                        } else {
                            onFailureThrowable(mResult.errorMsg, request);
                        }
                        request.onResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError instanceof NetworkError) {
                            // Like sendRequest, a NetworkError here reports internet_slow_tip.
                            String info = mContext.getString(R.string.internet_slow_tip);
                            onFailureThrowable(volleyError, info, request);
                            return;
                        }
                        RequestResult mResult = null;
                        JSONObject response = null;
                        try {
                            String mRsp = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            response = new JSONObject(mRsp);
                            mResult = request.parseRequestResult(response);
                        } catch (Exception e) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(e, info, request);
                            return;
                        }
                        onFailureThrowable(volleyError, mResult.errorMsg, request);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded";
            }
        };

        jsonObjectRequest.setRetryPolicy(retryPolicy != null ? retryPolicy : mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(
                    request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * POST of an item package review through sendRequestParamByBody; the null policy means
     * mDefaultRetryPolicy.
     */
    public void postByBody(final ItemPackageReviewSubmitRequestV2 request) {
        sendRequestParamByBody(Request.Method.POST, request, null);
    }

    /**
     * POST whose body is request.mBody serialized by Gson.
     */
    public void postWithBody(final BaseJsonObjectRequest request) {
        sendRequestByBody(Request.Method.POST, request);
    }

    /**
     * Same guards as sendJsonPostRequest, with no method exemptions. The body comes from mBody
     * rather than obj, though obj is still passed to the LitbJsonObjectRequest constructor.
     */
    private void sendRequestByBody(int method, final BaseJsonObjectRequest request) {
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return;
        } else if (request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return;
        }
        final LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method,
                request.getRequestMethod(),
                request.getUrl(),
                request.obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        RequestResult mResult = request.parseRequestResult(jsonObject);
                        if ("success".equals(mResult.result)) {
                            request.onSuccess(mResult.info, jsonObject);
                        } else {
                            onFailureThrowable(mResult.errorMsg, request);
                        }
                        request.onResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError instanceof NetworkError) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(volleyError, info, request);
                            return;
                        }
                        RequestResult mResult = null;
                        JSONObject response = null;
                        try {
                            String mRsp = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            response = new JSONObject(mRsp);
                            mResult = request.parseRequestResult(response);
                        } catch (Exception e) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(e, info, request);
                            return;
                        }
                        onFailureThrowable(volleyError, mResult.errorMsg, request);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=UTF-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // A new Gson serializes mBody, and getBytes() uses the default charset, UTF-8
                    // on Android. If serialization throws, getBody returns null rather than
                    // failing the call.
                    Gson gson = new Gson();
                    String requestBody = gson.toJson(request.mBody);
                    return requestBody.getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };

        jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * mStack is assigned while the constructor builds the queue, so on a constructed manager the
     * check passes and the cookie goes to the stack's own store.
     */
    public void addCookie(URI uri, HttpCookie cookie) {
        if (mStack != null) {
            mStack.addCookie(uri, cookie);
        }
    }

    public void removeCookies(URI uri, HttpCookie cookie) {
        // Delegates removal of this URI's cookie to the stack.
        if (mStack != null) {
            mStack.removeCookie(uri, cookie);
        }
    }

    public List<HttpCookie> getCookies() {
        // Returns the stack's cookies, or null only when no stack was ever created.
        if (mStack != null) {
            return mStack.getCookies();
        } else {
            return null;
        }
    }

    public void clearCookies() {
        if (mStack != null) {
            // Delegates to the stack, which holds the cookies the queue's requests use.
            mStack.clearCookies();
        }
    }

    public void removeAboutCart() {
        // Delegates to the stack's removeCartCookies.
        if (mStack != null) {
            mStack.removeCartCookies();
        }
    }

    /**
     * Sends the string form of the request's body as a JSON body.
     */
    private void sendRequestByBodyWithoutGson(int method, final BaseJsonObjectRequest request) {
        // Same guards as sendRequestByBody; the two differ only in how getBody builds the body.
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return;
        } else if (request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return;
        }
        final LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method,
                request.getRequestMethod(),
                request.getUrl(),
                request.obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        RequestResult mResult = request.parseRequestResult(jsonObject);
                        if ("success".equals(mResult.result)) {
                            request.onSuccess(mResult.info, jsonObject);
                        } else {
                            onFailureThrowable(mResult.errorMsg, request);
                        }
                        request.onResponse(jsonObject);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError instanceof NetworkError) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(volleyError, info, request);
                            return;
                        }
                        RequestResult mResult = null;
                        try {
                            String mRsp = new String(volleyError.networkResponse.data,
                                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                            JSONObject response = new JSONObject(mRsp);
                            mResult = request.parseRequestResult(response);
                        } catch (Exception e) {
                            String info = mContext.getString(R.string.errormsg);
                            onFailureThrowable(e, info, request);
                            return;
                        }
                        onFailureThrowable(volleyError, mResult.errorMsg, request);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=UTF-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Uses mBody's own toString instead of Gson, so the body is whatever text
                    // mBody prints. A null mBody throws here and getBody returns null.
                    return request.mBody.toString().getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };

        jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Asynchronous POST through sendRequestByBodyWithoutGson with the default policy.
     */
    public void postWithBodyWithoutGson(final BaseJsonObjectRequest request) {
        sendRequestByBodyWithoutGson(Request.Method.POST, request);
    }

    /**
     * Blocking POST with a Gson-serialized mBody body; null on a skipped send, an interrupt or a
     * failure.
     */
    public JSONObject syncPostWithBody(final BaseJsonObjectRequest request) {
        return sendRequestSyncByBody(Request.Method.POST, request);
    }

    private JSONObject sendRequestSyncByBody(int method, final BaseJsonObjectRequest request) {
        // Same guards as the asynchronous body sender, written as two checks; either returns null
        // without queueing.
        if (ForceUpdateManager.Companion.getInstance().checkForceUpdate(request.getUrl())) {
            return null;
        }
        if (request.getUrl().contains("sid")
                && !RequestUtil.getSessionId(mContext, null)) {
            return null;
        }

        // The future is both listeners, and get() below blocks this thread until the queue
        // delivers a result or an error.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        LitbJsonObjectRequest jsonObjectRequest = new LitbJsonObjectRequest(method, request.getRequestMethod(), request.getUrl(), request.obj, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                return getHttpHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=UTF-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Same body as sendRequestByBody: Gson text of mBody in the default charset,
                    // or null if serialization throws.
                    Gson gson = new Gson();
                    String requestBody = gson.toJson(request.mBody);
                    return requestBody.getBytes();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        if (request.getTag() != null) {
            jsonObjectRequest.setTag(new WeakReference<Object>(
                    request.getTag()));
        }
        //如果用户设置了MaxAge，则需要启用缓存，用户可以自定义cacheKey
        if (request.getMaxAge() > 0) {
            jsonObjectRequest.setMaxAge(request.getMaxAge());
            jsonObjectRequest.setCacheKey(request.getCacheKey());
        }
        mRequestQueue.add(jsonObjectRequest);
        try {
            JSONObject response = future.get();
            return response;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Format: "ZalleRen <version>(Android; <sdk>; <release>; <w>_<h>; <net>; <brand>;
     * <model>; <lang>)". Spaces in brand and model become underscores so the fields stay separated
     * by "; ".
     */
    public static String getUserAgent() {
        // There is no space between the app version and "(". Screen width 1080 and height 2400
        // appear as "1080_2400". replaceAll swaps every space, so a brand "My Brand" becomes
        // "My_Brand" and a model "A B C" becomes "A_B_C".
        StringBuilder build = new StringBuilder();
        build.append("ZalleRen ").append(AppUtil.getAppVersion()).append("(")
                .append("Android; ")
                .append(Build.VERSION.SDK_INT).append("; ")
                .append(Build.VERSION.RELEASE).append("; ")
                .append(AppUtil.getScreenWidth())
                .append("_").append(AppUtil.getScreenHeight()).append("; ")
                .append(AppUtil.getNetWorkType()).append("; ")
                .append(Build.BRAND.replaceAll(" ", "_")).append("; ")
                .append(Build.MODEL.replaceAll(" ", "_")).append("; ")
                .append(Locale.getDefault().getLanguage())
                .append(")");
        return build.toString();
    }

    /**
     * Returns an unique mark sent user agent to server
     *
     * @return String
     */
    public static String getWebUserAgent() {
        // Builds a bracketed key/value tag from the language, country ISO code and currency held
        // by AppInfoManager, a fixed version code and the status bar height.
        String language = AppInfoManager.Companion.getInstance().getLanguage();
        String country = AppInfoManager.Companion.getInstance().getCountryISOCode();
        String currency = AppInfoManager.Companion.getInstance().getCurrency();
        // A fixed value, not read from the installed package.
        int versionCode = 50300;
        // Edition "L" when the DEEPLINK_SCHEME_LITB resource equals "litb", otherwise "M".
        String edition = TextUtils.equals(BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB), "litb") ? "L" : "M";
        // Example: edition L, language "en", country "US", status bar height 24 and currency "USD"
        // give "[T/L;L/en;V/50300;A/US;H/24;P/Android;C/USD]".
        return String.format(
                "[T/%s;L/%s;V/%s;A/%s;H/%s;P/%s;C/%s]",
                edition,
                language,
                versionCode,
                country,
                ViewExtensionsKt.statusBarHeight(),
                "Android",
                currency
        );
    }
}
