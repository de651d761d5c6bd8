package com.zalleren.android.business.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view for pages shown inside other screens (the size chart dialog): the app's
 * pages need JavaScript and DOM storage.
 */
public class LitbWebView extends WebView {

    public LitbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
