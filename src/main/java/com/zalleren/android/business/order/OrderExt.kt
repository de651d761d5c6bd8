/*
 * Opens the help-center web page for the saved language, but only when the user does not need to
 * log in first.
 */
package com.zalleren.android.business.order

import android.app.Activity
import android.content.Intent

import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil


fun Activity.openHelpCenter() {
    // jumpLogin returning true stops here; the help page opens only on a false result.
    if (!AppUtil.jumpLogin(this, "fromOrders")) {
        val intent = Intent(this, WebViewCookiesBaseActivity::class.java)
        intent.putExtra(
            "url",
            MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" +
                    FileUtil.loadString("pref_language") +
                    "/e/help_center"
        )
        startActivity(intent)
    }
}
