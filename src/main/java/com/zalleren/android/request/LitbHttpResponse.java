package com.zalleren.android.request;

import com.zalleren.android.R;
import com.zalleren.android.util.AppUtil;
import com.zalleren.util.GsonUtils;

import org.json.JSONObject;

/**
 * The answer of HttpManager.asyncGet/asyncPost: successful when the call came back with result
 * "success", its body then holding the envelope's info as the asked class; otherwise
 * errorMessage says why (the server's error_msg, or the generic error when nothing came back).
 */
public class LitbHttpResponse<T> {

    private final Body<T> mBody;

    private final String mErrorMessage;

    private LitbHttpResponse(Body<T> body, String errorMessage) {
        mBody = body;
        mErrorMessage = errorMessage;
    }

    public boolean isSuccessful() {
        return mBody != null;
    }

    public Body<T> body() {
        return mBody;
    }

    public String errorMessage() {
        return mErrorMessage;
    }

    /** The info of a successful answer. */
    public static class Body<T> {

        public final T data;

        Body(T data) {
            this.data = data;
        }
    }

    static <T> LitbHttpResponse<T> parse(BaseJsonObjectRequest request, JSONObject response, Class<T> clazz) {
        if (response == null) {
            return new LitbHttpResponse<>(null, AppUtil.getAppContext().getString(R.string.errormsg));
        }
        RequestResult result = request.parseRequestResult(response);
        if (!"success".equals(result.result)) {
            return new LitbHttpResponse<>(null, result.errorMsg);
        }
        T data = null;
        if (clazz.isInstance(result.info)) {
            data = clazz.cast(result.info);
        } else if (result.info != null) {
            data = GsonUtils.getGsonInstance().fromJson(result.info.toString(), clazz);
        }
        return new LitbHttpResponse<>(new Body<>(data), null);
    }
}
