package com.zalleren.android.request.system;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

/**
 * Phone Codes Get Request
 * 
 * 
 */
public class PhoneCodecRequest extends VelaJsonObjectRequest {

    public PhoneCodecRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_COUNTRY_PHONECODES_GET, callback);
        setSid();
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
    	// Only caches the raw response. The callback always receives null.
    	FileUtil.asyncSaveString("phone_code_map", object.toString());  
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.country.phonecodes.get";
    }

}
