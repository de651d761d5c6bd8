/*
 * Downloads the app's translated strings for one language from the namespace batch service and
 * passes them to MultiLanguagesManager to store and apply. The language given to getByLanguageCode
 * also selects which child object parseSuccessResult reads. Both methods therefore depend on
 * mCurLanguageCode.
 */
package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.multilanguages.MultiLanguagesManager;

import org.json.JSONObject;

/**
 * 多语言请求类
 */
public class MultiLanguagesRequest extends ZeusJsonObjectRequest {
    /**
     * Defaults to "en". It stays "en" when an empty code is passed, and the request then goes out
     * without nsLanguageCode.
     */
    public String mCurLanguageCode = "en" ;

    public MultiLanguagesRequest(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_ZEUS_NAMESPACE_BATCHINFO_GET, requestResultListener);
        addRequiredParam("namespace", "LITB.LANG.APP");
    }

    public void getByLanguageCode(String languageCode){
        if(!AppUtil.isEmptyString(languageCode)){
            addRequiredParam("nsLanguageCode", languageCode);
            mCurLanguageCode = languageCode ;
        }
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        // Nothing is saved when the namespace or language object is missing. Errors are swallowed
        // and the result is always null, so callers get the strings only through the manager.
        try {
            JSONObject resultJson = (JSONObject) responseObject;
            if (resultJson != null) {
                JSONObject namespaceJsonObject = resultJson.optJSONObject("namespace");
                if (namespaceJsonObject != null){
                    JSONObject codeJsonObject = namespaceJsonObject.optJSONObject(mCurLanguageCode);
                    if (codeJsonObject != null){
                        String languagesJsonString = codeJsonObject.toString();
                        if (!TextUtils.isEmpty(languagesJsonString)) {
                            // replaceAll takes a regular expression, so the dot matches any
                            // character. For example, "DEFAULT.title" becomes "title".
                            String code = languagesJsonString.replaceAll("DEFAULT.", "");
                            MultiLanguagesManager.getInstance().saveStringsInSP(mCurLanguageCode, code);
                            MultiLanguagesManager.getInstance().updateStringsByLanguageCode(mCurLanguageCode);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "/namespace/getBatchInfo";
    }
}
