/*
 * Base web-view activity that writes app state into the WebView cookie store so web pages see the
 * session, locale and device. setCookies gathers stored preferences, picks the cookie domain from
 * the URL, writes the full set for that URL and again for a fixed partner host, adds a shipping
 * cookie and flushes the store. It runs after the parent's syncCookies2, and on resume when
 * needRefresh is set. loadOtherCookie, resetVelaStatus and setVelaStatus are empty here;
 * subclasses may override them. A received page title is shown only when no explicit title is set.
 */
package com.zalleren.android.business.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LatestRecord;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;

public class WebViewCookiesBaseActivity extends LitbWebViewActivity {
    /**
     * Writes the cookie set for one URL; each cookie carries path=/, Secure and SameSite=None, and
     * most also carry the given domain.
     */
    private void syncCookies(String url, CookieManager cookieManager, String country, String sessionKey, String language, String currency, String sid, String email, String domain) {
        // The session key is logged as *** when present, so its value never reaches the log.
        LogUtils.d("syncCookies url  =" + url + "  domain = " + domain + "  sessionKey = " + (TextUtils.isEmpty(sessionKey) ? "" : "***") + "  email = " + email);
        ArrayList arrayList = new ArrayList();
        // Works on a copy of the stored cookie collection.
        arrayList.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                HttpCookie httpCookie = (HttpCookie) it.next();
                // Only cookies named with the jupiter_ prefix are forwarded, and without a domain
                // attribute, so they are host-only cookies for the URL's host.
                if (httpCookie != null && httpCookie.getName().startsWith("jupiter_")) {
                    cookieManager.setCookie(url, httpCookie.getName() + "=" + httpCookie.getValue() + ";path=/;Secure;SameSite=None");
                }
            }
        }
        String featureValue = FileUtil.loadString("m_site_feature_value", "");
        if (!featureValue.isEmpty()) {
            cookieManager.setCookie(url, "feature=" + featureValue + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        int userId = FileUtil.loadInt("pref_user_id");
        // Only a positive user id produces a user_id cookie.
        if (userId > 0) {
            cookieManager.setCookie(url, "user_id=" + userId + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }
        String cookieSuffix = ";path=/;Secure;SameSite=None";
        // Language, currency and country are written on every call, unlike the optional cookies
        // below; currency has already been defaulted to USD in setCookies.
        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "ci-country=" + country + ";domain=" + domain + cookieSuffix);
        if (!TextUtils.isEmpty(sid)) {
            cookieManager.setCookie(url, "ci_sid=" + sid + ";domain=" + domain + cookieSuffix);
        }
        cookieManager.setCookie(url, "ci-client=android;domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "app_key=YOUR_APP_KEY;domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "app_secret=YOUR_APP_SECRET;domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "versionCode=" + AppUtil.getAppVersionCode() + ";domain=" + domain + cookieSuffix);
        cookieManager.setCookie(url, "device_uid=" + AppUtil.getUniqueId(this) + ";domain=" + domain + cookieSuffix);
        if (!TextUtils.isEmpty(sessionKey)) {
            cookieManager.setCookie(url, "sessionKey=" + sessionKey + ";domain=" + domain + cookieSuffix);
        }
        if (!TextUtils.isEmpty(email)) {
            cookieManager.setCookie(url, "ci-email=" + email + ";domain=" + domain + cookieSuffix);
        }
        String versionEncode = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(versionEncode)) {
            cookieManager.setCookie(url, "ex_args=" + versionEncode + ";domain=" + domain + cookieSuffix);
        }
        String visitList = LatestRecord.getInstance().toString();
        if (!TextUtils.isEmpty(visitList)) {
            cookieManager.setCookie(url, "visitList=" + visitList + ";domain=" + domain + cookieSuffix);
        }
        String favList = LatestRecord.getInstance().favToString();
        if (!TextUtils.isEmpty(favList)) {
            cookieManager.setCookie(url, "favList=" + favList + ";domain=" + domain + cookieSuffix);
        }
        // Defaults to 1 when no first-visit status is stored.
        cookieManager.setCookie(url, "ci-firstvisit=" + FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1) + ";domain=" + domain + cookieSuffix);
        // Subclass hook, called before the tracker and MSRV cookies are written.
        loadOtherCookie(cookieManager, url, domain);
        // Written without a domain attribute, like the jupiter_ cookies.
        cookieManager.setCookie(url, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV() + ";domain=" + domain + cookieSuffix);
    }

    @Override
    public void syncCookies2(Context context, String url) {
        // The parent's sync runs first, then this class writes its full cookie set.
        super.syncCookies2(context, url);
        setCookies(url);
    }

    public void setCookies(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Enables cookie acceptance before any of the writes below.
        cookieManager.setAcceptCookie(true);
        String country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");
        String cookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        if (TextUtils.isEmpty(currency)) {
            currency = "USD";
        }
        // The domain depends on the URL: either of the two known host suffixes is used as the
        // domain itself, and any other URL falls back to the cookie host from the match interface.
        // For example, a URL containing the second suffix gets that suffix as its domain.
        if (url.contains(".devhost.example")) {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, ".devhost.example");
        } else if (url.contains(".shop.example")) {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, ".shop.example");
        } else {
            syncCookies(url, cookieManager, country, sessionKey, language, currency, sid, email, cookieHost);
        }
        // The same cookies are also written for the fixed partner host, whatever the page URL is.
        syncCookies("m.partner.example", cookieManager, country, sessionKey, language, currency, sid, email, ".partner.example");
        addUseShippingDecoupleCookie(cookieManager, url);
        // Persists the cookie store, so the values written above are saved to storage.
        cookieManager.flush();
        LogUtils.d("setCookies  url  =   " + url);
    }

    public void loadOtherCookie(CookieManager cookieManager, String url, String domain) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs only when needRefresh is set, using the current page URL.
        if (this.needRefresh) {
            setCookies(this.url);
        }
    }

    public void resetVelaStatus() {
    }

    public void setVelaStatus(boolean enabled) {
    }

    @Override
    public void onTitleReceived(String receivedTitle) {
        super.onTitleReceived(receivedTitle);
        // An explicit title, when set, takes precedence over the page's own title.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setText(receivedTitle);
        }
    }
}
