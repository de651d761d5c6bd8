/*
 * Shows a web page inside an activity and connects it to the app's navigation, analytics, cart and
 * file upload. onCreate reads intent extras, turns a bare host path into an https URL, and picks a
 * layout and status-bar style from the URL's query. setupWebView then configures the WebView and
 * loads the page. The WebViewClient handles special links, keeps same-path navigations inside the
 * WebView and passes other URLs to LitbRouter, while page start and finish callbacks drive the
 * progress bar, tracking and bridge exposure. File inputs go through onShowFileChooser or
 * openFileChooser, a permission check, a chooser and onActivityResult, and the pending callback
 * fields hold the request in between. A checkout-success URL seen in shouldInterceptRequest starts
 * an order-detail request whose onSuccess and onFailure record statistics and retry a limited
 * number of times.
 */
package com.zalleren.android.business.webview;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telnedor.litbcore.utils.KeyboardUtils;
import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.widget.StatusBarView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.analytics.v2.TrackerEvent;
import com.zalleren.android.analytics.v2.TrackerUtilsKt;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.cart.vm.CartDataSource;
import com.zalleren.android.business.cart.vm.CartViewModel;
import com.zalleren.android.business.flash.SkuImageLiveData;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.ProductExtKt;
import com.zalleren.android.business.signin.LoginHelper;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.common.router.config.LitbUrlPatternEnum;
import com.zalleren.android.common.router.config.LitbWebStatusStyle;
import com.zalleren.android.common.router.config.RouterJumpFromEnum;
import com.zalleren.android.common.track.TrackHooker;
import com.zalleren.android.config.GoogleAdsManager;
import com.zalleren.android.entity.product.ProductAddCartEntity;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.CheckOutSuccessRequest;
import com.zalleren.android.request.order.OrderGrossProfitGet;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.widget.GetWebViewInterface;
import com.zalleren.android.util.AnimationUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.CustomContinuation;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.viewmodel.InjectorUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses change behaviour by overriding the public no-op hooks such as onPageStarting,
 * prepareWebLoad, handleIntent and shouldHandleRouter. GetWebViewInterface hands the hosted
 * WebView to callers.
 */
public class LitbWebViewActivity extends SwipeBackBaseActivity implements GetWebViewInterface {

    private static final ILogger logger = LoggerFactory.getLogger("LitbWebViewActivity");
    /**
     * Stays null until initView finds it in the layout. Most methods below use it without a null
     * check, so they must run after initView.
     */
    public WebView webView = null;
    /**
     * Sent only with the first loadUrl in setupWebView. prepareWebLoad runs just before that call,
     * so a subclass can fill the map there. Later reloads and in-page navigations do not send
     * these headers.
     */
    public Map<String, String> extraHeaders = new HashMap<>();

    /**
     * When true, onPageFinished injects the checkout binding script and onReceivedTitle writes the
     * trimmed page title into titleView.
     */
    public boolean isCheckoutPage = false;
    public boolean showTitle = false;
    public String url = null;
    public String title = null;
    public TextView titleView = null;
    public ImageView closeButton = null;
    /**
     * Makes updateGaVersion send the checkout-success request and purchase events at most once per
     * activity. shouldInterceptRequest sees every resource of the success page, so the same
     * success URL can arrive many times.
     */
    public boolean checkoutSuccessRequested = false;
    /**
     * Read from EXTRA_LITB_WEB_VIEW_RENAME_TITLE, which defaults to true. When it is false,
     * onReceivedTitle returns before doing anything.
     */
    private boolean mShouldRenameTitle = true;
    /**
     * When set, the on-screen back button closes the activity instead of walking the page history.
     * The hardware back key in onKeyDown ignores this flag.
     */
    public boolean forceFinish = false;
    /**
     * Built eagerly around this activity. The bridge is attached to the WebView only through
     * exposeBridgeFor.
     */
    public LitbJavaScriptInterface mLitbJavaScriptInterface = new LitbJavaScriptInterface(this);
    private String mCategoryId;
    private String mCategoryName;
    private SpecificationNew mSpecificationNew;
    public static final String TAG = "THF_COOKIES";
    /**
     * Scroll distance in pixels (160dp converted once, when the class loads) over which the
     * immersive title bar goes from transparent to opaque. Where 160dp is 480px, a scroll of 240px
     * gives an alpha of 0.5.
     */
    private static final float DEFAULT_ALPHA_OFFSET =
            KeyboardUtils.dp2px(AppUtil.getAppContext(), 160.0F);
    private ShapeableImageView productCover;
    public ConstraintLayout cartContainer;
    public TextView rightTextButton;
    public RelativeLayout webViewContainer;

    /**
     * Holds "file:" plus the absolute path of the temp file handed to the camera. onActivityResult
     * falls back to it when the result intent carries no data string.
     */
    private String mCameraPhotoPath;

    /**
     * Single-Uri callback used by the openFileChooser overloads, always paired with request code
     * 1. onActivityResult answers it once and then clears it.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback from onShowFileChooser, paired with request code 2. It stays pending until
     * onActivityResult or a newer chooser request answers it.
     */
    public ValueCallback<Uri[]> filePathCallbacks;

    /**
     * initParams replaces this default with the web_from_key extra. When the extra is absent the
     * field becomes null, which is why sendGAScreenName checks it for null.
     */
    public WebFromEnum webFrom = WebFromEnum.NORMAL;
    /**
     * Set from a backRefresh query parameter or by the login event. onResume consumes it and
     * schedules a reload of the current page.
     */
    public boolean needRefresh = false;
    private long mStartTime;
    /**
     * Stays null unless initStatusBarStyle derives a style from the URL. For file URLs that method
     * is skipped, so the field is always null there. A null style selects the base layout and
     * leaves the status bar alone.
     */
    private LitbWebStatusStyle statusBarStyle;
    /**
     * Counts checkout-detail requests. The first request makes it 1, and each failure retries only
     * while it is below 3, so at most three requests are made in total.
     */
    private int mCheckoutDetailRequestTimes = 0;
    private CartViewModel cartViewModel;
    /**
     * Created first in onCreate, because the WebViewClient, onResume and executeH5Call all read
     * it.
     */
    private JSCallBackHelper jsCallBackHelper;

    /**
     * Builds the view model lazily through ViewModelProvider with the injected factory. Repeated
     * refreshCartBadge calls therefore reuse the one instance scoped to this activity.
     */
    private CartViewModel getCartViewModel() {
        if (cartViewModel == null) {
            cartViewModel = new ViewModelProvider(this, InjectorUtil.INSTANCE.getCartViewModelFactory())
                    .get(CartViewModel.class);
        }
        return cartViewModel;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so this runs before
        // super.onCreate and before initView calls setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        jsCallBackHelper = new JSCallBackHelper();
        // Registered before the empty-URL check. An activity that finishes at once still passes
        // through onDestroy, which unregisters it.
        EventBus.getDefault().register(this);
        this.mStartTime = System.currentTimeMillis();
        initParams();
        // With no URL nothing else is set up. onDestroy then finds webView null and skips the
        // WebView teardown.
        if (TextUtils.isEmpty(this.url)) {
            finish();
            return;
        }
        // Local file pages skip the status-bar style, the https prefix and initExtraLogic, so they
        // always get the base layout. setupWebView then loads the same URL a second time, this
        // time with extraHeaders and the bridge check.
        if (url.startsWith("file")) {
            initView();
            webView.loadUrl(url);
            hideProgressBar();
            setupWebView();
            return;
        }
        if (!this.url.startsWith("http")) {
            this.url = "https://" + this.url;
        }
        // The style must be known before initView, because setLayoutByStatusStyle chooses the
        // layout from it.
        initStatusBarStyle();
        initView();
        initExtraLogic(savedInstanceState);
    }

    /**
     * Uses the same forceFinish rule as handleBackClickFor. A layout without a back view gets no
     * listener.
     */
    public void bindBackButton() {
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> {
                if (forceFinish) {
                    finish();
                } else {
                    executeWebViewBack();
                }
            });
        }
    }

    /**
     * The clients are installed before the page loads so that the first page already reaches the
     * callbacks below.
     */
    public void setupWebView() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        WebSettings webviewSet = webView.getSettings();
        webviewSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webviewSet.setBuiltInZoomControls(true);
        webviewSet.setJavaScriptEnabled(true);//设置webview支持javascript
        webviewSet.setAllowFileAccess(true);
        webviewSet.setSavePassword(false);
        webviewSet.setLoadWithOverviewMode(true);
        webviewSet.setUseWideViewPort(true);
        // Appends HttpManager's web user-agent suffix to the default string without adding a
        // separator. Every request from this WebView carries the suffix.
        String uastring = webviewSet.getUserAgentString() + HttpManager.getWebUserAgent();
        webviewSet.setUserAgentString(uastring);
        // A URL containing "checkout" anywhere keeps the default cache mode and leaves DOM storage
        // and the database at WebView defaults. Every other URL enables both and bypasses the
        // cache.
        if (this.url != null && this.url.contains("checkout")) {
            webviewSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webviewSet.setDomStorageEnabled(true);
            webviewSet.setDatabaseEnabled(true);
            webviewSet.setCacheMode(WebSettings.LOAD_NO_CACHE);

        }
        // Only LitbWebView reports scroll changes. The listener is a Kotlin function type, so the
        // Java lambda returns null for its Unit result. Only the immersive translucent style
        // reacts to scrolling.
        if (webView instanceof LitbWebView) {
            ((LitbWebView) webView).setOnPageScrollChanged(
                    (left, top, oldLeft, oldTop) -> {
                        if (statusBarStyle == LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE) {
                            onWebViewScrollChanged(left, top, oldLeft, oldTop);
                        }
                        return null;
                    }
            );
        }

        // This is a static switch, so it turns remote debugging off for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);
        // Order matters: the cookie sync, then the prepareWebLoad hook that may add headers, then
        // the load with those headers, then bridge exposure for the starting URL.
        if (!TextUtils.isEmpty(this.url)) {
            syncCookies2(this, this.url);
            prepareWebLoad();
            webView.loadUrl(this.url, extraHeaders);
            exposeBridgeFor(this.url);
        }
    }

    /** The native bridge is offered to the app's own pages only; a page of another site loads without it. */
    private void exposeBridgeFor(String pageUrl) {
        if (LitbRouter.INSTANCE.isOwnUrl(pageUrl)) {
            webView.addJavascriptInterface(mLitbJavaScriptInterface, "Android");
        } else {
            webView.removeJavascriptInterface("Android");
        }
    }

    /**
     * Both translucent styles use the layout that contains the overlay status bar. Every other
     * style, including null, uses the base layout.
     */
    public void setLayoutByStatusStyle() {
        if (statusBarStyle != LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR
                && statusBarStyle != LitbWebStatusStyle.TRANSLUCENT_STATUS_BAR_IMMERSIVE) {
            setContentView(R.layout.activity_base_webview);
        } else {
            setContentView(R.layout.activity_litb_webview);
        }
    }

    /**
     * Requests store info for the current preorder id, sent as a string. The badge shows the
     * summed item quantities, skipping null items and null quantities, so quantities 2, null and 3
     * show "5". A failure leaves the badge unchanged.
     */
    public void refreshCartBadge() {
        getCartViewModel().cartStoreInfo(
                ShoppingCartUtil.getPreorderId() + "",
                new CustomContinuation<CartDataSource>() {
                    @NonNull
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resume(CartDataSource cartDataSource) {
                        // The view update is posted with runOnUiThread so it touches views on the
                        // main thread, whatever thread resumes the continuation.
                        runOnUiThread(() -> {
                            if (cartDataSource == null || cartDataSource.getEntity() == null) {
                                return;
                            }
                            List<CartEntity.CartItem> cartItems = cartDataSource.getEntity().getCartItems();
                            int count = 0;
                            if (cartItems != null) {
                                for (CartEntity.CartItem item : cartItems) {
                                    if (item != null && item.getItemQty() != null) {
                                        count += item.getItemQty();
                                    }
                                }
                            }
                            ProductExtKt.refreshCartIcon(cartContainer.findViewById(R.id.tvCartCount), String.valueOf(count));
                        });
                    }

                    @Override
                    public void resumeException(@NonNull Throwable throwable) {

                    }
                }
        );
    }

    /**
     * Returning false from shouldOverrideUrlLoading lets the WebView load the URL. Returning true
     * means the activity has handled it.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        // Runs in this order: analytics for the final URL, title, a bridge re-check (the URL may
        // differ from the requested one after redirects), checkout binding, cookie logging and
        // saving, view cleanup, and finally the subclass hook.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            sendGAScreenName(url);
            sendEventLog(url);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                onTitleReceived(title);
            }
            exposeBridgeFor(url);
            if (isCheckoutPage) {
                // The && guards make each call do nothing when the page lacks that LITB object, so
                // pages without checkout or group-buy scripts do not throw.
                view.loadUrl("javascript:LITB.Checkout&&LITB.Checkout.bindAppEvent();" +
                        "LITB.Groupbuy&&LITB.Groupbuy.bindAppEvent();");
            }
            String cookie = CookieManager.getInstance().getCookie(url);
            LogUtils.d(
                    "WebViewClient onPageFinished url = " + url);
            LogUtils.d("onPageFinished  cookie  =   " + cookie);
            // For URLs containing the payment host checked here, the page's cookie string is
            // persisted through FileUtil under the key shown.
            if (url.contains("paypal.com")) {
                FileUtil.saveString("paypalCookie", cookie);
            }
            logger.v("onpage finish url = " + url);
            view.clearAnimation();
            view.clearDisappearingChildren();
            view.destroyDrawingCache();
            LitbWebViewActivity.this.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url != null && url.contains("checkout")) {
                long endTime = System.currentTimeMillis();
                Log.d("JupiterCheckout", "Time for init: " + (endTime - LitbWebViewActivity.this.mStartTime));
            }
            LogUtils.d(
                    "WebViewClient onPageStarted url = " + url);
            sendStartedEvent(url);
            super.onPageStarted(view, url, favicon);
            onPageStarting(view, url);
            showProgressBar();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.d(
                    "onReceivedError  error = " + description);
        }

        // Every SSL error cancels the load. The isFinishing branch does the same but returns
        // before logging.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            if (isFinishing()) {
                handler.cancel();
                return;
            }
            handler.cancel();
            LogUtils.d(
                    "onReceivedSslError  error = " + error);
        }


        // WebView calls this for every resource request on a background thread, so updateGaVersion
        // runs there too. The String overload is not overridden here; its base implementation
        // returns null, so each request proceeds normally.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            updateGaVersion(url);
            logger.v("==override url = " + request.getUrl() +
                    " method=" + request.getMethod());


            return shouldInterceptRequest(view, request.getUrl().toString());
        }


        // The checks run in a fixed order: listener, bridge, callback setup, tracing, promotion
        // links, survey flag, close, back, homepage, account deletion, password reset, same path,
        // backRefresh, then the router. The first check that returns decides the outcome.
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A listener that returns true stops all further handling here and keeps the URL from
            // loading.
            if (shouldOverrideUrlLoading != null && shouldOverrideUrlLoading.shouldOverrideUrlLoading(view, url)) return true;
            if (url != null && url.startsWith("http")) exposeBridgeFor(url);
            // Every intercepted URL, including ones that later stay in the WebView, re-initialises
            // the callback helper.
            jsCallBackHelper.init(url);
            TrackHooker.INSTANCE.traceH5InnerArea(LitbWebViewActivity.this.url, url);
            // Promotion and activity pages always load inside the WebView, before any scheme or
            // host rule is applied.
            if (checkTightsLink(url)) {
                return false;
            }
            Uri uri = Uri.parse(url);
            logger.v("override url = " + url);
            if (url.contains("survey-thanks/")) {
                // The key is prefixed with the device's unique id, so the feedback flag is stored
                // per id.
                FileUtil.saveBoolean("" + AppUtil.getUniqueId(LitbWebViewActivity.this) + "feedback_mark", true);
            }
            String litbscheme =
                    BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB) + "://";
            // The client is detached before finish, so no further WebView callbacks reach the
            // closing activity.
            if (url.equals(litbscheme + "close")) {
                webView.setWebViewClient(null);
                finish();
                return true;
            }
            // Any hierarchical URL whose host is "back" counts, whatever its scheme. It applies
            // the same history logic as the back button.
            if (uri.isHierarchical() && TextUtils.equals("back", uri.getHost())) {
                goBackOrFinish(LitbWebViewActivity.this);
                return true;
            }
            if ("homepage".equals(uri.getHost())) {
                LitbRouter.INSTANCE.navigation(url);
                webView.setWebViewClient(null);
                finish();
                return true;
            }

            // Logs the user off, then lets the base implementation decide. By default it returns
            // false, so the page still loads.
            if (url.contains("delete_account/5")) {
                AppUtil.logOff();
                return super.shouldOverrideUrlLoading(view, url);
            }

            // 密码修改成功，应该跳转登录页
            if (webFrom == WebFromEnum.FORGET_PASSWORD &&
                    uri.getPath() != null && uri.getPath().contains("signin")) {
                // A missing "t" parameter finishes without setting a result, so the caller gets
                // the default cancelled result. A value such as "email_x" returns the email code,
                // and any other value returns the phone code.
                if (uri.getQueryParameter("t") != null) {
                    if (uri.getQueryParameter("t").contains("email")) {
                        setResult(LoginHelper.INSTANCE.getFORGOTPW_EMAIL_CODE());
                    } else {
                        setResult(LoginHelper.INSTANCE.getFORGOTPW_PHONE_CODE());
                    }
                }
                finish();
                return true;
            }
            try {
                String oldPath = Uri.parse(LitbWebViewActivity.this.url).getPath();
                String newPath = Uri.parse(url).getPath();
                Pattern couponsRegex = Pattern.compile(LitbUrlPatternEnum.COUPONS.getPattern());
                boolean isCouponPage = couponsRegex.matcher(oldPath).matches()
                        && couponsRegex.matcher(newPath).matches();
                if (TextUtils.equals(oldPath, newPath) || isCouponPage) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uri.isHierarchical()) {
                // Overwrites the flag with the target's value, so a link without backRefresh
                // clears an earlier true.
                needRefresh = uri.getBooleanQueryParameter("backRefresh", false);
            }
            return handleUrlOverride(view, url);
        }
    };

    /**
     * Only logs here. Because it is public, a subclass can override it, and setupWebView,
     * handleUrlOverride, executeH5Call and onResume all call it before loading.
     */
    public void syncCookies2(Context context, String url) {
        LogUtils.d(" synCookies     " + url);
    }

    public boolean handleUrlOverride(WebView view, String url) {
        syncCookies2(this, url);
        if (!TextUtils.isEmpty(url) && url.startsWith("intent://")
                && url.contains("com.facebook.katana")) {
            try {
                startActivity(Intent.parseUri(url, 0));
                return true;
            } catch (URISyntaxException | ActivityNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            if (shouldHandleRouter()) {
                // The router's return value says whether it consumed the URL. If it did not, the
                // WebView loads it.
                return LitbRouter.INSTANCE.navigation(url, RouterJumpFromEnum.H5_REDIRECT);
            }
            return false;
        }
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar stays visible up to 20 percent and hides after that. Progress 10 shows it,
            // 21 hides it, and a finished load reaches 100, so the bar ends hidden.
            if (newProgress > 20) {
                hideProgressBar();
            } else {
                showProgressBar();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            if (!mShouldRenameTitle) {
                return;
            }
            // onTitleReceived gets the untrimmed title. It also runs from onPageFinished, so it
            // can be called twice for one page.
            onTitleReceived(title);
            super.onReceivedTitle(view, title);
            if (isCheckoutPage || showTitle) {
                // Keeps only the text before the first " | ". For example, "Cart | Shop" becomes
                // "Cart".
                if (title != null && title.contains(" | ")) {
                    title = title.substring(0, title.indexOf(" | "));
                }
                titleView.setText(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // An earlier pending request is answered with null, which cancels it, before the new
            // callback replaces it. This way no request is left unanswered.
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
            }
            filePathCallbacks = filePathCallback;
            showSelectDialog(2);
            // Returning true tells the WebView that this activity will call the callback later,
            // through onActivityResult with request code 2.
            return true;
        }

        // These three overloads carry no @Override because older WebView versions looked them up
        // by name. Each stores the single-Uri callback and uses request code 1.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            filePathCallback = uploadMsg;
            showSelectDialog(1);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            filePathCallback = uploadMsg;
            showSelectDialog(1);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            filePathCallback = uploadMsg;
            showSelectDialog(1);
        }

    };

    /**
     * Coupon pages close the activity outright. Otherwise the method goes back past every earlier
     * history entry whose URL before "?" matches the current one, or finishes when there is
     * nowhere to go.
     */
    private void executeWebViewBack() {
        boolean needFinish = true;
        if (webView != null) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (uri.isHierarchical() && uri.getPath().contains("/coupons/")) {
                    finish();
                    return;
                }
            }

            // With history [A, B?x=1, B?x=2] and the current index at 2, the scan starts at -1.
            // B?x=1 matches, giving -2. A has no "?" and is skipped, so goBackOrForward(-2) lands
            // on A. An entry with a different base URL stops the scan. Entries without a "?"
            // neither stop it nor add a step.
            WebBackForwardList history = webView.copyBackForwardList();
            int currentIndex = history.getCurrentIndex();
            int backSteps = -1;
            if (currentIndex > 0) {
                String currentItemUrl = history.getCurrentItem().getUrl();
                for (int i = currentIndex - 1; i >= 0; i--) {
                    String urlInHistory = history.getItemAtIndex(i).getUrl();
                    if (!TextUtils.isEmpty(currentItemUrl) && !TextUtils.isEmpty(urlInHistory)) {
                        int indexOfParam = currentItemUrl.indexOf("?");
                        int indexOfParamCompare = urlInHistory.indexOf("?");
                        if (indexOfParam > 0 && indexOfParamCompare > 0) {
                            if (!TextUtils.equals(currentItemUrl.substring(0, indexOfParam),
                                    urlInHistory.substring(0, indexOfParamCompare))) {
                                break;
                            } else {
                                backSteps--;
                            }
                        }
                    }
                }
                // A current index of 0, or a step count the WebView cannot go back by, leaves
                // needFinish true, and the activity closes.
                if (webView.canGoBackOrForward(backSteps)) {
                    needFinish = false;
                    webView.goBackOrForward(backSteps);
                }
            }
        }
        if (needFinish) {
            finish();
        }
    }

    private boolean checkTightsLink(String url) {
        boolean isValid = !TextUtils.isEmpty(url) && url.startsWith("http");
        return isValid && (url.contains("/promotions/") || url.contains("/active/"));
    }

    /**
     * Makes the WebView focusable and focused so that form fields in the page can take key input.
     * initExtraLogic posts this call so it runs after layout.
     */
    private void requestWebViewFocus() {
        if (webView != null) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.requestFocusFromTouch();
        }
    }

    /**
     * productCover is the starting point of the add-to-cart animation. initExtraLogic feeds it
     * from SkuImageLiveData.
     */
    private void loadProductCover(String cover) {
        ImageLoaderKtxKt.loadBitmap(productCover, cover);
    }

    /**
     * Reloads whatever page is current now, not the starting URL, and sends no extraHeaders.
     */
    private void reloadWebPage() {
        String reloadUrl = webView.getUrl();
        if (!TextUtils.isEmpty(reloadUrl)) {
            webView.loadUrl(reloadUrl);
        }
    }

    /**
     * Can only set the flag, never clear it. onResume calls this first, so a backRefresh parameter
     * on the current page leads to a reload.
     */
    private void readRefreshStatus() {
        String currentUrl = webView.getUrl();
        if (!TextUtils.isEmpty(currentUrl)) {
            Uri uri = Uri.parse(currentUrl);
            if (uri.isHierarchical() && uri.getBooleanQueryParameter("backRefresh", false)) {
                needRefresh = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != webView) {
            webView.saveState(outState);
        }
    }


    /**
     * Builds a chooser whose main option picks images or videos, with a camera option beside it.
     * The answer arrives in onActivityResult under the given request code, 1 or 2.
     */
    private void makePhoto(final int requestCode) {
        // Determine Uri of camera image to  save.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException e) {
                //Error occurred while creating the File
                logger.v("Unable to create Image File", e);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The "file:" prefix lets onActivityResult turn the path into a Uri. The camera
                // itself writes to the Uri from AppUtil.getUriFromFile.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtil.getUriFromFile(photoFile));
            } else {
                // When the temp file could not be created, the camera option is dropped from the
                // chooser.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        String[] mimeTypes = {"image/*", "video/*"};
        contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // EXTRA_INITIAL_INTENTS lists the camera capture beside the picker apps in the same
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        startActivityForResult(chooserIntent, requestCode);

    }


    public void onPageStarting(WebView view, String url) {
    }

    /** A page has finished loading; the screens that retitle by page override it. */
    public void onPageFinished(WebView view, String url) {
    }

    /*
    WebView加载之前的准备工作，子类重或自行载处理
     */
    public void prepareWebLoad() {
    }

    public void addUseShippingDecoupleCookie(CookieManager instance, String url) {
    }

    /**
     * The name is "JPEG_", a yyyyMMdd_HHmmss stamp and "_", followed by the digits createTempFile
     * adds and ".jpg". The file goes in the public Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }



    /**
     * Sends the parameters cached by callH5Action(type, params) to the page's NativeCallJS
     * function as one single-quoted string. The result goes to the static executeH5Call(String),
     * which does nothing here.
     */
    private void executeH5Call() {
        syncCookies2(this, url);
        String jsParams = jsCallBackHelper.getJSParams();
        webView.evaluateJavascript(
                "javascript:NativeCallJS('" + jsParams + "')", value -> executeH5Call(value));
    }

    /**
     * Lets another object claim URLs before this activity's rules run. Returning true ends
     * handling for that URL.
     */
    public interface ShouldOverrideUrlLoadingListener {
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    public void setShouldOverrideUrlLoading(ShouldOverrideUrlLoadingListener listener) {
        this.shouldOverrideUrlLoading = listener;
    }


    /**
     * Null means no listener, and shouldOverrideUrlLoading skips it.
     */
    private ShouldOverrideUrlLoadingListener shouldOverrideUrlLoading;

    public static ILogger getLogger() {
        return logger;
    }

    public static JSCallBackHelper getJsCallBackHelper(LitbWebViewActivity instance) {
        return instance.jsCallBackHelper;
    }

    /**
     * Defaults to true. A subclass returning false keeps every URL that reaches handleUrlOverride,
     * apart from the intent links, inside the WebView.
     */
    public boolean shouldHandleRouter() {
        return true;
    }

    /**
     * Passes the raw string to NativeCallJS without the helper's cache. The result goes to
     * onCallH5ActionResult, which discards it.
     */
    public void callH5Action(String params) {
        webView.evaluateJavascript("javascript:NativeCallJS('" + params + "')", value -> onCallH5ActionResult(value));
    }

    /**
     * Copies the gclid, wbraid and gbraid query values of the starting URL into GoogleAdsManager.
     * An absent value is stored as "", so any earlier value is replaced.
     */
    public void getGoogleAds(String url) {
        Uri uri = Uri.parse(url);
        GoogleAdsManager googleAdsManager = GoogleAdsManager.INSTANCE;
        googleAdsManager.setGCLID(uri.getQueryParameter("gclid") != null ? uri.getQueryParameter("gclid") : "");
        googleAdsManager.setWBRAID(uri.getQueryParameter("wbraid") != null ? uri.getQueryParameter("wbraid") : "");
        googleAdsManager.setGBRAID(uri.getQueryParameter("gbraid") != null ? uri.getQueryParameter("gbraid") : "");
    }


    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * Hides the title bar only when the current layout contains it.
     */
    public void hideNavigation() {
        View title = findViewById(R.id.webViewtitle);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * An EventBus subscriber. A login marks the page for a reload on the next resume, a back-home
     * event closes the activity, and any other event is ignored.
     */
    @Subscribe
    public void loginSuccess(BusEvent event) {
        if ("busevent_login_success".equals(event.getEventContent())) {
            needRefresh = true;
        } else if ("BUSEVENT_BACK_HOME".equals(event.getEventContent())) {
            finish();
        }
    }

    /**
     * Only one right-side control is shown at a time. "shoppingcart" shows the cart icon and
     * refreshes its badge, and any other text becomes a text button that opens the link.
     */
    public void showNavRightBtn(final String rightText, final String link, final String reportParam) {
        hideNaviRightBtns();
        if ("shoppingcart".equals(rightText)) {
            cartContainer.setVisibility(View.VISIBLE);
            ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createAddCartIconEvent(reportParam), ECtrLogAction.SHOW);
            // The listener is installed only once. Later calls keep the first reportParam for
            // click reports, although each call still sends its own show report.
            if (!cartContainer.hasOnClickListeners()) {
                cartContainer.setOnClickListener(v -> {
                    Intent intent = new Intent(LitbWebViewActivity.this, CartActivityV2.class);
                    startActivity(intent);
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createAddCartIconEvent(reportParam), ECtrLogAction.CLICK);
                });
            }
            refreshCartBadge();
        } else {
            showTitleRightButton(rightText, link);
        }
    }


    /**
     * Clicking opens the link through AppUtil.jumpDeepLink.
     */
    public void showTitleRightButton(String text, final String link) {
        hideNaviRightBtns();
        LogUtils.d("showTitleRightButton text = " + text + " ,link");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText(text);
        rightTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.jumpDeepLink(link);
            }
        });
    }

    private void hideNaviRightBtns() {
        rightTextButton.setVisibility(View.GONE);
        cartContainer.setVisibility(View.GONE);
    }


    /**
     * Caches the parameters first so that executeH5Call, or a later onResume, can send them.
     * Before onCreate the helper is null and the call does nothing.
     */
    public void callH5Action(JSCallbackType type, NCJParams params) {
        if (jsCallBackHelper != null) {
            jsCallBackHelper.cacheParams(type, params);
            executeH5Call();
        }
    }

    /**
     * Opaque URIs such as "mailto:x" are skipped because the Uri query getters throw for them.
     * Otherwise the flag is overwritten, so a URL without backRefresh sets it to false.
     */
    private void handleParameters(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return;
        }
        needRefresh = uri.getBooleanQueryParameter("backRefresh", false);
    }

    /**
     * Reads the specification extra lazily, then searches the intent items of every group for one
     * whose attribute_url equals the given URL. The break leaves only the inner loop, so when
     * several groups match, the last match wins.
     */
    private void handleSpecificationUrl(String specificationUrl) {
        if (mSpecificationNew == null) {
            mSpecificationNew = (SpecificationNew) getIntent().getSerializableExtra("extra_specifications_new");
        }
        if (mSpecificationNew != null && mSpecificationNew.specificationItemList != null
                && mSpecificationNew.specificationItemList.size() > 0) {
            SpecificationNew.SpecificationIntentItem matchedItem = null;
            for (SpecificationNew.SpecificationNewItem newItem : mSpecificationNew.specificationItemList) {
                for (SpecificationNew.SpecificationIntentItem intentItem : newItem.intent_items) {
                    if (TextUtils.equals(intentItem.attribute_url, specificationUrl)) {
                        matchedItem = intentItem;
                        break;
                    }
                }
            }
            if (matchedItem != null) {
                openProductListActivity(matchedItem);
            }
        }
    }

    /**
     * Builds a narrowed category with one selected value and opens the product list. Index 1 of
     * the "_" split becomes the group, so attribute_url needs at least one "_". For example,
     * "a_b_c" gives the group "b".
     */
    private void openProductListActivity(SpecificationNew.SpecificationIntentItem item) {
        String[] urlParts = item.attribute_url.split("_");
        NarrowCategory category = new NarrowCategory();
        category.cid = "";
        category.display_text = item.values_title;
        category.group = urlParts[1];
        category.is_selected = true;
        category.count = "1";
        NarrowCategory subCategory = new NarrowCategory();
        subCategory.display_text = item.attribute_value;
        subCategory.key = item.attribute_value_id + "";
        subCategory.count = "0";
        subCategory.is_selected = true;
        category.subItemList.add(subCategory);
        ProductListData data = new ProductListData();
        data.mCId = mCategoryId;
        data.mTitle = mCategoryName;
        data.mFromType = "category_type";
        data.isNARROW = false;
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("AID", "" + item.attribute_value_id);
        intent.putExtra("INTENTCATEGORY", category);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * Called from initExtraLogic with the launching intent, before setupWebView loads the page.
     */
    public void handleIntent(Intent intent) {
        //用于扩展
    }

    /**
     * Runs in order: ad parameters, initial title, the subclass intent hook, a posted focus
     * request, configuration and first load, restoring any saved history, backRefresh from the
     * URL, tracing, then observing the product cover.
     */
    private void initExtraLogic(Bundle savedInstanceState) {
        logger.v("url = " + this.url);
        getGoogleAds(this.url);
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
        handleIntent(getIntent());
        this.webView.post(() -> requestWebViewFocus());
        setupWebView();
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        //处理url携带参数
        handleParameters(url);
        TrackHooker.INSTANCE.traceH5Params(url);
        SkuImageLiveData.Companion.getInstance().observe(this, cover -> loadProductCover(cover));
    }

    private void initParams() {
        this.title = getIntent().getStringExtra("title");
        this.mCategoryId = getIntent().getStringExtra("extra_category_id");
        this.mCategoryName = getIntent().getStringExtra("extra_category_name");
        this.forceFinish = getIntent().getBooleanExtra("force_finish", false);
        this.mShouldRenameTitle = getIntent().
                getBooleanExtra("EXTRA_LITB_WEB_VIEW_RENAME_TITLE", true);
        // An absent extra leaves webFrom null, not NORMAL.
        this.webFrom =
                (WebFromEnum) getIntent().getSerializableExtra("web_from_key");
        setSwipeBackEnable(false);
        this.url = getIntent().getStringExtra("url");
        this.showTitle = getIntent().getBooleanExtra("is_show_title", false);
        getIntent().getBooleanExtra("shoul_close_current_page", true);
    }


    /**
     * The layout must already match statusBarStyle. The views looked up here, including buycar and
     * close, are used without null checks, so both layouts need them.
     */
    private void initView() {
        setLayoutByStatusStyle();
        bindBackButton();
        this.webView = (WebView) findViewById(R.id.webviewshow);
        this.titleView = (TextView) findViewById(R.id.title);
        this.closeButton = (ImageView) findViewById(R.id.close);
        rightTextButton = (TextView) findViewById(R.id.tvRight);
        cartContainer = (ConstraintLayout) findViewById(R.id.addCartContainer);
        productCover = (ShapeableImageView) findViewById(R.id.ivProductCover);
        closeButton.setVisibility(View.GONE);
        findViewById(R.id.buycar).setVisibility(View.GONE);
        webViewContainer = (RelativeLayout) findViewById(R.id.relativeLayout1);
        // The extra is a color resource id, not a color value, and defaults to R.color.white.
        int color = getIntent().getIntExtra("extra_title_bg_color", R.color.white);
        setTitleTheme(color);
        initStatusBar();
    }

    /**
     * A non-empty "hs" parameter decides the style by itself. Otherwise hideStatusBar is applied
     * after hideNavi, so when both are true the result is NO_NAVI_NO_STATUS. For example,
     * "?hideNavi=true" alone gives NO_NAVI_HAS_STATUS, and neither flag leaves the style null.
     * Parse errors are swallowed and leave it null too.
     */
    private void initStatusBarStyle() {
        try {
            Uri uri = Uri.parse(this.url);
            if (uri.isHierarchical()) {
                String hex = uri.getQueryParameter("hs");
                if (TextUtils.isEmpty(hex)) {
                    boolean hideStatusBar = uri.getBooleanQueryParameter("hideStatusBar", false);
                    boolean hideNavi = uri.getBooleanQueryParameter("hideNavi", false);
                    if (hideNavi) {
                        statusBarStyle = LitbWebStatusStyle.NO_NAVI_HAS_STATUS;
                    }
                    if (hideStatusBar) {
                        statusBarStyle = LitbWebStatusStyle.NO_NAVI_NO_STATUS;
                    }

                } else {
                    statusBarStyle = LitbWebStatusStyle.Companion.hsOf(hex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStatusBar() {
        if (this.statusBarStyle != null) {
            switch (this.statusBarStyle) {
                case NO_NAVI_HAS_STATUS:
                    hideNavigation();
                    break;
                case NO_NAVI_NO_STATUS:
                    hideStatusBar();
                    break;
                // hideStatusBar first hides both bars, then translucentStatusBar(0) shows them
                // again with a fully transparent background. The immersive style then changes
                // their alpha as the page scrolls.
                case TRANSLUCENT_STATUS_BAR:
                case TRANSLUCENT_STATUS_BAR_IMMERSIVE:
                    hideStatusBar();
                    translucentStatusBar(0);
                    break;
            }
        }
    }

    /**
     * Hides the status bar view and also the navigation title bar.
     */
    public void hideStatusBar() {
        View statusBar = findViewById(R.id.statusBar);
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
        hideNavigation();
    }

    /**
     * Only http and https pages are tracked. A path equal to the last tracked one is skipped, so
     * reloads and query-only changes are not sent twice.
     */
    private void sendGAScreenName(String url) {
        Uri uri = Uri.parse(url);
        if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https"
                .equalsIgnoreCase(uri.getScheme())) {
            return;
        }
        String urlPath = uri.getPath();
        if (TextUtils.equals(trackPrePath, urlPath)) {
            return;
        }
        // The last two path segments form the label. For example, "/active/summer/sale.html" gives
        // "webview.tights.summer.sale", and that branch returns.
        if (urlPath.matches(".*\\/active\\/.*\\/.*.html.*")) {
            List<String> listSegments = uri.getPathSegments();
            if (listSegments.size() < 2) {
                return;
            }
            String category = listSegments.get(listSegments.size() - 2);
            String action = listSegments.get(listSegments.size() - 1).replace(".html", "");
            String label = String.format("webview.tights.%1$s.%2$s", category, action);
            Track.getSingleton().GAScreenTrack(40, label);
            TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", label, ""));
            this.trackPrePath = urlPath;
            return;
        } else if (urlPath.matches(".*\\/promotions\\/.*.html.*")) {
            try {
                List<String> listSegments = uri.getPathSegments();
                if (listSegments.size() < 1) {
                    return;
                }
                String action = listSegments.get(listSegments.size() - 1).replace(".html", "");
                String category = uri.getQueryParameter("id");
                String screenName = String.format("webview.tights.%1$s.%2$s", TextUtils.isEmpty(category) ? "" : category, Uri.encode(action));
                Track.getSingleton().GAScreenTrack(40, screenName);
                TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", screenName, ""));
                this.trackPrePath = urlPath;
            } catch (Exception e) {
                e.printStackTrace();
                String label = String.format("webview.tights.%1$s.%2$s", "error", url);
                Track.getSingleton().GAScreenTrack(40, label);

            }

        }
        // Help, ticket, check-in and password pages get fixed names. "/ticket/detail" and
        // "/ticket/create" both map to "webview.submitticket".
        if (urlPath.matches(".*\\/ticket/detail.*") || urlPath.matches(".*\\/ticket/list.*") ||
                urlPath.matches(".*\\/help_center.*") || urlPath.matches(".*\\/app/checkin.*")
                || urlPath.matches(".*\\/forgot.*") || urlPath.matches(".*\\/ticket/create.*")) {
            String actionPath = "";
            if (urlPath.matches(".*\\/ticket/list.*")) {
                actionPath = "webview.ticketlisting";
            } else if (urlPath.matches(".*\\/help_center.*")) {
                actionPath = "webview.helpcenter";
            } else if (urlPath.matches(".*\\/app/checkin.*")) {
                actionPath = "webview.checkin";
            } else if (urlPath.matches(".*\\/ticket/detail.*") || urlPath.matches(".*\\/ticket/create.*")) {
                actionPath = "webview.submitticket";
            } else if (urlPath.matches(".*\\/forgot.*")) {
                actionPath = "webview.retrievepassword";
            }
            if (TextUtils.isEmpty(actionPath)) {
                return;
            } else {
                Track.getSingleton().GAScreenTrack(40, actionPath);
                TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", actionPath, ""));
            }
            this.trackPrePath = urlPath;
            return;
        } else if (webFrom != null && (!TextUtils.isEmpty(webFrom.screenName))) {
            Track.getSingleton().GAScreenTrack(40, webFrom.screenName);
            TrackerUtilsKt.trackScreenEvent(new TrackerEvent("", webFrom.screenName, ""));

            this.trackPrePath = urlPath;
        }
    }

    /**
     * Starts as "", so the first non-empty path is always tracked.
     */
    private String trackPrePath = "";

    //滚动监听方法
    @SuppressLint("LogNotTimber")
    public void onWebViewScrollChanged(int l, int t, int oldl, int oldt) {
        float rate = t / DEFAULT_ALPHA_OFFSET;
        if (rate > 1) {
            rate = 1;
        }
        float finalRate = rate;
        translucentStatusBar(finalRate);
    }

    /**
     * Every finished page is reported as webview_finished. App-scheme and activity pages stop
     * there. For other hosts, apart from the Jupiter host and the other domain named in the
     * condition, a Jupiter log is sent with the path, or with the host when the path is empty.
     */
    private void sendEventLog(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("link", url);
        AppsFlyerHelper.INSTANCE.trackEvent("webview_finished", params);
        if (url.startsWith(BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB) + "://")
                || url.contains("/active/")) {
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (!TextUtils.isEmpty(host) && !host.equalsIgnoreCase(MatchInterfaceFactory.getMatchInterface().getJupiterHost()) && !host.contains("rightinthebox.com")) {
            if (TextUtils.isEmpty(path)) {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("%s?host=%s", "" + host, "", "");
            } else {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("%s?host=%s", "" + path, host, "");
            }
        }
    }

    /**
     * themeId is a color resource id, used both for the status bar view and, resolved, for the
     * title background. closeButton must already be set, which initView does before calling this.
     */
    private void setTitleTheme(@ColorRes int themeId) {
        View titleView = findViewById(R.id.webViewtitle);
        StatusBarView statusBar = findViewById(R.id.statusBar);
        ImageView back = (ImageView) findViewById(R.id.back);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        statusBar.setStatusBarColor(themeId);
        titleView.setBackgroundColor(ContextCompat.getColor(this, themeId));
        back.setImageResource(R.drawable.ic_search_back);
        closeButton.setImageResource(R.drawable.checkout_close_dark_icon);
        this.titleView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it always runs the history logic and the
        // default back handling does not run for it.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        executeWebViewBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        // webView is null only before initView, which is the case when onCreate finishes early for
        // an empty URL.
        if (webView != null) {
            executeWebViewBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the chooser request code across the permission dialog, so onRequestPermissionsResult
     * can resume with it.
     */
    public int photoRequestCode = 1;


    private void showSelectDialog(int resultCodeTag) {
        this.photoRequestCode = resultCodeTag;
        String[] perms;
        // From API 33 the check asks for camera and media-image access, and below that for camera
        // and both storage permissions. If any is missing, all are requested with code 3 and the
        // chooser waits for the answer.
        if (Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            perms = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        if (!EasyPermissions.hasPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, 3);
            return;
        }

        makePhoto(resultCodeTag);
    }

    /**
     * Returns true when even one permission was granted. For example, camera granted and storage
     * denied still opens the chooser. An empty array, as from a cancelled dialog, returns false.
     */
    private boolean hasPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 3) {
            if (hasPermissionsGranted(grantResults)) {
                makePhoto(photoRequestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 answers the single-Uri callback: the picked item's data string, else the camera
        // file, else null when cancelled.
        if (requestCode == 1) {
            if (null == filePathCallback) {
                return;
            }
            Uri result = null;
            if (resultCode == RESULT_OK) {
                if (intent != null && intent.getDataString() != null) {
                    result = Uri.parse(intent.getDataString());
                } else {
                    if (mCameraPhotoPath != null) {
                        result = Uri.parse(mCameraPhotoPath);
                    }
                }
            }

            filePathCallback.onReceiveValue(result);
            // Clearing the callback after use means a later result cannot answer it twice.
            filePathCallback = null;
            LogUtils.d(
                    "FILECHOOSER_RESULTCODE", String.valueOf(result));
            return;
        } else if (requestCode == 2) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent != null && intent.getDataString() != null) {
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                } else {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                }
            }

            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(results);
                filePathCallbacks = null;
                mCameraPhotoPath = null;
            }
            if (results != null) {
                LogUtils.d(
                        "L_FILECHOOSER_RESULTCODE", Arrays.toString(results));
            }
        } else if (requestCode == 1223) {
            LogUtils.d("LOGIN_REQUEST_CODE  recreate ");
        }

    }


    /**
     * Shows the add-cart toast, then runs the animation from productCover to the badge with the
     * two durations given. When it ends, the badge is set to the entity's total, or 0 when that is
     * null.
     */
    public void onAddCartSuccess(ProductAddCartEntity entity) {
        ProductAddCartEntity.Companion.toastMessage(entity, () -> {
            AnimationUtil.INSTANCE.addCartSuccessAnimation(
                    new AnimationUtil.AddCartAnimationParams(
                            productCover,
                            cartContainer.findViewById(R.id.tvCartCount),
                            200L,
                            800L,
                            new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean isAppConfigCart) {
                                    int unReadCount = entity.getTotalResults() == null ? 0 : entity.getTotalResults();
                                    refreshCartNum(unReadCount);
                                    return null;
                                }
                            },
                            0
                    )
            );
            return null;
        });
    }

    /**
     * The answer returns to onSuccess or onFailure with TYPE_ORDER_GROSSPROFIT_GET.
     */
    private void requestGrossProfit(CheckoutSuccessDetail detail) {
        OrderGrossProfitGet grossProfit = new OrderGrossProfitGet(this);
        grossProfit.post(detail);
    }

    /**
     * A count of 0 leaves Constants.CART_COUNT unchanged but still shows "0". A count of 1 starts
     * invisible and fades in while it scales up; other counts only scale from 0 to 1 with an
     * overshoot tension of 3.
     */
    private void refreshCartNum(int num) {
        if (num != 0) {
            Constants.CART_COUNT = "" + num;
        }
        TextView num_tv = cartContainer.findViewById(R.id.tvCartCount);

        ProductExtKt.refreshCartIcon(num_tv, "" + num);
        num_tv.setScaleX(0);
        num_tv.setScaleY(0);
        num_tv.setAlpha(num == 1 ? 0f : 1f);
        ObjectAnimator alphaAnim = AnimationUtil.INSTANCE.opaqueAnimation(num_tv, 300);
        ObjectAnimator animXScaleLarge = ObjectAnimator.ofFloat(num_tv,
                "scaleX", 0f, 1f).setDuration(300);
        ObjectAnimator animYScaleLarge = ObjectAnimator.ofFloat(num_tv,
                "scaleY", 0f, 1f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new OvershootInterpolator(3.0f));
        if (num == 1) {
            animatorSet.playTogether(alphaAnim, animXScaleLarge, animYScaleLarge);
        } else {
            animatorSet.playTogether(animXScaleLarge, animYScaleLarge);
        }
        animatorSet.start();
    }


    /**
     * Only logs here. Subclasses can override it; it runs from onPageFinished and from
     * onReceivedTitle.
     */
    public void onTitleReceived(String title) {
        LogUtils.d("title " + title);
    }

    private void updateGaVersion(String url) {
        Uri uri = Uri.parse(url);
        if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
            String path = uri.getPath();
            // Matches paths such as "/checkout/123/success/" with an optional two-letter prefix.
            // In "/en/checkout/123/success/", skipping the 10 characters of "/checkout/" up to
            // "/success/" gives the order id "123".
            if (Pattern.compile("^/([a-zA-Z]{2}/)?checkout/(\\d+)/success/").matcher(
                    path).find()) {
                String orderId = path.substring(path.indexOf("/checkout/") + 10,
                        path.indexOf("/success/"));
                if (!checkoutSuccessRequested) {
                    checkoutSuccessRequested = true;
                    mCheckoutDetailRequestTimes++;
                    CheckOutSuccessRequest request = new CheckOutSuccessRequest(LitbWebViewActivity.this);
                    request.setPreOrderId(orderId);
                    request.getByPreOrderId(orderId);
                    Track.getSingleton()
                            .GAEventTrack(100, "Pay_Success_Page",
                                    "CheckoutSuccessActivity", "show",
                                    "访问支付成功页", null);
                    Track.getSingleton().GAEventTrack(100, "firebase_ecommerce",
                            "ecommerce_purchase", "ecommerce_purchase", "", null);
                    Track.getSingleton()
                            .GAScreenTrack(100, "ecommerce_purchase");

                }
            }
        }
    }


    @Override
    public void onSuccess(RequestType requestType, Object values) {

        // The checkout result records a pay-success event and, for an order id not yet found in
        // the stored order string, asks for gross profit. A CallbackModel value is ignored. The
        // gross-profit result reports the order statistics again.
        switch (requestType) {
            case TYPE_CHECKOUT_SUCCESS_GET:
                Object object = values;
                if (object instanceof CallbackModel) {
                } else {
                    // Locking on the class object serialises this block across all instances of
                    // the activity.
                    synchronized (LitbWebViewActivity.class) {
                        CheckoutSuccessDetail detail = (CheckoutSuccessDetail) values;
                        String pre_order_id = detail.checkout_success_detail.pre_order_id;
                        if (!TextUtils.isEmpty(pre_order_id)) {
                            Track.getSingleton().GAEventTrack(100, "pay success", pre_order_id,
                                    detail.checkout_success_detail.order_id, "获取支付成功信息success", null);
                        }
                        String tempOrdersId = FileUtil.loadString("prefer_checked_successfully_orders");
                        if (TextUtils.isEmpty(tempOrdersId)) {
                            FileUtil.saveString("prefer_checked_successfully_orders", detail.checkout_success_detail.order_id);
                            requestGrossProfit(detail);
                        } else {
                            if (!tempOrdersId.contains(detail.checkout_success_detail.order_id)) {
                                FileUtil.saveString("prefer_checked_successfully_orders", tempOrdersId + "," + detail.checkout_success_detail.order_id);
                                requestGrossProfit(detail);
                            }
                        }
                        FileUtil.saveString("prefer_checked_successfully_orders", detail.checkout_success_detail.order_id);
                        BoxApplication.getInstance().statisticsOrderSuccess(detail);
                        AppUtil.checkNotificationStatus(this);
                    }
                }
                break;
            case TYPE_ORDER_GROSSPROFIT_GET:
                CheckoutSuccessDetail detail = (CheckoutSuccessDetail) values;
                BoxApplication.getInstance().statisticsOrderSuccess(detail);
                Log.e("LitbWebViewActivity", "getGrossProfitSuccess");
                break;
            default:
                break;
        }


        super.onSuccess(requestType, values);
    }


    @Override
    public void onFailure(RequestType requestType, Object values) {
        String name = "";
        switch (requestType) {
            case TYPE_CHECKOUT_SUCCESS_GET:
                name = "TYPE_CHECKOUT_SUCCESS_GET";
                // For a checkout failure, values arrives as an array of the original value and the
                // preorder id. The base class receives only the first element.
                Object[] objects = (Object[]) values;
                values = objects[0];
                String preOrderId = (String) objects[1];
                if (preOrderId != null) {
                    Track.getSingleton()
                            .GAEventTrack(100, "pay success", preOrderId, "",
                                    "获取支付成功信息failed", null);
                    //如果因为网络超时等原因请求失败，应当重新发起请求的次数，请求次数至多3次
                    if (mCheckoutDetailRequestTimes < 3) {
                        CheckOutSuccessRequest request = new CheckOutSuccessRequest(LitbWebViewActivity.this);
                        request.setPreOrderId(preOrderId);
                        request.getByPreOrderId(preOrderId);
                        mCheckoutDetailRequestTimes++;
                    }
                }
                break;
            case TYPE_ORDER_GROSSPROFIT_GET:
                name = "TYPE_ORDER_GROSSPROFIT_GET";
                break;
            default:
                break;
        }
        // Both request types leave a marker. Any other type has an empty name, which gives
        // "request error".
        FileUtil.saveString("pref_checkout_success_statistics", "request " + name + "error");
        super.onFailure(requestType, values);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so each visit reports a
        // screen view.
        Track.getSingleton().GAScreenTrack(40, screenName());
        TrackerEvent event = new TrackerEvent("", screenName(), "");
        event.addProperties(trackProperties());
        TrackerUtilsKt.trackScreenEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A backRefresh parameter on the current page is read first, so it counts for the decision
        // below.
        readRefreshStatus();
        // A notification launch reloads at once, and clearing OPEN_TYPE makes this happen only
        // once. Otherwise a pending refresh reloads after 2 seconds unless a JS callback is
        // waiting, and a waiting callback is sent instead.
        if (AppUtil.OPEN_TYPE.equals("Notification")) {
            AppUtil.OPEN_TYPE = "";
            webView.reload();
        } else if (needRefresh && !jsCallBackHelper.needCallJavaScriptFun()) {
            needRefresh = false;
            syncCookies2(this, url);
            if (webView != null) {
                webView.postDelayed(() -> reloadWebPage(), 2000L);
            }
        } else if (jsCallBackHelper.needCallJavaScriptFun()) {
            executeH5Call();
        }
        // The cart badge is refreshed only when the cart icon is showing.
        if (cartContainer != null && cartContainer.getVisibility() == View.VISIBLE) {
            refreshCartBadge();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped, cleared and taken out of its container first. Only then is
        // destroy posted to run later.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.stopLoading();
            webView.clearFormData();
            webView.clearAnimation();
            webView.clearDisappearingChildren();
            webView.clearHistory();
            webView.destroyDrawingCache();
            webViewContainer.removeView(webView);
            webView.removeAllViews();
            // destroy after the zoom controls have gone away
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.destroy();
                    }
                }
            }, zoomControlsTimeout);
        }
        // The url is "" only when onCreate closed the activity for an empty URL extra, so only
        // that case posts this event. A null url does not.
        if ("".equals(url)) {
            EventBus.getDefault().post(new BusEvent("busevent_msg_youtube_signin_finished"));
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        System.gc();
    }


    /**
     * alpha runs from 0 to 1 and maps to white with alpha 255 × alpha, truncated, so 0.5 gives
     * 127. Above 0.5 the bars get dark icons, grey right text and a visible title. At 0.5 or
     * below, icons and text turn white and the title hides. The title bar must contain back,
     * title, tvRight and iv_cart.
     */
    public void translucentStatusBar(@FloatRange(from = 0F, to = 1F) float alpha) {
        StatusBarView statusBar = findViewById(R.id.statusBar);
        View webViewTitle = findViewById(R.id.webViewtitle);
        int targetAlpha = (int) (255 * alpha);
        int statusColor = Color.argb(targetAlpha, 255, 255, 255);
        if (statusBar != null) {
            statusBar.setVisibility(View.VISIBLE);
            statusBar.setStatusColor(statusColor);
        }
        if (webViewTitle != null) {
            webViewTitle.setVisibility(View.VISIBLE);
            webViewTitle.setBackgroundColor(statusColor);
            ImageView back = webViewTitle.findViewById(R.id.back);
            TextView title = webViewTitle.findViewById(R.id.title);
            TextView right = webViewTitle.findViewById(R.id.tvRight);
            ImageView cart = webViewTitle.findViewById(R.id.iv_cart);
            if (alpha > 0.5) {
                back.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                cart.setImageTintList(ColorStateList.valueOf(Color.BLACK));
                right.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                title.setVisibility(View.VISIBLE);
            } else {
                back.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                cart.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                right.setTextColor(Color.WHITE);
                right.setTextColor(Color.WHITE);
                title.setVisibility(View.GONE);
            }
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(alpha > 0.5)
                    .init();
        }
    }

    /**
     * These static forwarders let code outside the class reach private members without making them
     * public.
     */
    public static void goBackOrFinish(LitbWebViewActivity activity) {
        activity.executeWebViewBack();
    }

    public static void loadProductCover(LitbWebViewActivity activity, String cover) {
        activity.loadProductCover(cover);
    }

    /**
     * Receives the result of callH5Action(String) and discards it.
     */
    public static void onCallH5ActionResult(String message) {
    }


    /**
     * Receives the result of NativeCallJS sent by executeH5Call() and does nothing with it.
     */
    public static void executeH5Call(String message) {
    }

    public static void reloadWebPageFor(LitbWebViewActivity activity) {
        activity.reloadWebPage();
    }

    public static void requestWebViewFocus(LitbWebViewActivity activity) {
        activity.requestWebViewFocus();
    }

    /**
     * Uses the same rule as the listener set in bindBackButton: forceFinish closes, otherwise
     * history back.
     */
    public static void handleBackClickFor(LitbWebViewActivity activity, View v) {
        if (activity.forceFinish) {
            activity.finish();
        } else {
            activity.executeWebViewBack();
        }
    }

    public static void setCartNum(LitbWebViewActivity activity, int num) {
        activity.refreshCartNum(num);
    }

    public static boolean isTightsUrl(LitbWebViewActivity activity, String url) {
        return activity.checkTightsLink(url);
    }

    public static void updateGaVersionFor(LitbWebViewActivity activity, String url) {
        activity.updateGaVersion(url);
    }

    public static void sendGaScreenNameFor(LitbWebViewActivity activity, String url) {
        activity.sendGAScreenName(url);
    }

    public static void sendEventLogFor(LitbWebViewActivity activity, String url) {
        activity.sendEventLog(url);
    }

    public static long getStartTime(LitbWebViewActivity activity) {
        return activity.mStartTime;
    }

    public static void sendStartedEventFor(LitbWebViewActivity activity, String url) {
        activity.sendStartedEvent(url);
    }

    /**
     * Reports every page start with its link as webview_started. onPageStarted calls this before
     * the hooks run.
     */
    private void sendStartedEvent(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("link", url);
        AppsFlyerHelper.INSTANCE.trackEvent("webview_started", params);
    }

    public static void showSelectDialogFor(LitbWebViewActivity activity, int resultCodeTag) {
        activity.showSelectDialog(resultCodeTag);
    }

    public static boolean shouldRenameTitle(LitbWebViewActivity activity) {
        return activity.mShouldRenameTitle;
    }
}
