/*
 * Holds the text fields of a payment post and the listener it reports to. The sender takes the url
 * from getRequestUrl and the parts from getParams and getFileEntity, then reads the answer with
 * parseResult and calls onRequestSuccess or onRequestFailure. Both outcomes reach the listener
 * under TYPE_CHECKOUT_CYBERSOURCE_CHECK.
 */
package com.zalleren.android.request;

import com.zalleren.android.config.GlobalConstants;
import com.zalleren.android.match.MatchInterfaceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A payment post sent as multipart form (HttpManager.post) to the Vela app server, with the
 * query built by buildRequestBody. Code 0 in the answer is success.
 */
public abstract class OctPaymentRequest {

    private final RequestResultListener mListener;

    private final Map<String, String> mParams = new HashMap<>();

    private final List<MultipartRequest.FileEntity> mFileEntity = new ArrayList<>();

    public OctPaymentRequest(RequestResultListener listener) {
        mListener = listener;
    }

    /** The request's fields as the url query (method, app key, language ...). */
    public abstract String buildRequestBody();

    /**
     * HttpManager's https setting picks the url pattern, the API host fills it, and the subclass's
     * query is appended; a query of "a=1" gives the formatted host url followed by "a=1".
     */
    public String getRequestUrl() {
        String fmt = HttpManager.getInstance().isHttpsEnvironment()
                ? GlobalConstants.HTTPS_URL_FMT : GlobalConstants.URL_FMT;
        return String.format(fmt, MatchInterfaceFactory.getMatchInterface().getApiHost())
                + buildRequestBody();
    }

    /**
     * The fields are kept in a HashMap, so a repeated key replaces the earlier value and the order
     * of the parts is not kept.
     */
    public void addStringBody(String key, String value) {
        mParams.put(key, value);
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public List<MultipartRequest.FileEntity> getFileEntity() {
        return mFileEntity;
    }

    /**
     * The listener serves as the request's tag, so requests are cancelled by the object that
     * asked.
     */
    public Object getRequestTag() {
        return mListener;
    }

    public RequestResult parseResult(String response) {
        RequestResult result = new RequestResult();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing code reads as -1, so it is never taken for the success code 0.
            result.code = jsonObject.optInt("code", -1);
            result.result = jsonObject.optString("result");
            result.info = jsonObject.opt("info");
            result.errorMsg = jsonObject.optString("error_msg");
        } catch (Exception e) {
            e.printStackTrace();
            // An answer that is not JSON gives code -1 with the other fields left empty.
            result.code = -1;
        }
        return result;
    }

    public void onRequestSuccess(Object info) {
        if (mListener != null) {
            // The info is handed on as it came, without a parse hook.
            mListener.onSuccess(RequestType.TYPE_CHECKOUT_CYBERSOURCE_CHECK, info);
        }
    }

    public void onRequestFailure(Object error) {
        if (mListener != null) {
            mListener.onFailure(RequestType.TYPE_CHECKOUT_CYBERSOURCE_CHECK, error);
        }
    }
}
