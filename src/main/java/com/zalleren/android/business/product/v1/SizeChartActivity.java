/*
 * Shows a product size chart inside a full-screen WebView. onCreate reads a
 * SizeChart.SizeChartItem from the launching intent, renders its header and rows as HTML table
 * rows, splices them into the bundled "sizeChart.htm" template and loads the result with a fixed
 * base URL. The activity finishes without loading anything if the item is absent. onDestroy hides
 * and clears the WebView, wipes all WebView cookies, and destroys the view after a short delay
 * through the static getWebView accessor.
 */
package com.zalleren.android.business.product.v1;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.util.FileUtil;

public class SizeChartActivity extends SwipeBackBaseActivity {
    /**
     * Gives the delayed runnable in onDestroy the current mWebView field value at the time it
     * runs, not a copy captured earlier.
     */
    public static WebView getWebView(SizeChartActivity activity) {
        return activity.mWebView;
    }
    private WebView mWebView;
    private View mTitle;
    private TextView mTitleText;
    private SizeChart.SizeChartItem mSizeChartItem;
    /**
     * Must run before any load, because it installs the no-op clients and settings that the later
     * loadDataWithBaseURL call relies on, for example JavaScript for the template page.
     */
    private void initWebView(WebView webView) {
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(mWebChromeClient);
        webView.clearHistory();

        WebSettings webSetting = webView.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every resource the template references be fetched again on each
        // load.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSavePassword(false);
        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_chart_layout);
        mTitle = this.findViewById(R.id.title_layout);
        TextView title = (TextView) mTitle.findViewById(com.facebook.R.id.title);
        mTitleText = title;
        mTitleText.setText(R.string.SizeCharts);
        mWebView = this.findViewById(R.id.webview);
        // With no webview in the layout, the settings are skipped, but the load at the end of
        // onCreate still dereferences mWebView.
        if (null != mWebView) {
            this.initWebView(mWebView);
        }
        this.findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(this.finishPushRightListener);
        this.findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        final Intent intent = this.getIntent();
        if (null == intent) {
            this.finish();
            return;
        } else {
            // The extra "item" must be a serialized SizeChart.SizeChartItem; if it is missing, the
            // activity closes before any template work.
            mSizeChartItem = ((SizeChart.SizeChartItem)this.getIntent().getSerializableExtra("item"));
            if (null == mSizeChartItem) {
                this.finish();
                return;
            }
        }
        // The template must contain the literal placeholders <"sizechartHeader"> and
        // <"sizechartBody">. If either one is missing, its replaceAll leaves the page unchanged
        // there.
        String origin = FileUtil.readAssetsFileToString("sizeChart.htm");
        StringBuilder builder = new StringBuilder("<tr>");
        for (int i = 0; i < mSizeChartItem.head.size(); i++) {
            builder.append("<th>").append(mSizeChartItem.head.get(i)).append("</th>");
        }
        builder.append("</tr>");
        // replaceAll reads '$' and '\' in the replacement as group references and escapes, so the
        // header and cell strings are expected to be free of them.
        origin = origin.replaceAll("<\"sizechartHeader\">", builder.toString());
        builder = new StringBuilder();
        // Each data entry becomes one row. For example, {"S","36","90"} produces <tr><td class=""
        // data-origin="S">S</td><td class="changeable" data-origin="36">36</td><td
        // class="changeable" data-origin="90">90</td></tr>. Only the first column is left
        // unmarked, and every cell keeps its original text in data-origin.
        for (int i = 0; i < mSizeChartItem.data.size(); i++) {
            builder.append("<tr>");
            String[] strings = mSizeChartItem.data.get(i);
            for (int j = 0; j < strings.length; j++) {
                if (j == 0) {
                    builder.append(String.format("<td class=\"\" data-origin=\"%s\">%s</td>", strings[j], strings[j]));
                } else {
                    builder.append(String.format("<td class=\"changeable\" data-origin=\"%s\">%s</td>", strings[j], strings[j]));
                }
            }
            builder.append("</tr>");
        }
        origin = origin.replaceAll("<\"sizechartBody\">", builder.toString());
        // The base URL makes relative links in the template resolve against that origin, and the
        // empty last argument leaves no history URL.
        mWebView.loadDataWithBaseURL("http://gm.shop.example/", origin,
                "text/html", "utf-8", "");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView wv = mWebView;
        if (wv != null) {
            wv.setVisibility(View.GONE);
            WebView webview = mWebView;
            // removeAllCookie clears the process-wide cookie store, not only this page's cookies.
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieSyncManager.stopSync();
            if (webview != null) {
                webview.stopLoading();
                webview.clearFormData();
                webview.clearAnimation();
                webview.clearDisappearingChildren();
                webview.clearHistory();
                webview.destroyDrawingCache();
                webview.removeAllViews();
            }

            // The destroy call is delayed by the time the built-in zoom controls, enabled in
            // initWebView, stay on screen.
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SizeChartActivity.getWebView(SizeChartActivity.this) != null) {
                        SizeChartActivity.getWebView(SizeChartActivity.this).destroy();
                    }
                }
            }, delayTime);
        }

        System.gc();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes, using the push-right exit animation. Returning false
        // for every key leaves the event unconsumed, so default handling still runs.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (0 == event.getRepeatCount())) {
            finish();
            overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        }
        return false;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Drops animation and drawing-cache state once each page finishes loading.
            view.clearAnimation();
            view.clearDisappearingChildren();
            view.destroyDrawingCache();

        }
        @Override
        public void onReceivedError(WebView view,int errorCode, String description,String url) {
            super.onReceivedError(view, errorCode, description, url);
        }
    };
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view,int newProgress){
            super.onProgressChanged(view,newProgress);
        }
        @Override
        public void onReceivedTitle (WebView view, String title){
            super.onReceivedTitle(view,title);
        }
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        }
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
        }
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        }
        // Returning true claims the chooser request but never calls filePathCallback, so file
        // inputs on the page get no selection.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }
    };
}
