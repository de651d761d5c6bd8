/*
 * Shows a web page in a popup WebView over the current screen. The launching intent supplies the
 * URL, an optional top offset, cart and root flags, and extra cookies. When the page host matches
 * the app's cookie host, onCreate writes the user's stored session, locale and tracking values as
 * cookies before loading. The popup is vertically placed from "height": the content container gets
 * it as a top margin, and the close icon is set just above that. A progress dialog is shown when
 * each page starts and hidden once progress passes 20. Any touch that reaches the activity, or a
 * back press, closes it with the push-up animation. onDestroy clears all WebView cookies and
 * destroys the view after a delay.
 */
package com.zalleren.android.business.product.v1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalleren.android.R;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.business.web.WebViewCookiesParam;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.ProcessDialog;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SizeChartPopupActivity extends SwipeBackBaseActivity {

    private final static ILogger logger = LoggerFactory.getLogger("SizeChartPopupActivity");
    public WebView webView = null;
    private RelativeLayout popupLayout;
    private ImageView closeIcon;
    public String url = null;
    /**
     * -1 means the intent gave no "height". A positive value turns on the popup layout in onCreate
     * and picks the ProcessDialog(-1, this) variant in showProgressBar.
     */
    public int height = -1 ;
    private boolean isFromRoot = false;

    private boolean isCart = false;
    /**
     * Sent as extra request headers with the initial loadUrl. This class adds no entries to it.
     */
    public Map<String,String> headers = new HashMap();
    public static ILogger getLogger() {
        return logger;
    }

    private static boolean isCookieHost(String pageUrl, String cookieHost) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(cookieHost)) {
            return false;
        }
        String urlHost = Uri.parse(pageUrl).getHost();
        if (TextUtils.isEmpty(urlHost)) {
            return false;
        }
        String domain = cookieHost.startsWith(".") ? cookieHost.substring(1) : cookieHost;
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        urlHost = urlHost.toLowerCase(Locale.ROOT);
        domain = domain.toLowerCase(Locale.ROOT);
        return urlHost.equals(domain) || urlHost.endsWith("." + domain);
    }

    /**
     * Extra key/value cookies from the "web_cookies_param" extra. They are written only when the
     * page is on the cookie host.
     */
    private ArrayList<WebViewCookiesParam> cookieList;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            logger.v("override url = " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start shows the progress dialog; onProgressChanged hides it again.
            showProgressBar();

        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();

            logger.v("==override url = " + request.getUrl() + " method=" + request.getMethod());
            // Forwards to the String overload. In the base WebViewClient that returns null, so
            // requests go to the network as usual.
            return shouldInterceptRequest(view, request.getUrl().toString());

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();

            logger.v("onpage finish url = " + url);
            view.clearAnimation();
            view.clearDisappearingChildren();
            view.destroyDrawingCache();

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        //https 验证错误;
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // A finishing activity cannot host the dialog, so the load is cancelled right away.
            if (SizeChartPopupActivity.this.isFinishing()) {
                handler.cancel();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(SizeChartPopupActivity.this);
            builder.setMessage("Invalid ssl cert");
            builder.setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    handler.cancel();
                }
            });
            builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    handler.cancel();
                }
            });
            // show() can throw if the activity window is already gone. The exception is only
            // printed, and the handler is then left without an answer.
            try {

                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        //设置网页加载的进度条
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any value above 20 hides the dialog. Since hideProgressBar only acts while it is
            // showing, later updates do nothing.
            if (newProgress > 20) {
                hideProgressBar();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return true;
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout fails, the activity finishes before any view field is assigned.
        try{
            setContentView(R.layout.sizechart_popup);
        }catch(Exception ex){
            ex.printStackTrace();
            finish();
            return;
        }

        setSwipeBackEnable(false);
        webView = (WebView) findViewById(R.id.webviewshow);
        popupLayout = (RelativeLayout) findViewById(com.ador.android.R.id.relativeLayout1);
        closeIcon = (ImageView) findViewById(R.id.close_img);

        url = getIntent().getStringExtra("url");
        height = getIntent().getIntExtra("height", -1);
        isFromRoot = getIntent().getBooleanExtra("root", false);
        isCart = getIntent().getBooleanExtra("cart", false);
        cookieList = (ArrayList<WebViewCookiesParam>) getIntent().getSerializableExtra("web_cookies_param");
        if (url != null && !url.startsWith("http")) {
            url = "https://" + url;
        }
        // Example, assuming buttonHeight resolves to 170: with height 1000 and isCart set, the
        // container top margin is 830, and without isCart it is 1000. isCart only subtracts when
        // height is larger than buttonHeight, so the margin never goes negative that way.
        if (height > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupLayout.getLayoutParams();
            int margin = height;
            int buttonHeight = (int) this.getResources().getDimension(R.dimen.dip_size_170px);
            //针对popup在购物车页面的修改
            if (isCart && height > buttonHeight) {
                margin = height - buttonHeight;
            }
            layoutParams.topMargin = margin;
            if (isFromRoot) layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dip_size_140px);
            popupLayout.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams lp = closeIcon.getLayoutParams();
            ViewGroup.MarginLayoutParams tlp = null;
            // Margins need MarginLayoutParams, so other params are wrapped in a new
            // MarginLayoutParams built from them.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                tlp = (ViewGroup.MarginLayoutParams) lp;
            } else {
                tlp = new ViewGroup.MarginLayoutParams(lp);
            }
            //关闭按钮的位置
            int closeIconSize = (int) getResources().getDimension(R.dimen.dip_size_92px);
            int closeIconMargin = (int) getResources().getDimension(R.dimen.dip_size_40px);
            // Continuing with an icon size of 92 and a margin of 40: a cart popup with height 1000
            // passes the 302 threshold and gets topMargin 1000-92-40-170 = 698. Otherwise the
            // result is 868, which puts the icon just above the container.
            if (isCart && height > (buttonHeight + closeIconSize + closeIconMargin)) {
                tlp.topMargin = height - closeIconSize - closeIconMargin - buttonHeight;
            } else {
                tlp.topMargin = height - closeIconSize - closeIconMargin;
            }
            closeIcon.setLayoutParams(tlp);
        }

        logger.v("url = " + url);

        // Posted so the focus request runs once the view is attached and laid out, letting page
        // inputs take keyboard focus.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.setFocusable(true);
                    webView.setFocusableInTouchMode(true);
                    webView.requestFocusFromTouch();
                }
            }
        });

        if (savedInstanceState != null) {
            // Restores the saved WebView history and state before the clients and settings below
            // are set.
            webView.restoreState(savedInstanceState);
        }
        {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            // 获取WebSettings对象
            WebSettings webSetting = webView.getSettings();
            // 设置是否支持缩放
            webSetting.setBuiltInZoomControls(true);
            // 设置是否支持JavaScript
            webSetting.setJavaScriptEnabled(true);
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSetting.setDatabasePath("/data/data/" + "package_name" + "/cache/webviewCache");
            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setAllowFileAccess(true);
            webSetting.setSavePassword(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            WebView.setWebContentsDebuggingEnabled(false);
            // With no URL, nothing is loaded and the popup stays blank.
            if (!TextUtils.isEmpty(url)) {
                String cookieUrl = url;
                CookieSyncManager.createInstance(this); // 创建
                CookieManager cookieManager = CookieManager.getInstance(); // 获取
                cookieManager.setAcceptCookie(true);
                String host = MatchInterfaceFactory.getMatchInterface().getCookieHost();

                // Session and user values are only written when the page is on the app's cookie
                // host. Each one carries domain=host, so it is sent to that host and its
                // subdomains.
                if (isCookieHost(cookieUrl, host)) {
                    String country = FileUtil.loadString("pref_country");
                    String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
                    String language = FileUtil.loadString("pref_language");
                    String currency = FileUtil.loadString("pref_currency");
                    String sid = FileUtil.loadString("pref_sid");
                    String email = FileUtil.loadString("pref_email");

                    cookieManager.setCookie(cookieUrl, "ci-language=" + language + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "ci-currency=" + currency + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "ci-country=" + country + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "ci_sid=" + sid + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "ci-client=android" + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "case-origin=android-shop" + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "app_key=" + "YOUR_APP_KEY" + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "app_secret=" + "YOUR_APP_SECRET" + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "sessionKey=" + sessionKey + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, "ci-email=" + email + ";domain=" + host + ";path=/;Secure;SameSite=None");
                    cookieManager.setCookie(cookieUrl, JupiterLogUtil.getCookieMSRV() + ";domain=" + host + ";path=/;Secure;SameSite=None");

                    String exArgsString = AppUtil.getVersionEncode();
                    if (!TextUtils.isEmpty(exArgsString)) {
                        cookieManager.setCookie(cookieUrl,"ex_args="+exArgsString+";domain=" + host + ";path=/;Secure;SameSite=None");
                    }

                    // Each intent-supplied cookie is written with the same domain and path
                    // attributes as the fixed ones above.
                    if (cookieList != null && cookieList.size() != 0) {
                        for (WebViewCookiesParam param : cookieList) {
                            cookieManager.setCookie(cookieUrl, param.getCookieKey() + "=" + param.getCookieValue() + ";domain=" + host + ";path=/;Secure;SameSite=None");
                        }
                    }

                    //设置 custid cookie
                    cookieManager.setCookie(cookieUrl, TrackerService.INSTANCE.custCookieString() + ";path=/;Secure;SameSite=None");

                    //设置jupiter cookies
                    final ArrayList<HttpCookie> cookies = new ArrayList<HttpCookie>();
                    // Copies the cookies into a new list before looping. Only names starting with
                    // "jupiter_" are forwarded.
                    cookies.addAll(JupiterLogUtil.getInstance().getmCookies());
                    if (cookies.size() > 0) {
                        for (HttpCookie cookie : cookies) {
                            if (!cookie.getName().startsWith("jupiter_")) continue;
                            cookieManager.setCookie(cookieUrl, cookie.getName() + "=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                        }
                    }
                }

                // Flushes the cookie writes before loadUrl, so the first request carries them.
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(url, headers);
            }

        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {

        // Clears the process-wide cookie store, which includes the session cookies written in
        // onCreate, before the view is torn down.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieSyncManager.stopSync();

        if (webView != null) {
            webView.setVisibility(View.GONE);
            WebView webview = webView;

            if (webview != null) {
                webview.stopLoading();
                webview.clearFormData();
                webview.clearAnimation();
                webview.clearDisappearingChildren();
                webview.clearHistory();
                webview.destroyDrawingCache();
                // Detaches the WebView from the popup container before the delayed destroy call.
                popupLayout.removeView(webview);
                webview.removeAllViews();
            }
            // The delay matches the time the built-in zoom controls stay visible. The runnable
            // reads the webView field when it runs.
            long delayTime = ViewConfiguration.getZoomControlsTimeout();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null)
                        webView.destroy();
                }
            }, delayTime);
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes the popup. Returning false leaves every key event
        // unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            overridePendingTransition(0, R.anim.push_up_out);
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event delivered to the activity closes it and consumes the event.
        finish();
        overridePendingTransition(0, R.anim.push_up_out);
        return true;
    }



    @Override
    public void showProgressBar() {
        try{
            // The inherited progressDialog is created only once per show/hide cycle, because
            // hideProgressBar sets it back to null. A positive height picks the (-1, this)
            // constructor, and the window animation is turned off.
            if ( null == progressDialog ){
                if(height>0) {
                    progressDialog = new ProcessDialog(-1,this);
                } else {
                    progressDialog = new ProcessDialog(this);
                }
                progressDialog.getWindow().getAttributes().windowAnimations = 0;
                progressDialog.show();
            }else{
                progressDialog.show();
            }
        }catch(WindowManager.BadTokenException ex) {
            ex.printStackTrace();
        }catch(IllegalStateException ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void hideProgressBar() {
        try{
            // Dismissing only while it is showing and then clearing the field makes the next
            // showProgressBar build a new dialog.
            if(null != progressDialog && progressDialog.isShowing()){
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch(WindowManager.BadTokenException ex) {
            ex.printStackTrace();
        }catch(IllegalStateException ex) {
            ex.printStackTrace();
        }catch(NullPointerException ex){
            ex.printStackTrace();
        }
    }

}
