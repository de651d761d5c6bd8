/*
 * Requests attribute values from a namespace, filtered either by the saved language or by the
 * saved country code. The parsed JSON is passed straight through to the listener.
 */
package com.zalleren.android.request;

import com.zalleren.android.util.FileUtil;

public class NameSpaceGetInfoRequestV3 extends ZeusJsonObjectRequest {

    public NameSpaceGetInfoRequestV3(RequestResultListener requestResultListener) {
        super(RequestType.TYPE_NAMESPACE_INFO_GET, requestResultListener);
    }

    public void get(String namespace,String keys){
        addRequiredParam("namespace", namespace);
        addRequiredParam("attrName", keys);
        addRequiredParam("nsLanguageCode", FileUtil.loadString("pref_language"));
        HttpManager.getInstance().get(this);
    }

    /**
     * Sends nsCountryCode in place of nsLanguageCode. keys is passed as attrName unchanged.
     */
    public void getByCountry(String namespace,String keys){
        addRequiredParam("namespace", namespace);
        addRequiredParam("attrName", keys);
        addRequiredParam("nsCountryCode", FileUtil.loadString("pref_country_code2"));
        HttpManager.getInstance().get(this);
    }

    @Override
    public Object parseSuccessResult(Object responseObject) {
        return responseObject;
    }

    @Override
    public String getRequestMethod() {
        return "/namespace/getInfo";
    }
}
