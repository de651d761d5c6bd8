/*
 * Fetches zones and only caches the raw response under "zone_map". There is no parsing, and the
 * callback always receives null.
 */
package com.zalleren.android.request.system;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.FileUtil;

/**
 * Zones Get Request
 * 
 * 
 */
public class ZonesRequest extends VelaJsonObjectRequest {

    public ZonesRequest() {
        // Passes a null callback.
        this(null);
    }

    public ZonesRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_ZONES_GET, callback);
        setSid();
    }

    public void get() {
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        // The raw response is stored as text and no Zone objects are built.
        FileUtil.asyncSaveString("zone_map", object.toString());  
        return null;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.zones.get";
    }

}
