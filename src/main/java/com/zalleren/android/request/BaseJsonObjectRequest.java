package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.api.LitbError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request to the backend, sent by HttpManager. The parameters gathered in obj go into the
 * url's query (and, for form posts, into the body); mBody is the body of the JSON-body posts.
 * The answer is the envelope {code, result, info, error_msg}: result "success" hands info to
 * parseSuccessResult and the listener's onSuccess, anything else hands error_msg to
 * parseFailureResult and the listener's onFailure.
 */
public abstract class BaseJsonObjectRequest {

    public JSONObject obj = new JSONObject();

    public Map<String, String> mParams = new LinkedHashMap<>();

    public Object mBody;

    protected RequestType mType;

    protected RequestResultListener mListener;

    private Object mTag;

    /** Cache lifetime in milliseconds; 0 means the answer is not cached. */
    private long mMaxAge = 0;

    private String mCacheKey;

    public BaseJsonObjectRequest(RequestType type, RequestResultListener listener) {
        mType = type;
        mListener = listener;
    }

    /** The backend method: a path under the API for Zeus, a vela.* name for Vela. */
    public abstract String getRequestMethod();

    /** The url the request goes to, with its parameters in the query. */
    public abstract String getUrl();

    public Object parseSuccessResult(Object result) {
        return result;
    }

    public Object parseFailureResult(Object result) {
        return result;
    }

    public RequestResult parseRequestResult(JSONObject jsonObject) {
        RequestResult result = new RequestResult();
        if (jsonObject == null) {
            return result;
        }
        result.code = jsonObject.optInt("code");
        result.result = jsonObject.optString("result");
        if ("success".equals(result.result)) {
            Object info = jsonObject.opt("info");
            result.info = info == JSONObject.NULL ? null : info;
        } else {
            result.errorMsg = jsonObject.optString("error_msg");
        }
        return result;
    }

    public void onSuccess(Object info, JSONObject response) {
        Object result = parseSuccessResult(info);
        if (mListener != null) {
            mListener.onSuccess(mType, result);
        }
    }

    public void onFailure(String errorInfo, LitbError error) {
        Object result = parseFailureResult(errorInfo);
        if (mListener != null) {
            mListener.onFailure(mType, result);
            mListener.onFailure(error);
        }
    }

    /** Called with the raw answer after onSuccess or onFailure. */
    public void onResponse(JSONObject response) {
    }

    public void addRequiredParam(String key, Object value) {
        putParam(key, value == null ? "" : value);
    }

    public void addOptionalParam(String key, Object value) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return;
        }
        putParam(key, value);
    }

    private void putParam(String key, Object value) {
        try {
            obj.put(key, value);
            mParams.put(key, String.valueOf(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addBody(Object body) {
        mBody = body;
    }

    /** The parameters of obj as a url query, each value url-encoded. */
    protected String getQuery() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(obj.optString(key), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public long getMaxAge() {
        return mMaxAge;
    }

    public void setMaxAge(long maxAge) {
        mMaxAge = maxAge;
    }

    public void setHoursCache(int hours) {
        mMaxAge = hours * 60L * 60L * 1000L;
    }

    public void setDaysCache(int days) {
        mMaxAge = days * 24L * 60L * 60L * 1000L;
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }
}
