/*
 * Sends the text to the review translate endpoint as a GET with a "content" parameter and calls
 * the listener once with the outcome. A JSON reply gives its "dest_content" and "src_content"
 * fields, each "" when absent; a failure gives "" for both. The listener is called without a null
 * check, so callers must pass one.
 */
package com.zalleren.android.util;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;

import org.json.JSONObject;

/**
 * Translates a review or reply text into the app's language. The listener gets the translated
 * text and the source text; both are "" when the translation failed.
 */
public class TranslateUtil {

    public interface TranslateListener {
        void onTranslateFinish(String destContent, String srcContent);
    }

    public static void loadTranslate(String content, final TranslateListener listener) {
        ZeusJsonObjectRequest request = new ZeusJsonObjectRequest(RequestType.TYPE_ZEUS_REVIEW_TRANSLATE_GET, new RequestResultListener() {
            @Override
            public void onSuccess(RequestType type, Object result) {
                // A result that is not a JSONObject is read as an empty object, so both strings
                // come back "".
                JSONObject info = result instanceof JSONObject ? (JSONObject) result : new JSONObject();
                listener.onTranslateFinish(info.optString("dest_content", ""), info.optString("src_content", ""));
            }

            @Override
            public void onFailure(RequestType type, Object result) {
                listener.onTranslateFinish("", "");
            }
        }) {
            @Override
            public String getRequestMethod() {
                // The endpoint path this request calls.
                return "/reviews/translate";
            }
        };
        request.addRequiredParam("content", content);
        HttpManager.getInstance().get(request);
    }
}
