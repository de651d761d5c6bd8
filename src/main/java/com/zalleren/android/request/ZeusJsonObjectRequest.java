package com.zalleren.android.request;

import android.text.TextUtils;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

/**
 * A request to the Zeus JSON API: http(s)://apiHost/api/v1 + getRequestMethod(), with the
 * parameters in the query. Language and currency, and the stored country unless
 * needDefaultCountry is cleared, go with every request.
 */
public abstract class ZeusJsonObjectRequest extends BaseJsonObjectRequest {

    private static final String URL_FMT = "%s%s/api/v1%s";

    protected boolean needDefaultCountry = true;

    public ZeusJsonObjectRequest(RequestType type, RequestResultListener listener) {
        super(type, listener);
    }

    public ZeusJsonObjectRequest(RequestType type) {
        this(type, null);
    }

    public void addDefaultParams() {
        addOptionalParam("language", FileUtil.loadString("pref_language"));
        addOptionalParam("currency", FileUtil.loadString("pref_currency"));
        addOptionalParam("cv", AppUtil.getAppVersion());
        addRequiredParam("client", "android");
        if (needDefaultCountry) {
            addCountryOptionalParams();
        }
    }

    public void addCountryOptionalParams() {
        addOptionalParam("country", FileUtil.loadString("pref_country_code2"));
    }

    public void addUseShippingDecoupleParam() {
        addRequiredParam("useShippingDecouple", 0);
    }

    @Override
    public String getUrl() {
        addDefaultParams();
        String url = String.format(URL_FMT, HttpManager.getInstance().getHttpScheme(),
                MatchInterfaceFactory.getMatchInterface().getApiHost(), getRequestMethod());
        String query = getQuery();
        return TextUtils.isEmpty(query) ? url : url + "?" + query;
    }
}
