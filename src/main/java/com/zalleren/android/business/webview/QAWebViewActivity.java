/*
 * Web-view screen that sends the user to login whenever a URL being loaded contains "signin",
 * then, when the login result comes back, re-syncs cookies and reloads the page after a delay. It
 * ignores incoming intents and page-finish events, and shows each received page title in the title
 * bar.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.util.AppUtil;

public class QAWebViewActivity extends MyOrderDetailWebViewActivity {
    private static final ILogger logger = LoggerFactory.getLogger("[QAWebViewActivity]");

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public boolean handleUrlOverride(WebView webView, String url) {
        logger.v("url = " + url);
        // Returning false lets the web view load the URL itself; true means the navigation was
        // handled here.
        if (!url.contains("signin")) {
            return false;
        }
        AppUtil.jumpLoginForResult(this, "fromJupiterWeb", 7);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 matches the one passed to jumpLoginForResult; the result code is not
        // checked, so a cancelled login also re-syncs and reloads.
        if (requestCode == 7) {
            syncCookies2(this, this.url);
            WebView webView = this.webView;
            if (webView != null) {
                // Mode 0 of ActivityRunnable reloads the page, 2000 ms after the cookie sync
                // above.
                webView.postDelayed(new ActivityRunnable(this, 0), 2000L);
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onTitleReceived(String receivedTitle) {
        super.onTitleReceived(receivedTitle);
        this.titleView.setText(receivedTitle);
    }
}
