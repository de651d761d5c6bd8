/*
 * Adds extra cookies from the launching intent to the web view's cookie store, on top of those the
 * base class loads.
 */
package com.zalleren.android.business.web

import android.webkit.CookieManager

import com.zalleren.android.business.webview.WebViewCookiesBaseActivity

open class WebViewCookiesActivity : WebViewCookiesBaseActivity() {
    override fun loadOtherCookie(cookieManager: CookieManager?, baseUrl: String?, domain: String?) {
        super.loadOtherCookie(cookieManager, baseUrl, domain)
        // A missing or differently typed extra becomes null, and no cookie is set.
        val webCookiesParam = intent.getSerializableExtra("web_cookies_param") as? ArrayList<WebViewCookiesParam>
        webCookiesParam?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            cookieManager?.setCookie(baseUrl, "${it.cookieKey}=${it.cookieValue};domain=$domain;path=/")
        }
    }
}
