/*
 * Bridges calls from a WebView page into native code: each @JavascriptInterface method takes page
 * arguments and either forwards them to a host-supplied JavaScriptInterface callback or acts
 * directly (analytics events, cart count, push state, opening a browser or the notification
 * settings). Most callbacks are posted to the UI thread through the stored Activity, and the
 * mInterface null check runs inside the posted task. The host builds the bridge with an Activity
 * or Fragment and then calls setJavaScriptInterface. Until then, page calls that only forward to
 * the callback do nothing, while openBrowser and the tracking methods still act. jsCallNative
 * carries JSON commands that handleJsCallNative parses and routes by their function name.
 */
package com.zalleren.android.javascriptinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.featureAB.FeatureAbHelper;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LitbJavaScriptInterface {

    /**
     * Host callback set by setJavaScriptInterface; it may be null, so every forwarding path checks
     * it before use.
     */
    private JavaScriptInterface mInterface;
    /**
     * Activity used to reach the UI thread, to start intents and, for the nav-button methods, to
     * cast to LitbWebViewActivity.
     */
    private Activity mActivity;

    /**
     * Callback contract for the host. Every method has an empty body here, so a host overrides
     * only the page events it handles and the rest are silently dropped.
     */
    public static abstract class JavaScriptInterface {
        public void onLocalLogin(String firstName, String lastName, String email, String accessToken, String loginType, boolean isRegister) {
        }

        public void onLocalLoginV2(String oauthToken, String oauthSecret,
                                   String firstName, String lastName, String email, String type, boolean isRegister) {

        }

        public void onFaceBookLogin(String oauthtoken) {
        }

        public void onGoogleLogin(String idToken) {
        }

        public void updateCookie(String cookieName, String cookieValue) {
        }

        public void openBrowser() {
        }

        public void close() {
        }

        public void goOrders() {
        }

        public void goOrderDetail(String order) {
        }

        public void setCheckoutSessionKey(String key) {
        }

        public void orderList(String str) {
        }

        public void pay(String str) {
        }

        public void paypal(String str) {
        }

        public void onPaymentSuccess() {

        }

        public void onPaymentSuccessV2(String appsflyer_params, String google_keywords, String lit_affiliates_params) {


        }

        public void onCallBackToCart(String product_name, String product_id) {
        }

        public void onFaceBookLoginSuccess(String first_name, String last_name, String email) {

        }

        public void onOpenUrl(String url) {

        }

        public void onGoHome() {

        }

        public void onEditShippingAddress(String current_shipping_address, String current_phone_code, String current_phone) {

        }

        public void onEditPreOrder(String current_currency) {

        }

        public void onEidtBillingAddress(String current_billing_address, String real_num) {

        }

        public void onPlaceOrder(String ddp, String current_phone) {

        }

        public void onGroupBuyingShare(String cookic, String url, String lng) {

        }

        public void trackGAEvent(String screenName, String eventCategory, String eventAction, String eventLabel) {

        }

        public void onOrderDetailProductClicked(String productModel) {

        }

        public void onOrderDetailWritePackageReview(String order_id, String spm_id, String delivery_tracking_spm_ID, String package_Index, String shipment_trackingNo, String shipment_carries_id, String suggested_delivery_date, String delivery_tracking_url) {

        }

        public void onOrderDetailWriteReview(String model_no, String order_no, String malltype, String tagName, String imageUrl, String skuID) {

        }

        public void report_ga_checkout(String curorderno, int curcheckoutstep, boolean non_interactive, String checkoutoption, String coupon, long order_id, long preorder_id) {

        }

        public void hasNewCoupons() {

        }

        public void setUserInfo(String userInfo) {

        }

        public void trackFeature(String feature, String value) {

        }

        public boolean getPushState() {
            // Default reported when a host does not override it. The bridge's own getPushState
            // queries the system directly and does not call this method.
            return false;
        }

        public void openAppPushSetting() {

        }
    }

    public LitbJavaScriptInterface(Fragment fragment) {
        // A null fragment returns early and leaves mActivity unset. Otherwise the activity is
        // taken from the fragment at construction time, not on each call.
        if (fragment == null) return;
        mActivity = fragment.getActivity();
    }

    public LitbJavaScriptInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * Replacing or clearing the callback takes effect even for tasks already posted, because each
     * posted task reads mInterface when it runs.
     */
    public void setJavaScriptInterface(JavaScriptInterface inter) {
        mInterface = inter;
    }

    /**
     * Seven-argument form carrying an OAuth token and secret. It forwards to onLocalLoginV2, while
     * the six-argument overload below forwards to onLocalLogin, so the page selects the callback
     * by how many arguments it passes.
     */
    @JavascriptInterface
    public void onLocalLoginSuccess(final String oauthToken, final String oauthSecret,
                                    final String firstName, final String lastName, final String email, final String type, final boolean isRegister) {
        // WebView invokes bridge methods on a background thread, so the callback is posted to the
        // UI thread, where host code can safely touch views.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Checked inside the posted task, not before posting, so a callback cleared in the
                // meantime is skipped.
                if (mInterface != null) {
                    mInterface.onLocalLoginV2(oauthToken, oauthSecret, firstName, lastName, email, type, isRegister);
                }
            }
        });
    }

    /**
     * Six-argument login variant with an access token and login type; it forwards to onLocalLogin.
     */
    @JavascriptInterface
    public void onLocalLoginSuccess(final String firstName, final String lastName, final String email,
                                    final String accessToken, final String loginType, final boolean isRegister) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onLocalLogin(firstName, lastName, email, accessToken, loginType, isRegister);
                }
            }
        });
    }

    @JavascriptInterface
    public void FBLoginByApp(final String accesstoken) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onFaceBookLogin(accesstoken);
                }
            }
        });
    }

    @JavascriptInterface
    public void GLoginByApp(final String idToken) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onGoogleLogin(idToken);
                }
            }
        });
    }

    @JavascriptInterface
    public void appReportEvent(String eventJson) {
        // Gson maps the page's JSON straight onto a GAEvent, and the event is tracked on the
        // calling bridge thread without a UI-thread hop or a callback.
        GAEvent event = GsonUtils.getGsonInstance().fromJson(eventJson, GAEvent.class);
        Track.getSingleton().GAEventTrack(event);
    }

    @JavascriptInterface
    public void updateCookie(final String cookieName, final String cookieValue) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.updateCookie(cookieName, cookieValue);
                }
            }
        });
    }

    @JavascriptInterface
    public void openBrowser(final String url) {
        Log.e("litb", "openBrowser====>" + url);
        // The host is notified first, directly on the bridge thread. The browser launch below
        // happens whether or not a callback is set.
        if (mInterface != null) {
            mInterface.openBrowser();
        }

        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                // ACTION_VIEW with the parsed URI lets the system pick an app that handles the
                // link, such as a browser.
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                mActivity.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        // Unlike most methods, close and closePage call the callback on the bridge thread, and
        // both forward to the same close callback.
        Log.e("litb", "close...");
        if (mInterface != null) {
            mInterface.close();
        }

    }

    @JavascriptInterface
    public void closePage() {
        Log.e("litb", "closePage...");
        if (mInterface != null) {
            mInterface.close();
        }
    }

    @JavascriptInterface
    public void orders() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.goOrders();
                }
            }
        });
    }

    @JavascriptInterface
    public void orderDetail(final String order) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.goOrderDetail(order);
                }
            }
        });
    }

    @JavascriptInterface
    public void setCheckoutSessionKey(final String key) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.setCheckoutSessionKey(key);
                }
            }
        });
    }

    @JavascriptInterface
    public void orderList(String str) {
        // orderList, pay and paypal call the callback directly on the bridge thread. A host
        // override that touches views must switch threads itself.
        Log.e("litb", "orderList====>" + str);
        if (mInterface != null) {
            mInterface.orderList(str);
        }
    }

    @JavascriptInterface
    public void pay(String url) {

        Log.e("litb", "pay====>" + url);

        if (mInterface != null) {
            mInterface.pay(url);
        }
    }

    @JavascriptInterface
    public void paypal(String url) {

        Log.e("litb", "paypal====>" + url);

        if (mInterface != null) {
            mInterface.paypal(url);
        }
    }

    @JavascriptInterface
    public void payment_success() {
        // Fires the no-argument success callback. payment_success_v2 below instead passes three
        // attribution strings straight through.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPaymentSuccess();
                }
            }
        });
    }

    @JavascriptInterface
    public void payment_success_v2(final String appsflyer_params, final String google_keywords, final String lit_affiliates_params) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPaymentSuccessV2(appsflyer_params, google_keywords, lit_affiliates_params);
                }
            }
        });
    }

    @JavascriptInterface
    public void onCallBackToCart(final String product_name, final String product_id) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onCallBackToCart(product_name, product_id);
                }
            }
        });


    }

    @JavascriptInterface
    public void onFaceBookLoginSuccess(final String first_name, final String last_name, final String email) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onFaceBookLoginSuccess(first_name, last_name, email);
                }
            }
        });
    }

    @JavascriptInterface
    public void hasNewCoupons() {

        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.hasNewCoupons();
                }
            }
        });
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOpenUrl(url);
                }
            }
        });
    }

    @JavascriptInterface
    public void goHome() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onGoHome();
                }
            }
        });
    }

    @JavascriptInterface
    public void editShippingAddress(final String current_shipping_address, final String current_phone_code,
                                    final String current_phone) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEditShippingAddress(current_shipping_address, current_phone_code, current_phone);
                }
            }
        });
    }

    @JavascriptInterface
    public void editPreOrder(final String current_currency) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEditPreOrder(current_currency);
                }
            }
        });
    }

    @JavascriptInterface
    public void editBillingAddress(final String current_billing_address, final String real_num) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onEidtBillingAddress(current_billing_address, real_num);
                }
            }
        });
    }

    @JavascriptInterface
    public void placeOrder(final String ddp, final String current_phone) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onPlaceOrder(ddp, current_phone);
                }
            }
        });
    }

    @JavascriptInterface
    public void groupBuyingShare(final String cookic, final String url, final String lng) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onGroupBuyingShare(cookic, url, lng);
                }
            }
        });
    }

    /**
     * 供H5页面调用，用于后续埋点使用
     */
    @JavascriptInterface
    public void trackGAEvent(final String screenName, final String eventCategory, final String eventAction, final String eventLabel) {
        // Builds the event field by field from the four page arguments and tracks it immediately
        // on the calling thread; the trackGAEvent callback on JavaScriptInterface is not involved.
        GAEvent event = new GAEvent();
        event.setScreenName(screenName);
        event.setEventCategory(eventCategory);
        event.setEventLabel(eventLabel);
        event.setEventAction(eventAction);
        Track.getSingleton().GAEventTrack(event);
    }

    @JavascriptInterface
    public void updateCartCount(int cartCount) {
        // Stored as text in a shared static, so a page sending 3 leaves CART_COUNT as "3" for any
        // native code that reads it.
        Constants.CART_COUNT = String.valueOf(cartCount);
    }

    @JavascriptInterface
    public void showTitleRightButton(final String type, final String link) {
        // Acts only when hosted in LitbWebViewActivity, because the cast needs that type. This
        // path always passes the fixed page name "tights", while jsCallNative can supply its own.
        if (mActivity != null && mActivity instanceof LitbWebViewActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((LitbWebViewActivity) mActivity).showNavRightBtn(type, link, "tights");
                }
            });
        }
    }

    @JavascriptInterface
    public void jsCallNative(final String params) {
        // The same instanceof guard protects the cast in showNavRightBtn further down; the JSON is
        // parsed and dispatched on the UI thread.
        if (mActivity != null && mActivity instanceof LitbWebViewActivity) {
            mActivity.runOnUiThread(() -> handleJsCallNative(params));
        }
    }

    @JavascriptInterface
    public void product_click(final String model_no) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOrderDetailProductClicked(model_no);
                }
            }
        });
    }

    @JavascriptInterface
    public void write_package_review(final String order_id, final String spm_id, final String delivery_tracking_spm_ID,
                                     final String package_Index, final String shipment_trackingNo, final String shipment_carries_id,
                                     final String suggested_delivery_date, final String delivery_tracking_url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.onOrderDetailWritePackageReview(order_id, spm_id,
                            delivery_tracking_spm_ID, package_Index, shipment_trackingNo,
                            shipment_carries_id, suggested_delivery_date, delivery_tracking_url);
                }
            }
        });
    }

    @JavascriptInterface
    public void write_review(String model_no, String order_no, String malltype, String tagName, String imageUrl, String skuID) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    // Copied into a local because the reassignment below cannot target the
                    // captured parameter.
                    String tmpImageUrl = imageUrl;
                    // Empty or null URLs, and URLs without a parseable host, are passed on
                    // unchanged.
                    if (!TextUtils.isEmpty(tmpImageUrl)) {
                        Uri uri = Uri.parse(tmpImageUrl);
                        if (uri != null && uri.getHost() != null) {
                            tmpImageUrl = tmpImageUrl.replace(uri.getHost(), "www.storefront.example");
                        }
                    }

                    mInterface.onOrderDetailWriteReview(model_no, order_no, malltype, tagName, tmpImageUrl, skuID);
                }
            }
        });
    }

    @JavascriptInterface
    public void report_ga_checkout(final String jsonString) {
        // Empty input returns before anything is posted, so the callback never receives an empty
        // payload.
        if (AppUtil.isEmptyString(jsonString)) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    try {
                        // Missing keys fall back to the opt* defaults: an empty string for text, 0
                        // for checkout_step, order_id and preorder_id, and false for
                        // non_interaction. For example, {"checkout_step":2} gives step 2, with
                        // every other argument empty, zero or false.
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // The "func" value is what arrives as the callback's first argument,
                        // curorderno.
                        String curorderno = jsonObject.optString("func");
                        int curcheckoutstep = jsonObject.optInt("checkout_step");
                        boolean non_interactive = jsonObject.optBoolean("non_interaction", false);
                        String checkoutoption = jsonObject.optString("checkout_option");
                        String coupon = jsonObject.optString("coupon");
                        long order_id = jsonObject.optLong("order_id");
                        long preorder_id = jsonObject.optLong("preorder_id");

                        mInterface.report_ga_checkout(curorderno, curcheckoutstep, non_interactive, checkoutoption, coupon, order_id, preorder_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 给H5保存用户的唯一标识信息
     *
     * @param userInfo
     */
    @JavascriptInterface
    public void setUserInfo(final String userInfo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterface != null) {
                    mInterface.setUserInfo(userInfo);
                }
            }
        });
    }

    /**
     * H5页面中的AB Test埋点（必须是A/B测试）
     *
     * @param feature
     * @param value   不同的实验组和对照组
     */
    @JavascriptInterface
    public void trackFeature(final String feature, final String value) {
        // Reported directly through the feature helper with a fixed true flag; the trackFeature
        // callback is not used.
        FeatureAbHelper.Companion.reportFeature(feature,value,true);
    }

    /**
     * 跟踪BI Log打点
     *
     * @param url http或https或相对地址（直接使用getUrl过来的路径即可），例如：/sendglog?siteId=2&type=appLaunch
     *            相对地址会在客户端补全域名
     */
    @JavascriptInterface
    public void trackBILog(final String url) {
        String newUrl = url;
        // Relative paths are resolved against the tracker host. For example, /sendglog?siteId=2
        // becomes HOST + "/sendglog?siteId=2", and sendglog gets a "/" inserted first. Anything
        // starting with "http" is used as given.
        if (!newUrl.startsWith("http")) {
            newUrl = TrackerService.getHOST() + (newUrl.startsWith("/") ? "" : "/") + newUrl;
        }
        Uri uri = Uri.parse(newUrl);
        // The encoded query is null when the URL has no "?". Otherwise the decoded query is sent
        // along with the path, so siteId=2&type=appLaunch reaches the logger as one query string.
        if (uri.getEncodedQuery() != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLogV3(uri.getPath(), uri.getQuery());
        } else {
            JupiterLogUtil.getInstance().sendMsgJupiterLogV3(uri.getPath());
        }
    }

    /**
     * 获取app push状态
     */
    @JavascriptInterface
    public boolean getPushState() {
        // Reads the system notification setting through the application context, so it works
        // without mActivity and returns the value synchronously to the page.
        NotificationManagerCompat manager = NotificationManagerCompat.from(AppUtil.getAppContext());
        return manager.areNotificationsEnabled();
    }

    @JavascriptInterface
    public void openAppPushSetting() {
        // Targets whichever activity the application reports as on top, not mActivity, so the
        // settings screen opens from the current foreground screen.
        AppUtil.intentToNotificationPolicy(BoxApplication.getInstance().getTopActivity());
    }

    /**
     * 解析H5传来的JSON指令，并按function字段分发
     *
     * @param jsonStr
     */
    private void handleJsCallNative(String jsonStr) {
        // Stays empty if parsing fails before the function name is read.
        String funcName = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString throws when "function" is missing. The catch below swallows that, so a
            // malformed command does nothing.
            funcName = jsonObject.getString("function");

            JSONObject param = null;
            // "param" is optional. When it is absent, null is passed on, and showNavRightBtn
            // ignores the call.
            if (jsonObject.has("param")) {
                param = jsonObject.getJSONObject("param");
            }

            // Only "showNavRightBtn" is recognised; any other function name falls through the
            // switch and is ignored without error.
            switch (funcName) {
                case "showNavRightBtn":
                    showNavRightBtn(param);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the optional keys type, link and page; each absent key is passed as null. For example,
     * {"type":"share"} yields showNavRightBtn("share", null, null). A non-string value makes
     * getString throw, and handleJsCallNative catches it.
     */
    private void showNavRightBtn(@Nullable JSONObject param) throws Exception {
        if (param != null) {
            String type = null;
            if (param.has("type")) {
                type = param.getString("type");
            }

            String url = null;
            if (param.has("link")) {
                url = param.getString("link");
            }

            String pageName = null;
            if (param.has("page")) {
                pageName = param.getString("page");
            }

            ((LitbWebViewActivity) mActivity).showNavRightBtn(type, url, pageName);
        }
    }
}
