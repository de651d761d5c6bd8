/*
 * Registers the device through "vela.sys.device.register" and reports whether the server saved it.
 * get adds the device fields and push flag as required params, ad click ids only when non-empty,
 * and the first launch time, then dispatches. The success result is Boolean.TRUE only when
 * save_status is "ok" in any case, and Boolean.FALSE otherwise.
 */
package com.zalleren.android.request.system;

import android.text.TextUtils;

import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.VelaJsonObjectRequest;
import com.zalleren.android.util.AppUtil;

import org.json.JSONObject;

public class DeviceRequest extends VelaJsonObjectRequest {

    private static final ILogger logger = LoggerFactory.getLogger("DeviceRequest");

    public DeviceRequest() {
        // Passes a null callback.
        this(null);
    }

    public DeviceRequest(RequestResultListener callback) {
        super(RequestType.TYPE_SYS_DEVICE_REGISTER, callback);
        setSid();
    }

    public void get(String device_uid, String device_token, String device_os, String device_version, String device_name, String timezone, int push_opened, String gclid, String gbraid, String wbraid) {
        addRequiredParam("device_uid", device_uid);
        addRequiredParam("device_token", device_token);
        addRequiredParam("device_os", device_os);
        addRequiredParam("device_version", device_version);
        addRequiredParam("device_name", device_name);
        addRequiredParam("timezone", timezone);
        addRequiredParam("push_opened", push_opened);
        // gclid and gbraid are required params when present, while wbraid is sent as optional. An
        // empty value skips the param entirely.
        if (!TextUtils.isEmpty(gclid)) {
            addRequiredParam("gclid", gclid);
        }
        if (!TextUtils.isEmpty(gbraid)) {
            addRequiredParam("gbraid", gbraid);
        }
        if (!TextUtils.isEmpty(wbraid)) {
            addOptionalParam("wbraid", wbraid);
        }
        // Always sent, taken from AppUtil.getFirstLaunchTime.
        addOptionalParam("appInstallTime", AppUtil.getFirstLaunchTime());
        HttpManager httpManager = HttpManager.getInstance();
        httpManager.get(this);
    }

    @Override
    public Object parseSuccessResult(Object object) {
        try {
            String save_status = ((JSONObject) object).optString("save_status");
            // Compared ignoring case, so "OK" passes, while a value such as "failed" is logged
            // below.
            if ("ok".equalsIgnoreCase(save_status)) {
                return Boolean.TRUE;
            }
            logger.d("save_status:" + save_status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse exception also ends here, so the result is never null.
        return Boolean.FALSE;
    }

    @Override
    public String getRequestMethod() {
        return "vela.sys.device.register";
    }

}
