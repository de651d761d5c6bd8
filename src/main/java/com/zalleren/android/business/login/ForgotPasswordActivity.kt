/*
 * Shows the forgot-password web page. Any navigation whose URL contains "signin" (any case) ends
 * the activity with FORGOTPW_EMAIL_CODE as the result. All other URLs go to the base handling.
 */
package com.zalleren.android.business.login

import android.webkit.WebView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity

class ForgotPasswordActivity : WebViewCookiesBaseActivity() {
    override fun handleUrlOverride(view: WebView?, urlLoading: String?): Boolean {
        // Returning true stops the WebView from loading the URL itself.
        if (urlLoading?.contains("signin", true) == true) {
            setResult(LoginHelper.FORGOTPW_EMAIL_CODE)
            finish()
            return true
        }
        LogUtils.d("ForgotPasswordActivity  urlLoading = $urlLoading")
        return super.handleUrlOverride(view, urlLoading)
    }
}
