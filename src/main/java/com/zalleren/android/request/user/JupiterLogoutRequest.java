package com.zalleren.android.request.user;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JupiterLogoutRequest implements JupiterBaseRequest {

    /**
     * Holds only "sid". The field is public and mutable, so a change made by a caller also shows
     * up in getData.
     */
    public Map<String, String> params;

    /**
     * Built when the class loads and rebuilt each time the headers are requested, so language and
     * sid reflect their current values.
     */
    public static Map<String, String> defaultHeaders = new HashMap<>();

    static {
        buildHeaders();
    }

    /**
     * The Cookie value holds four name=value pairs: language, app_secret, app_key and ci_sid. Each
     * is followed by the same domain and "path=/", and only the last adds Secure and
     * SameSite=None.
     */
    private static void buildHeaders() {
        String language = FileUtil.loadString("pref_language");
        String ciSid = FileUtil.loadString("pref_sid");
        defaultHeaders.put("Cookie", "ci-language=" + language + ";domain=" + MatchInterfaceFactory.getMatchInterface
                ().getCookieHost() + ";path=/;"+"app_secret=" + "YOUR_APP_SECRET" + ";domain=" + MatchInterfaceFactory.getMatchInterface()
                .getCookieHost() + ";path=/;"+"app_key=" + "YOUR_APP_KEY" + ";domain=" + MatchInterfaceFactory.getMatchInterface()
                .getCookieHost() + ";path=/;"+"ci_sid=" + ciSid + ";domain=" + MatchInterfaceFactory.getMatchInterface().getCookieHost() + ";path=/;Secure;SameSite=None");
    }

    public JupiterLogoutRequest(String sid) {
        params = new HashMap<>();
        params.put("sid", sid);
    }

    @Override
    public String getUrl() {
        // The language in the path is read on every call, as is the language cookie.
        return "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + getRequestMethod();
    }

    private String getRequestMethod() {
        return "/" + FileUtil.loadString("pref_language") + "/signout";
    }

    @Override
    public Map getHeaders() {
        buildHeaders();
        return defaultHeaders;
    }

    @Override
    public Map getParams() {
        return params;
    }

    @Override
    public JSONObject getData() {
        // Built fresh from params on each call. For example, sid "abc" gives {"sid":"abc"}.
        return new JSONObject(params);
    }

    @Override
    public Object getTag() {
        // No tag is attached.
        return null;
    }
}
