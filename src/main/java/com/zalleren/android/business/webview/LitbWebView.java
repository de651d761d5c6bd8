package com.zalleren.android.business.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The app's web view for pages shown inside other screens (the size chart dialog): the app's
 * pages need JavaScript and DOM storage.
 */
public class LitbWebView extends WebView {

    /** Told of each scroll of the page: left, top, old left, old top. */
    private Function4<Integer, Integer, Integer, Integer, Unit> onPageScrollChanged;

    public LitbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void setOnPageScrollChanged(Function4<Integer, Integer, Integer, Integer, Unit> onPageScrollChanged) {
        this.onPageScrollChanged = onPageScrollChanged;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onPageScrollChanged != null) {
            onPageScrollChanged.invoke(left, top, oldLeft, oldTop);
        }
    }
}
