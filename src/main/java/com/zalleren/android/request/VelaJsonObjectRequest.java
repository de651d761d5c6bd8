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

    public void setSid() {
        addRequiredParam("sid", FileUtil.loadString("pref_sid"));
    }

    public void addUseShippingDecoupleParam() {
        addRequiredParam("useShippingDecouple", 0);
    }

    @Override
    public String getUrl() {
        return velaUrl(this);
    }

    /**
     * The app server url for request (method = its getRequestMethod()), with the Vela default
     * parameters added to its own in the query. LitbRequestWrapper's Vela form builds its url here.
     */
    public static String velaUrl(BaseJsonObjectRequest request) {
        request.addRequiredParam("method", request.getRequestMethod());
        request.addRequiredParam("app_key", "YOUR_APP_KEY");
        request.addRequiredParam("app_secret", "YOUR_APP_SECRET");
        request.addRequiredParam("client", "android");
        request.addRequiredParam("v", "1.2");
        request.addRequiredParam("format", "json");
        request.addRequiredParam("sign_method", "md5");
        request.addOptionalParam("cv", AppUtil.getAppVersion());
        request.addOptionalParam("language", FileUtil.loadString("pref_language"));
        request.addOptionalParam("currency", FileUtil.loadString("pref_currency"));
        String fmt = HttpManager.getInstance().isHttpsEnvironment()
                ? GlobalConstants.HTTPS_URL_FMT : GlobalConstants.URL_FMT;
        return String.format(fmt, MatchInterfaceFactory.getMatchInterface().getApiHost()) + request.getQuery();
    }
}
