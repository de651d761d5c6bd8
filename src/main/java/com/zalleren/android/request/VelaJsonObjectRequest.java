package com.zalleren.android.request;

import com.zalleren.android.config.GlobalConstants;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

/**
 * A request to the Vela API: the app server url on the API host, with method=getRequestMethod()
 * (a vela.* name), the app's key pair and the format fields in the query beside the request's
 * own parameters.
 */
public abstract class VelaJsonObjectRequest extends BaseJsonObjectRequest {

    public VelaJsonObjectRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    public void addDefaultParams() {
        addRequiredParam("method", getRequestMethod());
        addRequiredParam("app_key", "YOUR_APP_KEY");
        addRequiredParam("app_secret", "YOUR_APP_SECRET");
        addRequiredParam("client", "android");
        addRequiredParam("v", "1.2");
        addRequiredParam("format", "json");
        addRequiredParam("sign_method", "md5");
        addOptionalParam("cv", AppUtil.getAppVersion());
        addOptionalParam("language", FileUtil.loadString("pref_language"));
        addOptionalParam("currency", FileUtil.loadString("pref_currency"));
    }

    public void setSid() {
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
    }

    public void addUseShippingDecoupleParam() {
        addRequiredParam("useShippingDecouple", 0);
    }

    @Override
    public String getUrl() {
        addDefaultParams();
        String fmt = HttpManager.getInstance().isHttpsEnvironment()
                ? GlobalConstants.HTTPS_URL_FMT : GlobalConstants.URL_FMT;
        return String.format(fmt, MatchInterfaceFactory.getMatchInterface().getApiHost()) + getQuery();
    }
}
