package com.zalleren.android.business.web

import android.webkit.CookieManager

import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.util.FileUtil

class PaypalDirectWebViewActivity : PaymentWebActivity() {

    override fun loadOtherCookie(cookieManager: CookieManager?, baseUrl: String?, domain: String?) {
        // Third-party cookies are enabled before the base cookies are loaded.
        cookieManager?.setAcceptThirdPartyCookies(webView, true)
        super.loadOtherCookie(cookieManager, baseUrl, domain)
        var url: String? = ""
        val FILENAME = "paypalCookie"
        url = FileUtil.loadString(FILENAME)
        if (url.isNullOrEmpty()) {
            return
        }
        // Stored as "k1=v1; k2=v2", so pairs are split on "; " then on the first "=". Values that
        // contain "=" are kept whole, and a pair with no "=" is written with the text "null" as
        // its value.
        url.split("; ").forEach {
            val cookie = it.split("=", limit = 2)
            if (cookie.isNotEmpty()) {
                val cookieKey = cookie.getOrNull(0)
                val cookieValue = cookie.getOrNull(1)
                // Every stored cookie is scoped to .paypal.com, whatever domain was passed in.
                cookieManager?.setCookie(baseUrl, "$cookieKey=$cookieValue;domain=.paypal.com;path=/")
            }
        }
    }
}
