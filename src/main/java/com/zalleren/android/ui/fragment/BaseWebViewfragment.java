package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalleren.android.request.HttpManager;
import com.zalleren.android.ui.widget.AdustWebView;

/**
 * Base of the fragments that show a web page (coupons, rewards, promotions): a header layout the
 * subclasses fill, a divider, and the content area holding the web view. The page URL comes from
 * the "url" argument; cookies are injected before it loads, and the subclasses decide which links
 * open native screens (shouldOverrideUrlLoading).
 */
public class BaseWebViewfragment extends BaseFragment {

    /** Header above the page; subclasses add their views to it. Same layout as headerLayout. */
    public LinearLayout mHeaderLayout;

    public LinearLayout headerLayout;

    public View headerDivider;

    /** Holds the web view, below the header and divider. */
    public FrameLayout contentLayout;

    public AdustWebView mWebView;

    public String mUrl;

    /** Shown inside another screen (a tab or an activity's frame) rather than on its own. */
    public boolean mEmbeddedMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mHeaderLayout = new LinearLayout(context);
        mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout = mHeaderLayout;
        root.addView(mHeaderLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headerDivider = new View(context);
        root.addView(headerDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        contentLayout = new FrameLayout(context);
        root.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // Throws where no WebView is installed; the subclasses catch it.
        mWebView = new AdustWebView(context);
        contentLayout.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + HttpManager.getWebUserAgent());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebViewfragment.this.shouldOverrideUrlLoading(view, url);
            }
        });
        onWebViewAttach(mWebView);

        Bundle args = getArguments();
        mUrl = args != null ? args.getString("url") : null;
        loadUrl();
        return root;
    }

    /** Injects the cookies for the page URL, then loads it. */
    public void loadUrl() {
        if (mWebView == null || TextUtils.isEmpty(mUrl)) {
            return;
        }
        injectCookies(getActivity(), mUrl);
        mWebView.loadUrl(mUrl);
    }

    /** After sign-in the session cookies have changed: load the page again with them. */
    public void onLoginResult() {
        loadUrl();
    }

    public void setEmbeddedMode(boolean embedded) {
        mEmbeddedMode = embedded;
    }

    public void injectCookies(Context context, String url) {
    }

    public void addUseShippingDecoupleCookie(CookieManager instance, String url) {
    }

    /** True when the URL was handled natively and the web view must not load it. */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    public void onWebViewAttach(WebView view) {
    }

    public void onWebViewDestroy(WebView webView) {
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            onWebViewDestroy(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
