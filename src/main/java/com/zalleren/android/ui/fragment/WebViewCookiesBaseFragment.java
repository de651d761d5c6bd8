/*
 * Copies the app's session, locale and tracking state into the WebView cookie store before a page
 * loads, and can wipe that store when the fragment is destroyed. injectCookies reads stored
 * preferences, the cookie host and tracker values, writes each one as a separate cookie for the
 * given URL, forwards the tracking cookies, and then syncs. Clearing on destroy is off by default
 * and is switched by shouldClearCookies; because CookieManager is process-wide, clearing affects
 * every WebView in the app.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class WebViewCookiesBaseFragment extends BaseWebViewfragment {

    /**
     * Read only in onDestroy. When true, all cookies are removed, not only those this class set.
     */
    private boolean shouldClearCookies = false;

    @Override
    public void injectCookies(Context context, String url) {
        // The sync manager must exist before CookieSyncManager.getInstance() is called at the end
        // of this method, or that call throws IllegalStateException.
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String country = FileUtil.loadString("pref_country");
        String sessionkey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String ci_sid = FileUtil.loadString("pref_sid");
        String ci_email = FileUtil.loadString("pref_email");
        String cookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // The tracker cookie has no domain attribute, so it is scoped to the URL's own host,
        // unlike the cookies below, which use cookieHost.
        cookieManager.setCookie(url, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");
        // The loaded values are not checked; each cookie is set with whatever string was loaded.
        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + country + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci_sid=" + ci_sid + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-client=android;domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_key=YOUR_APP_KEY;domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=YOUR_APP_SECRET;domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "sessionKey=" + sessionkey + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-email=" + ci_email + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");

        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV() + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");

        // ex_args is added only when the encoded version string is neither null nor empty.
        String esParamCookie = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(esParamCookie)) {
            cookieManager.setCookie(url, "ex_args=" + esParamCookie + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None");
        }

        /* Forward the jupiter_ tracking cookies to the web view */
        List<HttpCookie> cookies = new ArrayList<>();
        cookies.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (cookies.size() > 0) {
            for (HttpCookie cookie : cookies) {
                // Only cookies whose names start with jupiter_ are forwarded, each scoped to the
                // URL host with no domain attribute.
                if (cookie.getName().startsWith("jupiter_")) {
                    cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                }
            }
        }
        addUseShippingDecoupleCookie(cookieManager, url);

        // Asks the sync manager to persist every cookie set above.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {

        // Clearing runs before super.onDestroy(), with startSync and stopSync around the removal.
        if (shouldClearCookies) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieSyncManager.stopSync();
        }

        super.onDestroy();
    }

    public void shouldClearCookies(boolean should) {
        shouldClearCookies = should;
    }
}
