/*
 * Hosts an order-detail and checkout web page in a WebView and turns the page's JavaScript
 * callbacks into native actions: payment-success broadcasts, cart and home navigation, sharing and
 * the review flow. handleUrlOverride intercepts page navigations, opening native address editors
 * or the cart instead of loading those URLs. It stores an edit mode and an order id in fields, and
 * onActivityResult later reads them to push the chosen address back into the page. A review tap
 * starts a reviews request, onSuccess opens the review editor, and that editor's result reloads
 * the page. Once payment succeeds, the back arrow and the back key go home instead of moving
 * through the web history.
 */
package com.zalleren.android.business.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.address.AddNewAddressActivity;
import com.zalleren.android.business.address.v2.AddressListActivity;
import com.zalleren.android.business.address.v2.AddressSource;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.CheckOutSuccessRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//订单详情
public class MyOrderDetailWebViewActivity extends WebViewCookiesActivity {
    /** Set by the first payment-success callback, so its side effects run once per activity. */
    private boolean isCheckoutSuccessTracked;

    /**
     * Set in handleUrlOverride when a URL contains "paypal" or ends in /checkout; this class only
     * ever sets it to true.
     */
    private boolean isShouldSetCartId = false;
    /**
     * Set in handleUrlOverride when a URL contains "paypal"; this class only ever sets it to true.
     */
    private boolean notResetPreOrderId = false;

    /**
     * Recomputed on every intercepted URL: 1 when it contains /order, else 2 when it contains
     * "update", else 0.
     */
    private int mPageType = 0;

    private static final ILogger logger = LoggerFactory.getLogger("[MyOrderDetailWebViewActivity]");

    /**
     * Request code for the review editor; an OK result with this code reloads the current page in
     * onActivityResult.
     */
    public static final int RESULT_FOR_WRITE_REVIEW = 9527;
    /**
     * Read by onSuccessTrack, which dereferences it and its checkout_success_detail without null
     * checks, so both must be set before that runs.
     */
    private CheckoutSuccessDetail mCheckouSuccessDetail;
    /**
     * Draft review built from page values by the review callbacks; onSuccess either sends it to
     * the editor or copies its image and pc url onto the user's existing review.
     */
    private UserReview mUserReview;

    /**
     * Filled only by the package-review callback and cleared after every reviews response, so a
     * later plain review does not carry a stale order or package id.
     */
    private String mPackageReviewOrderId;
    private String mPackageReviewPkgId;

    /**
     * Anchor view for the group-buy share popup, looked up once in onCreate.
     */
    private View mBottomView;
    /**
     * Last points value parsed from a payment-success callback; it changes only when the text is
     * numeric and parses.
     */
    private int points;

    /**
     * 0 means the chosen address is passed to the page script; 1 is set when a checkout addresses
     * URL is intercepted; 2 when that URL also carries no_addr=1. handleUrlOverride sets it and
     * onActivityResult reads it for request 100; it is not reset back to 0 afterwards.
     */
    private int mShippingAddressEditMode = 0;
    /**
     * Numeric id taken from /checkout/<id>/addresses and used to build the change_address URL once
     * the address is chosen.
     */
    private String mTempOrderId = "";

    /**
     * Bridge registered in onCreate; each method is invoked by the page script. Only close() posts
     * its work through runOnUiThread; the other callbacks act in whatever thread calls them.
     */
    private final LitbJavaScriptInterface.JavaScriptInterface mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {
        // Accepted and ignored on this screen.
        @Override
        public void hasNewCoupons() {

        }

        // Applies a session key only for a guest: a logged-in user or an empty key changes
        // nothing. The key is stored with type 1, and then listeners are told to refresh the user
        // profile.
        @Override
        public void setCheckoutSessionKey(String session_key) {
            Log.v("LitbJavaScriptInterface", "setCheckoutSessionKey= " + session_key);
            if (!AppUtil.isLogin(MyOrderDetailWebViewActivity.this)) {
                if (TextUtils.isEmpty(session_key)) {
                    return;
                }
                AppUtil.handleSessionKey(MyOrderDetailWebViewActivity.this, 1, session_key);

                // Sent through the app's LocalBroadcastManager, so only receivers registered for
                // this action inside this process get it.
                Intent cartCountUpdate = new Intent("action.refresh.user.profile");
                BoxApplication.getLocalBroadcastManager().sendBroadcast(cartCountUpdate);
            }
        }

        // The flag makes the side effects run at most once per activity even if the page reports
        // success more than once. Order: broadcast checkout success, reset the pre-order id to 0,
        // set the cart count to zero, then fetch the success details, whose response goes to
        // onSuccess and on to the base class.
        @Override
        public void onPaymentSuccess() {
            if (!isCheckoutSuccessTracked) {
                isCheckoutSuccessTracked = true;
                Log.v("LitbJavaScriptInterface", "onPaymentSuccess");
                AppUtil.sendCheckOutSuccessIntent();
                ShoppingCartUtil.reSetUnPreorderId(0);
                sendRefreshCartDataIntent(0);
                new CheckOutSuccessRequest(MyOrderDetailWebViewActivity.this).get("");
            }
        }

        // Same once-only steps as onPaymentSuccess plus three analytics events. The points toast
        // below sits outside the guard, so it shows on every call.
        @Override
        public void onPaymentSuccessV2(String orderId, String orderTotal, String textPoints) {
            if (!isCheckoutSuccessTracked) {
                isCheckoutSuccessTracked = true;
                Log.v("LitbJavaScriptInterface", "onPaymentSuccess");
                AppUtil.sendCheckOutSuccessIntent();
                ShoppingCartUtil.reSetUnPreorderId(0);
                sendRefreshCartDataIntent(0);
                new CheckOutSuccessRequest(MyOrderDetailWebViewActivity.this).get("");

                Track.getSingleton().GAEventTrack(100, "Pay_Success_Page", "CheckoutSuccessActivity", "show", "访问支付成功页", null);
                Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "ecommerce_purchase", "ecommerce_purchase", "", null);
                Track.getSingleton().GAScreenTrack(100, "ecommerce_purchase");
            }

            // Example: "20" passes isNumric, points becomes 20, and a toast reads "+20" plus the
            // lower-cased points label. "0" sets points to 0 with no toast. A numeric text too
            // large for int makes Integer.valueOf throw, which the catch absorbs, leaving points
            // unchanged.
            try {
                if (!TextUtils.isEmpty(textPoints)) {
                    if (AppUtil.isNumric(textPoints)) {
                        points = Integer.valueOf(textPoints);
                        if (points > 0) {
                            LitbPointsToast.makeText(MyOrderDetailWebViewActivity.this, "+" + textPoints + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stores the count as text in Constants.CART_COUNT and broadcasts the same text locally; a
        // count of 0 is sent as "0".
        public void sendRefreshCartDataIntent(int cartCount) {

            Intent ir = new Intent();
            ir.setAction("ACTION_REFRESH_CART_DATA");
            ir.putExtra("ACTION_REFRESH_CART_DATA", cartCount + "");
            ir.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = cartCount + "";
            BoxApplication.getLocalBroadcastManager().sendBroadcast(ir);
        }

        // Only the ci-country key is handled: it changes the app country from the cookie value.
        // Other keys are ignored.
        @Override
        public void updateCookie(String key, String val) {
            if ("ci-country".equals(key)) {
                AppUtil.changeAppCountry(MyOrderDetailWebViewActivity.this.getApplicationContext(), val, null, false);
            }
        }

        // The place-order analytics event is always sent; the added-payment-info app event is
        // skipped when paymentId is "-1".
        @Override
        public void onPlaceOrder(String orderId, String paymentId) {
            Log.v("LitbJavaScriptInterface", "onPlaceOrder" + orderId + " " + paymentId);
            Track.getSingleton().GAEventTrack(100, "place_order", paymentId, "place_order", paymentId + "方式下单按钮点击", null);
            if (!"-1".equals(paymentId)) {
                Bundle parameters = new Bundle();
                parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, paymentId);

                Track.getSingleton().getAppEventsLogger().logEvent(
                        AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
                        parameters
                );
            }
        }

        // atype is parsed with Integer.parseInt outside any try, so non-numeric text throws; a
        // numeric value becomes both the cart id and the pre-order id.
        @Override
        public void onCallBackToCart(String removeIds, String atype) {
            Log.v("LitbJavaScriptInterface", "onCallBackToCart" + removeIds + " " + atype);
            if (!TextUtils.isEmpty(atype)) {
                int cart_id = Integer.parseInt(atype);
                ShoppingCartUtil.reSetCartId(cart_id);
                ShoppingCartUtil.reSetUnPreorderId(cart_id);
            }

            if (removeIds != null && removeIds.length() > 0) {
                // Example: "[12, 34]" becomes "12, 34", then the ids "12" and "34" map to "0" and
                // "1", their positions after trimming. A repeated id keeps its last position.
                // Because split on a non-null string always returns at least one element, "[]"
                // still yields {"": "0"} and the cart opens.
                String newStr = removeIds.replace("[", "").replace("]", "");
                String[] str = newStr.split(",");
                if (str != null && str.length > 0) {
                    HashMap<String, String> ids = new HashMap<>();
                    for (int i = 0; i < str.length; i++) {
                        ids.put(str[i].trim(), i + "");
                    }

                    // Opens the cart with the id map and finishes this screen so the user does not
                    // come back to the stale checkout.
                    Intent details = new Intent(MyOrderDetailWebViewActivity.this, CartActivityV2.class);
                    Bundle bunble = new Bundle();
                    bunble.putSerializable("itemsWithInvalidAttributes", ids);
                    details.putExtras(bunble);
                    startActivity(details);
                    MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    MyOrderDetailWebViewActivity.this.finish();
                }
            }
        }

        // The id is parsed twice with Integer.parseInt, uncaught, so non-numeric input throws
        // before any navigation; on success it is saved as both the pre-order id and the cart id
        // before the cart tab opens.
        @Override
        public void onEditPreOrder(String preOrderId) {
            Log.v("LitbJavaScriptInterface", "onEditPreOrder" + preOrderId + " ");
            ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(preOrderId));
            ShoppingCartUtil.reSetCartId(Integer.parseInt(preOrderId));
            Intent intent = new Intent(MyOrderDetailWebViewActivity.this, RootActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing RootActivity in the task is brought
            // forward and gets this intent through onNewIntent instead of being recreated; the
            // on_new_intent extra carries the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_cart");
            startActivity(intent);
            MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            MyOrderDetailWebViewActivity.this.finish();
        }

        // Only closes this screen; nothing else is opened.
        @Override
        public void openBrowser() {
            finish();
        }

        @Override
        public void onOrderDetailProductClicked(String pid) {
            NativeJumper.INSTANCE.jumpProductDetail(MyOrderDetailWebViewActivity.this, pid);
        }

        // Builds the draft from page values, formatting the price with the country's symbol on the
        // left. It then asks for the user's existing reviews of pid; onSuccess decides whether to
        // edit one or write a new one.
        @Override
        public void onOrderDetailWriteReview(String pid, String name, String imgUrl, String country, String pc_url, String price) {
            mUserReview = new UserReview();
            mUserReview.pid = pid;
            mUserReview.productDetail = name;
            mUserReview.item_url_pc = pc_url;
            mUserReview.productImgUrl = imgUrl;
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(country, price);
            loadUserReview(pid);
        }

        // Example: url "…?gid=77&x=1" with stored user id 5 gives group id "77" and appends
        // "&customer_id=5". A guest (id 0 or less) keeps the url unchanged and has the group id
        // cleared, so no points type is set.
        @Override
        public void onGroupBuyingShare(String url, String title, String content) {
            Log.v("LitbJavaScriptInterface", "onGroupBuyingShare" + url + " " + title + " " + content);
            String sharePlatformHint = getString(R.string.group_buy_invite_share);
            String webviewTitle = MyOrderDetailWebViewActivity.this.getTitle().toString();
            int customerId = FileUtil.loadInt("pref_user_id");
            Uri uri = Uri.parse(url);
            // The gid query value becomes the group id for share points. getQuery() returns null
            // for a URL without a query, which leaves the group id empty.
            String query = uri.getQuery();
            String groupId = "";
            String[] mQueryArray = query == null ? new String[0] : query.split("&");
            if (mQueryArray.length > 0) {
                // The first gid pair wins. split("=") drops a trailing empty part, so "gid="
                // yields one element and is skipped, as is "gid=a=b" with three.
                for (String queryStr : mQueryArray) {
                    if (queryStr != null) {
                        String[] queryArray = queryStr.split("=");
                        if (queryArray.length == 2) {
                            if ("gid".equals(queryArray[0])) {
                                groupId = queryArray[1];
                                break;
                            }
                        }
                    }
                }
            }
            if (customerId > 0) {
                url = url + "&customer_id=" + customerId;
            } else {
                groupId = "";
            }
            LitbSharePopupWindow pw = new LitbSharePopupWindow(MyOrderDetailWebViewActivity.this, webviewTitle, sharePlatformHint, url, null, -1, "groupbuy", "pay_success_groupbuy");
            // A points type is attached only when a group id survived the lookup and the guest
            // check.
            if (!TextUtils.isEmpty(groupId)) {
                pw.setPointTypeAndId(802, groupId);
            }
            // Anchored to the bottom of the view found in onCreate.
            pw.showAtLocation(getBottomView(MyOrderDetailWebViewActivity.this), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Track.getSingleton().GAEventTrack(40, "order detail", "share", "share groupbuy", "order详情页分享小团购按钮点击", null);
        }

        // Saves the order and package ids before the reviews request, so onSuccess can pass them
        // to the editor; apart from that it matches onOrderDetailWriteReview.
        @Override
        public void onOrderDetailWritePackageReview(String pid, String name, String imgUrl, String country, String pc_url, String price, String packageId, String orderId) {
            mPackageReviewOrderId = orderId;
            mPackageReviewPkgId = packageId;

            mUserReview = new UserReview();
            mUserReview.pid = pid;
            mUserReview.productDetail = name;
            mUserReview.item_url_pc = pc_url;
            mUserReview.productImgUrl = imgUrl;
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(country, price);

            loadUserReview(pid);
        }

        // Loads only http or https URLs (scheme compared case-insensitively after trimming) into
        // this WebView; empty text or any other scheme such as javascript: or file: is ignored.
        // The untrimmed string is what gets loaded.
        @Override
        public void onOpenUrl(String url) {
            Log.v("LitbJavaScriptInterface", "onOpenUrl:" + url);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String scheme = Uri.parse(url.trim()).getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return;
            }
            webView.loadUrl(url);
        }

        // These address callbacks only log; editing is handled by intercepting URLs in
        // handleUrlOverride.
        @Override
        public void onEidtBillingAddress(String orderId, String addressId) {
            Log.v("LitbJavaScriptInterface", "onEidtBillingAddress" + orderId + " " + addressId);
        }

        @Override
        public void onEditShippingAddress(String orderId, String addressId, String value) {
            Log.v("LitbJavaScriptInterface", "onEditShippingAddress" + orderId + " " + addressId + " " + value);
        }

        // Returns to the orders tab of an existing RootActivity and closes this screen.
        @Override
        public void goOrders() {
            Log.v("LitbJavaScriptInterface", "goOrders()");
            Intent intent = new Intent(MyOrderDetailWebViewActivity.this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_order");
            startActivity(intent);
            MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            MyOrderDetailWebViewActivity.this.finish();
        }

        // Example: language "en" and order "123" build "<jupiter host>/en/order/123". A new
        // instance of this activity opens it and the current one finishes, so detail screens do
        // not pile up.
        @Override
        public void goOrderDetail(String orderId) {
            Log.v("LitbJavaScriptInterface", "goOrderDetail:" + orderId);
            Intent intent = new Intent(MyOrderDetailWebViewActivity.this, MyOrderDetailWebViewActivity.class);
            String lang = FileUtil.loadString("pref_language");
            intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + lang + "/order/" + orderId);
            intent.putExtra("title", getString(R.string.Order_Details));
            MyOrderDetailWebViewActivity.this.startActivity(intent);
            MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            MyOrderDetailWebViewActivity.this.finish();
        }

        // Returns to the home tab of an existing RootActivity and closes this screen.
        @Override
        public void onGoHome() {
            Log.v("LitbJavaScriptInterface", "onGoHome()");
            Intent intent = new Intent(MyOrderDetailWebViewActivity.this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_home");
            startActivity(intent);
            MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            MyOrderDetailWebViewActivity.this.finish();
        }

        // This checkout report and the login and user-info callbacks below are accepted and
        // ignored on this screen.
        @Override
        public void report_ga_checkout(
                String orderId,
                int checkoutStep,
                boolean hasRegister,
                String paymentName,
                String couponCode,
                long totalPrice,
                long totalShippingFee
        ) {

        }

        @Override
        public void onFaceBookLogin(String fbid) {

        }

        @Override
        public void onFaceBookLoginSuccess(String userId, String accessToke, String email) {

        }

        @Override
        public void onGoogleLogin(String token) {

        }

        @Override
        public void onLocalLogin(String email, String password, String errMsg, String errMsgConfrimPass, String errMsgConfrimEmail, boolean isLoginSucceed) {

        }

        @Override
        public void onLocalLoginV2(String email, String password, String firstName, String lastName, String errMsg, String code, boolean isLoginSucceed) {

        }

        @Override
        public void setUserInfo(String userInfo) {

        }

        // WebView methods must run on the main thread, so the work is posted there: step back in
        // the web history if possible, otherwise close the screen.
        @Override
        public void close() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getWebView() != null && getWebView().canGoBack()) {
                        Log.e("litb", "canGoBack...");
                        getWebView().goBack();
                    } else {
                        Log.e("litb", "finish...");
                        finish();
                    }
                }
            });
        }
    };

    /**
     * Replaces the toolbar title only for list and detail pages under /ticket/; every other page
     * keeps its current title.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (url.contains("/ticket/detail/")) {
            titleView.setText(R.string.TicketDetail);
        } else if (url.endsWith("/ticket/list")) {
            titleView.setText(R.string.MyTickets);
        }
    }

    /**
     * Runs for each navigation the page attempts. Returning true means the app handled the URL
     * natively and the WebView must not load it. Checks run in order: checkout addresses, address
     * edit, cart, category pages, then the base class.
     */
    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        logger.v("url = " + url);
        if (url.contains("paypal") || url.endsWith("/checkout")) {
            isShouldSetCartId = true;
        }

        if (url.contains("paypal")) {
            notResetPreOrderId = true;
        }

        // Marks the screen as a checkout page for every intercepted URL, whatever it is.
        isCheckoutPage = true;

        // Cookies are synced for the target URL before any branch below can return early.
        syncCookies2(this, url);

        if (url.contains("/order")) {
            mPageType = 1;
        } else if (url.contains("update")) {
            mPageType = 2;
        } else {
            mPageType = 0;
        }

        // The first pattern matches "/checkout/123/addresses". The second is built from the saved
        // language code, e.g. "/en/address/+(\d+)?", where "+" repeats the slash and the digits
        // are optional; the language text goes into the regex as-is.
        Matcher matchaddresflist = Pattern.compile("/checkout/(\\d+)/addresses").matcher(url);
        Matcher isEditAddress = Pattern.compile(new StringBuilder("/").append(FileUtil.loadString("pref_language")).append("/address/+(\\d+)?").toString()).matcher(url);
        // The else-if means the address-edit pattern is only tried when the URL is not a checkout
        // addresses URL.
        if (matchaddresflist.find()) {
            String addresfris = matchaddresflist.group();
            Pattern p = Pattern.compile("\\d+");
            Matcher ip = p.matcher(addresfris);
            if (ip.find()) {
                // The first run of digits in the matched text, e.g. "123" from
                // "/checkout/123/addresses".
                String index = ip.group();
                if (!TextUtils.isEmpty(index)) {
                    mTempOrderId = index;
                    mShippingAddressEditMode = 1;

                    Uri uri = Uri.parse(url);
                    String query = uri.getQuery();
                    // The contains test is only a quick filter before splitting. split with limit
                    // -1 keeps empty values, so "no_addr=" gives an empty second part. An old_addr
                    // pair stops the scan and keeps mode 1; only no_addr=1 selects mode 2.
                    if (!TextUtils.isEmpty(query) && (query.contains("old_addr") || query.contains("no_addr"))) {
                        String[] mQueryArray = query.split("&");
                        for (String queryStr : mQueryArray) {
                            if (queryStr != null) {
                                String[] queryArray = queryStr.split("=", -1);
                                if ("old_addr".equalsIgnoreCase(queryArray[0])) {
                                    String value = queryArray[1];
                                    break;
                                } else if ("no_addr".equalsIgnoreCase(queryArray[0]) && "1".equalsIgnoreCase(queryArray[1])) {
                                    mShippingAddressEditMode = 2;
                                    break;
                                }
                            }
                        }
                    }

                    // Mode 2 opens a blank shipping-address form for result 100. Otherwise the
                    // address list opens through its own helper with the CHECKOUT source.
                    if (mShippingAddressEditMode == 2) {
                        Intent intent = new Intent(MyOrderDetailWebViewActivity.this, AddNewAddressActivity.class);
                        intent.putExtra("AddressType", "ship");
                        startActivityForResult(intent, 100);
                        MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        AddressListActivity.Companion.openActivity(context, AddressSource.CHECKOUT);
                        MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    // Consumed: the WebView stays on the current page while the native screen
                    // handles the address.
                    return true;
                }
            }
        } else if (isEditAddress.find()) {
            // Example: "/en/address/45?preorder_id=9" gives address id "45" and pre-order id "9",
            // which open the billing-address form for result 101. Without a preorder_id the URL
            // falls through to the cart, category and base checks.
            String addresfris = isEditAddress.group();
            Pattern p = Pattern.compile("\\d+");
            Matcher ip = p.matcher(addresfris);
            if (ip.find()) {
                String addressId = ip.group();

                String preOrderId = "";
                Uri uri = Uri.parse(url);
                String query = uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    if (query.contains("preorder_id")) {
                        String[] mQueryArray = query.split("&");
                        for (String queryStr : mQueryArray) {
                            if (queryStr != null) {
                                String[] queryArray = queryStr.split("=", -1);
                                if ("preorder_id".equalsIgnoreCase(queryArray[0])) {
                                    preOrderId = queryArray[1];
                                    break;
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(preOrderId)) {
                    Intent intent = new Intent(MyOrderDetailWebViewActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("AddressType", "bill");
                    intent.putExtra("preorder_id", preOrderId);
                    intent.putExtra("address_id", addressId);
                    startActivityForResult(intent, 101);
                    MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    return true;
                }
            }
        }

        // Any URL ending in /cart or containing "/cart?" opens the native cart tab, and this
        // screen finishes.
        if (url.endsWith("/cart") || url.contains("/cart?")) {
            Intent intent = new Intent(this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_cart");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            return true;
        }

        // Category URLs that the category screen claims are opened natively and consumed here.
        if (CategoryWebViewActivity.shouldJumpActivity(this, url)) {
            return true;
        }

        return super.handleUrlOverride(view, url);
    }

    /**
     * Overridden with an empty body, so intents passed to this hook are ignored here.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * super runs first. Request 100 carries a shipping address and 101 a billing address; both go
     * back to the page before the generic check below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//edit shipping address
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                // An id containing "_update" reloads the page, and the same string is still passed
                // on below.
                String str = data.getStringExtra("SELECTED_SHIPPING_ADDRESS_ID");
                if (str.contains("_update")) {
                    webView.reload();
                }

                if (mShippingAddressEditMode == 0) {
                    webView.loadUrl("javascript:LITB.Checkout.ChangeAddress(\"0\"," + str + ")");
                } else if (mShippingAddressEditMode == 1 || mShippingAddressEditMode == 2) {
                    String url = new StringBuilder("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                            .append("/").append(FileUtil.loadString("pref_language"))
                            .append("/checkout/")
                            .append(mTempOrderId)
                            .append("/change/change_address?address_id=")
                            .append(str)
                            .toString();
                    webView.loadUrl(url);
                }
            } else {
                // Cancelling in mode 1 or 2 closes this screen instead of leaving the intercepted
                // addresses step open.
                if (mShippingAddressEditMode == 1 || mShippingAddressEditMode == 2) {
                    finish();
                }
            }
        } else if (requestCode == 101) { //edit billing address
            if (resultCode == Activity.RESULT_OK) {
                String addressId = data.getStringExtra("SELECTED_SHIPPING_ADDRESS_ID");
                webView.loadUrl("javascript:LITB.Checkout.ChangeAddress(\"1\"," + addressId + ")");
            }
        }
        // Non-OK results stop here. Requests 100 and 101 pass through harmlessly, because the
        // switch handles only the review request code.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case RESULT_FOR_WRITE_REVIEW:
                // The reload is skipped when nothing has been loaded, so an empty WebView is not
                // reloaded.
                if (null != webView && !TextUtils.isEmpty(webView.getUrl())) {
                    webView.reload();
                }
                break;

        }
    }

    /**
     * super.onCreate runs first; the back view, finishSlideDownListener and
     * mLitbJavaScriptInterface used below are not declared in this class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBottomView = findViewById(R.id.webviewshow);

        // From here on, page callbacks reach mInterface.
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);

        // After a payment success, back goes to the home tab instead of returning into checkout
        // pages; otherwise it steps back through the web history, or closes with a right-slide
        // animation when there is none.
        finishSlideDownListener = new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {

                if (isCheckoutSuccessTracked) {
                    //支付成功后返回首页
                    Intent intent = new Intent(MyOrderDetailWebViewActivity.this, RootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("on_new_intent", "go_home");
                    startActivity(intent);
                    MyOrderDetailWebViewActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    MyOrderDetailWebViewActivity.this.finish();
                    return;
                }
                if (null != webView && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        };

        // If the layout has no back view, findViewById returns null; the resulting exception is
        // caught and the screen closes.
        try {
            findViewById(R.id.back).setOnClickListener(finishSlideDownListener);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Logs the orders view only when the intent title equals the My Orders string; the /order
     * branch does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(title) && TextUtils.equals(title, getResources().getString(R.string.MyOrders))) {//我的订单页面
            JupiterLogUtil.getInstance().sendMsgJupiterLog("orders", "", "", "");
        } else if (url != null && url.contains("/order")) {//详情页

        }
    }

    /**
     * Only the first back press (repeat count 0) is acted on; repeats and other keys just return
     * false. The checkout-success case mirrors the back-arrow listener from onCreate.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCheckoutSuccessTracked) {
                Intent intent = new Intent(this, RootActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("on_new_intent", "go_home");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            } else {
                if (null != webView && webView.canGoBack()) {
                    String url = webView.getUrl();
                    // On a /globalcollect page, history is scanned from the oldest entry for a
                    // checkout URL containing update, revive or preorder, and the first hit is
                    // jumped to. Example: history [A, /checkout/update, B, /globalcollect] with
                    // current index 3 matches at index 1, so the offset is 1 - 3 = -2.
                    if (url.contains("/globalcollect")) {
                        WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                        int size = mWebBackForwardList.getSize();
                        for (int index = 0; index < size; index++) {
                            String urlAtIndex = webView.copyBackForwardList().getItemAtIndex(index).getUrl();
                            if (urlAtIndex.contains("/checkout") && (urlAtIndex.contains("update") || urlAtIndex.contains("revive") || urlAtIndex.contains("preorder"))) {
                                if (webView.canGoBackOrForward(index - mWebBackForwardList.getCurrentIndex())) {
                                    webView.goBackOrForward(index - mWebBackForwardList.getCurrentIndex());
                                }
                                return false;
                            }
                        }

                        // With no such entry, a history of two or more entries jumps to the oldest
                        // one; the offset is the negative of the current index.
                        if (size > 1) {
                            if (webView.canGoBackOrForward(0 - mWebBackForwardList.getCurrentIndex())) {
                                webView.goBackOrForward(0 - mWebBackForwardList.getCurrentIndex());
                            }
                            return false;
                        }
                    }

                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Hides the spinner that loadUserReview showed, then passes the failure on.
     */
    @Override
    public void onFailure(RequestType requestType, Object object) {
        hideProgressBar();
        super.onFailure(requestType, object);
    }

    /**
     * Handles the checkout-success and user-reviews responses; every response also reaches the
     * base handler at the end.
     */
    @Override
    public void onSuccess(RequestType requestType, Object object) {
        switch (requestType) {
            case TYPE_CHECKOUT_SUCCESS_GET: {
                super.onSuccess(requestType, object);
                break;
            }
            case TYPE_REVIEW_USER_REVIEWS: {
                hideProgressBar();
                // The reviews request is expected to deliver an ArrayList of UserReview; the cast
                // is unchecked.
                ArrayList<UserReview> list = (ArrayList<UserReview>) object;
                // No existing review: the draft from the page goes to the editor, unless no draft
                // exists, in which case nothing opens.
                if (list == null || list.size() < 1) {
                    if (mUserReview != null) {
                        Intent writereview = new Intent(MyOrderDetailWebViewActivity.this, WriteReviewActivityV2.class);
                        writereview.putExtra("user_review", mUserReview);
                        if (!TextUtils.isEmpty(mPackageReviewOrderId) && !TextUtils.isEmpty(mPackageReviewPkgId)) {
                            writereview.putExtra("order_id", mPackageReviewOrderId);
                            writereview.putExtra("package_id", mPackageReviewPkgId);
                        }
                        startActivityForResult(writereview, RESULT_FOR_WRITE_REVIEW);
                    }
                } else {
                    // An existing review is edited, starting with the first entry; the image and
                    // pc url are copied from the draft because the page supplied them. image_count
                    // is added only when the review has images.
                    UserReview userReview = list.get(0);
                    userReview.productImgUrl = mUserReview.productImgUrl;
                    userReview.item_url_pc = mUserReview.item_url_pc;
                    Intent intent = new Intent(MyOrderDetailWebViewActivity.this, WriteReviewActivityV2.class);
                    intent.putExtra("user_review", userReview);
                    BabyReview.ReviewImg[] reviewImgs = userReview.review_imgs;
                    if (reviewImgs != null) {
                        intent.putExtra("image_count", reviewImgs.length);
                    }
                    if (!TextUtils.isEmpty(mPackageReviewOrderId) && !TextUtils.isEmpty(mPackageReviewPkgId)) {
                        intent.putExtra("order_id", mPackageReviewOrderId);
                        intent.putExtra("package_id", mPackageReviewPkgId);
                    }
                    startActivityForResult(intent, RESULT_FOR_WRITE_REVIEW);
                }
                // Cleared in both branches, so package ids go only to the editor opened for this
                // response.
                mPackageReviewOrderId = null;
                mPackageReviewPkgId = null;
                break;
            }
        }
        super.onSuccess(requestType, object);
    }

    /**
     * The page title fills the toolbar only when no title came with the intent.
     */
    @Override
    public void onTitleReceived(String title) {
        if (TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        }
    }

    /**
     * CookieManager is process-wide, so removeAllCookie clears cookies for every WebView in the
     * app, not just this one; the sync manager is started and stopped around the removal.
     */
    @Override
    public void onDestroy() {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
        syncManager.startSync();
        CookieManager.getInstance().removeAllCookie();
        syncManager.stopSync();
        super.onDestroy();
    }

    /**
     * Shows the spinner before the request; onSuccess (reviews) or onFailure hides it.
     */
    private void loadUserReview(String pid) {
        showProgressBar();
        new UserReviewsGetRequest(this).get(pid);
    }

    /**
     * Reports a completed purchase from mCheckouSuccessDetail to the analytics, ad-conversion and
     * attribution trackers the file imports.
     */
    private void onSuccessTrack() {
        String transactionId = mCheckouSuccessDetail.checkout_success_detail.order_id;
        String total = "";
        double totalnum = 0.0;
        String currency = "USD";
        // If parsing fails partway, earlier assignments stand: a non-numeric order_total leaves
        // the total at 0, an empty and "USD"; an empty item list leaves the currency at "USD"
        // after the totals are set.
        try {
            totalnum = Double.parseDouble(mCheckouSuccessDetail.checkout_success_detail.order_total);
            total = mCheckouSuccessDetail.checkout_success_detail.order_ecommerce;
            currency = mCheckouSuccessDetail.checkout_success_detail.mOrderItemList.get(0).currency;
        } catch (Exception e) {
        }
        //ga
        Track.getSingleton().GAEventTrack(100, "transactions", transactionId, total, currency, null);
        // The currency goes in as a custom "&cu" dimension beside the purchase data built from the
        // same detail.
        HashMap<String, String> dimensionMap = new HashMap<>();
        dimensionMap.put("&cu", currency);
        TrackDataManager.getInstance().insertTrackData(100, "track_type_enhancement", "transactions",
                TrackDataManager.getInstance().generatePurchaseTrackData(mCheckouSuccessDetail.checkout_success_detail),
                TrackDataManager.getInstance().generatePurchaseLogData(mCheckouSuccessDetail.checkout_success_detail),
                dimensionMap);

        Track.getSingleton().FireBaseEcommerceTrack(transactionId, totalnum, currency);

        //appsFlyer
        List<String> af_content_id = new ArrayList<>();
        List<Double> af_price = new ArrayList<>();
        List<Long> af_quantity = new ArrayList<>();
        String locale = FileUtil.loadString("pref_language");

        AdWordsConversionReporter.reportWithConversionId(this.getApplicationContext(), "YOUR_ADWORDS_CONVERSION_ID", "YOUR_ADWORDS_CONVERSION_LABEL", mCheckouSuccessDetail.checkout_success_detail.order_ecommerce, true);
        //fb
        AppEventsLogger logger = AppEventsLogger.newLogger(this, Constants.FACEBOOK_ID);
        Bundle params = new Bundle();

        String orderId = mCheckouSuccessDetail.checkout_success_detail.display_order_id;
        // Unlike the guarded read above, this get(0) is outside a try, so an empty item list
        // throws here; an empty currency falls back to "USD".
        String orderCurrency = mCheckouSuccessDetail.checkout_success_detail.mOrderItemList.get(0).currency;
        if (TextUtils.isEmpty(orderCurrency)) {
            orderCurrency = "USD";
        }
        String quantity = mCheckouSuccessDetail.checkout_success_detail.order_items_count;
        String mCurrentChannel = FileUtil.loadString("current_channel");
        params.putString("fb_content_type", "Product");
        params.putString("fb_num_items", quantity);
        params.putString("fb_content_id", orderId);
        params.putString("channel", mCurrentChannel);
        params.putString("fb_currency", orderCurrency);
        // Outside any try block, so a non-numeric order_total throws here even though the earlier
        // parse was guarded.
        double total_number = Double.parseDouble(mCheckouSuccessDetail.checkout_success_detail.order_total);

        //appsFlyer
        AppsFlyerHelper mAppsFlyerHelper = AppsFlyerHelper.INSTANCE;
        // The currency sent to the attribution tracker is fixed at USD whatever the order currency
        // is.
        mAppsFlyerHelper.setCurrencyCode("USD");
        String[] _af_content_id = af_content_id.toArray(new String[af_content_id.size()]);
        Double[] _af_price = af_price.toArray(new Double[af_price.size()]);
        Long[] _af_quantity = af_quantity.toArray(new Long[af_quantity.size()]);

        HashMap<String, Object> eventValueStrict = new HashMap<>();
        eventValueStrict.put("af_revenue", mCheckouSuccessDetail.checkout_success_detail.order_ecommerce);
        eventValueStrict.put("af_order_id", mCheckouSuccessDetail.checkout_success_detail.order_id);
        eventValueStrict.put("af_content_id", _af_content_id);
        eventValueStrict.put("af_price", _af_price);
        eventValueStrict.put("af_quantity", _af_quantity);
        eventValueStrict.put("af_currency", "USD");
        mAppsFlyerHelper.trackEvent(this, "af_purchase", eventValueStrict);

        HashMap<String, Object> eventValueNoStrict = new HashMap<>();
        eventValueStrict.put("order_id", mCheckouSuccessDetail.checkout_success_detail.order_id);
        mAppsFlyerHelper.trackEvent(this, "af_order_id", eventValueNoStrict);
    }

    /**
     * These static helpers let other classes read or write this activity's private state; each
     * setter returns the value it was given.
     */
    public static int getPoints(MyOrderDetailWebViewActivity activity) {
        return activity.points;
    }

    public static int setPoints(MyOrderDetailWebViewActivity activity, int points) {
        activity.points = points;
        return points;
    }

    public static View getBottomView(MyOrderDetailWebViewActivity activity) {
        return activity.mBottomView;
    }

    public static UserReview setUserReview(MyOrderDetailWebViewActivity activity, UserReview userReview) {
        activity.mUserReview = userReview;
        return userReview;
    }

    public static UserReview getUserReview(MyOrderDetailWebViewActivity activity) {
        return activity.mUserReview;
    }

    /**
     * Starts the same reviews request as the page callbacks, so the result arrives in onSuccess.
     */
    public static void requestUserReview(MyOrderDetailWebViewActivity activity, String pid) {
        activity.loadUserReview(pid);
    }

    public static String setPackageReviewOrderId(MyOrderDetailWebViewActivity activity, String packageReviewOrderId) {
        activity.mPackageReviewOrderId = packageReviewOrderId;
        return packageReviewOrderId;
    }

    public static String setPackageReviewPkgId(MyOrderDetailWebViewActivity activity, String packageReviewPkgId) {
        activity.mPackageReviewPkgId = packageReviewPkgId;
        return packageReviewPkgId;
    }
}
