package com.zalleren.android.ui.widget;

import android.webkit.WebView;

/**
 * A screen that shows its page in a WebView and hands it out.
 */
public interface GetWebViewInterface {
    WebView getWebView();
}
