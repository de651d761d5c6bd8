/*
 * Fetches phone codes and stores them in AppConfigUtil as a map from country_id to phone_code.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.FileUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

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
    	// Caches the raw response and keeps the codes by country id for getPhoneCode. The callback always receives null.
    	FileUtil.asyncSaveString("phone_code_map", object.toString());  
        HashMap<String, String> codes = new HashMap<String, String>();
        JSONArray datas = ((JSONObject) object).optJSONArray("phonecodes");
        // The null check sits in the loop condition, so a missing "phonecodes" array still
        // produces an empty map, which then replaces the stored one. With duplicate country ids,
        // the last phone code wins.
        for (int i = 0; datas != null && i < datas.length(); i++) {
            codes.put(datas.optJSONObject(i).optString("country_id"), datas.optJSONObject(i).optString("phone_code"));
        }
        AppConfigUtil.getInstance().setPhoneCodecMap(codes);
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.country.phonecodes.get";
    }

}
