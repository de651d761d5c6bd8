/*
 * Seeds the WebView cookie store once per install with locale, client, device and tracking cookies
 * for every domain in LitbDomainEnum, and can later rewrite only the cust cookie. launch reads a
 * persisted boolean flag that defaults to true, runs the cookie setup, then saves false so later
 * launches skip it. Each domain string is the enum's pattern with a leading dot, and every cookie
 * goes in through its own setCookie call. Both write paths end with flush so the store is
 * persisted.
 */
package com.zalleren.android.application.components

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.zalleren.android.analytics.v2.TrackerService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.common.router.config.LitbDomainEnum
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil

object AppLaunchInit {

    /**
     * Preference key for the flag that launch reads and clears; a missing value counts as true, so
     * a fresh install takes the setup path.
     */
    private val FIRST_INSTALL_WITH_LAUNCH = "FIRST_INSTALL_WITH_LAUNCH"

    /**
     * Any exception is printed and swallowed, so a failure partway through leaves the cookies
     * already written in place and is not reported to launch.
     */
    private fun initWebViewCookies(context: Context) {
        try {
            CookieSyncManager.createInstance(BoxApplication.getInstance().applicationContext)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptCookie(true)
            val cookieManager = CookieManager.getInstance()
            // Each enum pattern gets a leading dot before it is used as the setCookie URL, e.g. a
            // pattern "example.com" becomes ".example.com".
            LitbDomainEnum.values().map {
                ".${it.pattern}"
            }.forEach { domain ->
                val language = FileUtil.loadString("pref_language")
                if (!language.isNullOrBlank()) {
                    cookieManager.setCookie(domain, "ci-language=" + language)
                }
                val currency = FileUtil.loadString("pref_currency")
                if (!currency.isNullOrBlank()) {
                    cookieManager.setCookie(domain, "ci-currency=" + currency)
                }
                val country = FileUtil.loadString("pref_country")
                if (!country.isNullOrBlank()) {
                    cookieManager.setCookie(domain, "ci-country=" + country)
                }
                cookieManager.setCookie(domain, "ci-client=android")
                cookieManager.setCookie(domain, "case-origin=android-litb")
                cookieManager.setCookie(domain, "app_key=YOUR_APP_KEY")
                cookieManager.setCookie(domain, "app_secret=YOUR_APP_SECRET")
                cookieManager.setCookie(domain, "versionCode=" + AppUtil.getAppVersionCode())
                cookieManager.setCookie(domain, "device_uid=" + AppUtil.getUniqueId(context))
                cookieManager.setCookie(domain, "ex_args=" + AppUtil.getVersionEncode())
                if (TrackerService.cust.isNotEmpty()) {
                    cookieManager.setCookie(domain, TrackerService.custCookieString())
                }
                // The first-visit status falls back to 1 when the key has never been stored.
                cookieManager.setCookie(
                    domain,
                    "ci-firstvisit=" + FileUtil.loadInt(
                        AppUtil.getAppContext(),
                        Constants.JUPITER_FIRST_VISIT_STATUS,
                        1
                    )
                )
                cookieManager.setCookie(domain, JupiterLogUtil.getCookieMSRV())
                cookieManager.setCookie(domain, "Domain=$domain")
                cookieManager.setCookie(domain, "path=/")
            }
            // Persists the cookies written above, so they are kept even if the process ends before
            // the store would sync on its own.
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes only the cust cookie, to every domain; when TrackerService.cust is empty nothing is
     * written, so any earlier cust cookie stays as it was.
     */
    fun changeCustCookie() {
        if (TrackerService.cust.isNotEmpty()) {
            CookieManager.getInstance().setAcceptCookie(true)
            val cookieManager = CookieManager.getInstance()
            LitbDomainEnum.values().map {
                ".${it.pattern}"
            }.forEach { domain ->
                cookieManager.setCookie(domain, TrackerService.custCookieString())
            }
            CookieManager.getInstance().flush()
        }
    }

    /**
     * Setup runs at most once per install: the flag is saved as false after initWebViewCookies
     * returns, even when that method caught an exception internally.
     */
    fun launch(context: Context) {
        if (FileUtil.loadBoolean(FIRST_INSTALL_WITH_LAUNCH, true)) {
            initWebViewCookies(context)
            FileUtil.saveBoolean(FIRST_INSTALL_WITH_LAUNCH, false)
        }
    }
}
