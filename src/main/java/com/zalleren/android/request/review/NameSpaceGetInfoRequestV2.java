/*
 * Fetches the NEW_PRODUCT_URL attribute of the LITB.PAGE.HOMEPAGE namespace and stores it in a
 * static field rather than returning it. It shares its request type and endpoint with
 * NameSpaceGetInfoRequest and differs only in the namespace, the attribute and where the result
 * goes.
 */
package com.zalleren.android.request.review;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.ZeusJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

import org.json.JSONObject;

/**
 * 获取首页新品的URL
 */
public class NameSpaceGetInfoRequestV2 extends ZeusJsonObjectRequest {

    /**
     * The field is process-wide and mutable and starts empty. Readers see "" until a reply has
     * been parsed, and each later reply overwrites the value.
     */
    public static String NEW_PRODUCT_URL = "";

    public NameSpaceGetInfoRequestV2(RequestResultListener resultListener) {
        super(RequestType.TYPE_NAMESPACE_INFO_GET, resultListener);
    }

    public void get() {
        addRequiredParam("namespace", "LITB.PAGE.HOMEPAGE");
        addRequiredParam("attrName", "NEW_PRODUCT_URL");
        addRequiredParam("nsLanguageCode", FileUtil.loadString("pref_language"));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        JSONObject value = jsonObject.optJSONObject("value");
        // A missing "value" leaves NEW_PRODUCT_URL as it was, as NameSpaceGetInfoRequest tolerates it.
        if (value != null) {
            // A present "value" object without the attribute sets the field to "", because
            // optString returns "" for missing keys.
            NEW_PRODUCT_URL = value.optString("NEW_PRODUCT_URL");
        }
        // The listener always receives "", so callers must read NEW_PRODUCT_URL instead of the
        // result.
        return "";
    }

    @Override
    public String getRequestMethod() {
        return "/namespace/getInfo";
    }

}
