/*
 * Runs the checkout web flow inside the base WebView activity and connects the page's JavaScript
 * callbacks to native screens, cart state and analytics. onCreate resolves the start URL, attaches
 * the JavaScript handlers and registers the web view with the Klarna hybrid SDK. syncCookies2
 * rebuilds the cookie jar with locale, session and cart cookies before pages load, and onDestroy
 * clears it again. handleUrlOverride catches address, account, order, cart and document URLs.
 * Address screens it starts report back through onActivityResult, which pushes the chosen address
 * into the page. The checkoutSuccessRequested flag, set on the first payment success, makes both
 * back paths return to the home screen.
 */
package com.zalleren.android.business.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.klarna.mobile.sdk.KlarnaMobileSDKError;
import com.klarna.mobile.sdk.api.OnCompletion;
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDK;
import com.klarna.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.address.AddNewAddressActivity;
import com.zalleren.android.business.address.LitbAddressBookActivity;
import com.zalleren.android.business.order.OrderDetailActivity;
import com.zalleren.android.business.order.OrderListActivity;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.Currency;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.CheckOutSuccessRequest;
import com.zalleren.android.request.order.OrderGetRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Implementing the override listener lets shouldOverrideUrlLoading ask the Klarna SDK whether each
 * navigation may go ahead.
 */
public class JupiterWebCheckoutActivity extends LitbWebViewActivity implements LitbWebViewActivity.ShouldOverrideUrlLoadingListener {

    /**
     * Used to build the default start URL and, together with UPDATE, REVIVE or PREORDER, to spot a
     * checkout page in the back history.
     */
    public static final String BASE_FORM = "/checkout";
    /**
     * A history URL must contain BASE_FORM plus one of these three substrings to be chosen as the
     * back target from the payment page.
     */
    public static final String UPDATE = "update";
    public static final String REVIVE = "revive";
    public static final String PREORDER = "preorder";
    public static final String EDIT_ADDRESS_FLAG = "addresses";
    public static final String CART_FLAG = "cart";
    public static final String SUCCESS_FLAG = "success";
    /**
     * When the current URL contains this path, both back handlers search the history for a
     * checkout page instead of taking one step back.
     */
    public static final String GLOBAL_COLLECT = "/globalcollect";
    /**
     * report_ga_checkout compares the event name with this ignoring case; a match marks the step
     * as an option event.
     */
    public static final String CHECKOUT_OPTION = "set_checkout_option";
    public static final String CHECKOUT_PROGRESS = "checkout_progress";
    public static final String CHECKOUT_BEGIN = "begin_checkout";
    public static final String CART_ID = "cart_id";
    /**
     * Intent extra read into mUnPreorderid in onCreate, with 0 when it is absent.
     */
    public static final String UN_PREORDER_ID = "unique_preorder_id";
    /**
     * Set in onCreate when no URL was passed in or the URL contains "paypal".
     */
    public boolean isShouldSetCartId = false;
    /**
     * Set in onCreate only for URLs containing "paypal".
     */
    public boolean notResetPreOrderId = false;

    /**
     * Request codes that onActivityResult uses to route results from the native address screens
     * started in handleUrlOverride.
     */
    public static final int REQUEST_CODE_INCOMPLETE_ADDRESS = 102;

    public static final int REQUEST_CODE_SHIPPING_ADDRESS = 100;
    public static final int REQUEST_CODE_BILLING_ADDRESS = 101;
    /**
     * Holds the last numeric points value from onPaymentSuccessV2; a toast shows only when it is
     * positive.
     */
    public int points;
    public int mUnPreorderid = 0;
    public boolean mIsGroupBuyForceSeverB = false;
    /**
     * Time of the last checkout-step boundary. Steps 3 and 5 measure from it, and steps 1, 2, 3, 4
     * and 5 reset it.
     */
    public long mStartTime = 0;
    /**
     * Saved at checkout step 1 and sent with the pending-order tracking record once the order
     * detail reply reaches onSuccess.
     */
    public String mCheckoutOption;

    /**
     * Chooses how a shipping address result is applied. NORMAL calls the page's ChangeAddress
     * script. The other two modes load the change_address URL for mTempOrderId, and in those modes
     * cancelling the address screen closes checkout.
     */
    public int mShippingAddressEditMode = EDIT_MODE_NORMAL;

    public static final int EDIT_MODE_NORMAL = 0;
    public static final int EDIT_MODE_DIFFERENT_COUNTRY = 1;
    public static final int EDIT_MODE_NEW_USER = 2;

    /**
     * Order id taken from the digits of a /checkout/<id>/addresses URL; used later to build the
     * change_address URL.
     */
    public String mTempOrderId = "";
    /**
     * Preorder id captured in handleUrlOverride's address branch; used to reload the preorder page
     * after an incomplete address is fixed.
     */
    public String mPreOrderId = "";
    public static final String FROMTYPE = "fromType";

    /**
     * Handlers for the page's JavaScript bridge. onCreate installs them on
     * mLitbJavaScriptInterface before super.onCreate runs. Login, review and address-edit
     * callbacks are no-ops or only log here.
     */
    public LitbJavaScriptInterface.JavaScriptInterface mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {
        @Override
        public void close() {
            Log.e("litb", "close...");
            // close and openBrowser do the same thing here: each just ends checkout.
            JupiterWebCheckoutActivity.this.finish();
        }

        @Override
        public void openBrowser() {
            Log.e("litb", "openBrowser...");
            JupiterWebCheckoutActivity.this.finish();
        }

        @Override
        public void onOpenUrl(String url) {
            Log.v("LitbJavaScriptInterface", "onOpenUrl:" + url);

            // Opens the requested URL in the same web view, so it takes part in the override and
            // cookie handling of this activity.
            webView.loadUrl(url);
        }

        @Override
        public void onLocalLogin(String username, String password, String first_name, String last_name, String dial_code,
                                 boolean agreement) {

        }

        @Override
        public void onLocalLoginV2(String username, String password, String first_name, String last_name, String dial_code,
                final String country_code, final boolean agreement) {
            
        }

        @Override
        public void onFaceBookLogin(String token) {
        }

        @Override
        public void onFaceBookLoginSuccess(String userId, String userName, String loginType) {}

        @Override
        public void onGoogleLogin(String token) {

        }

        @Override
        public void onGroupBuyingShare(String url, String title, String intro){
            Log.v("LitbJavaScriptInterface", "onGroupBuyingShare" + url + " " + title + " " + intro);
            String shareMsg = getString(R.string.group_buy_invite_share);
            String webTitle = JupiterWebCheckoutActivity.this.getTitle().toString();
            int customerId = FileUtil.loadInt("pref_user_id");
            String groupId = "";
            // Finds the gid query pair. Pairs without exactly one '=' are skipped, and the first
            // match wins; for a query "a=1&gid=42", groupId becomes "42".
            String[] params = Uri.parse(url).getQuery().split("&");
            if (params.length > 0) {
                for (String param : params) {
                    if (param != null) {
                        String[] p = param.split("=");
                        if (p.length == 2 && "gid".equals(p[0])) {
                            groupId = p[1];
                            break;
                        }
                    }
                }
            }
            // A stored user id above 0 is appended as an extra query pair; otherwise groupId is
            // cleared, so no point type is set on the popup.
            if(customerId > 0) {
                url = url + "&customer_id=" + customerId;
            } else {
                // the group id is only reported for a signed-in customer
                groupId = "";
            }
            LitbSharePopupWindow litbSharePopupWindow = new LitbSharePopupWindow(JupiterWebCheckoutActivity.this,
                    webTitle, shareMsg, url, null, -1,"groupbuy","pay_success_groupbuy");
            if (!TextUtils.isEmpty(groupId)) {
                // The group id is attached only when one was found and the user is signed in.
                litbSharePopupWindow.setPointTypeAndId(802, groupId);
            }
            // Anchored to mBottomView, which onCreate assigns from the webviewshow view.
            litbSharePopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Track.getSingleton().GAEventTrack(100, "left_sidebar", "share", "share_groupbuy", "支付成功页分享小团购按钮点击", null);
        }

        @Override
        public void onPlaceOrder(String orderId, String paymentMethodId) {
            Log.v("LitbJavaScriptInterface", "onPlaceOrder" + orderId + " " + paymentMethodId);
            Track.getSingleton().GAEventTrack(100, "place_order", paymentMethodId, "place_order", paymentMethodId + "方式下单按钮点击", null);
            // A payment method id of "-1" sends only the place_order event; any other id also
            // sends begin_checkout to analytics, Firebase and the app events logger.
            if(!"-1".equals(paymentMethodId)) {
                Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "begin_checkout", "begin_checkout", "", null);
                Track.getSingleton().GAScreenTrack(100,"begin_checkout");
                Track.getSingleton().sendFireBaseEvent("begin_checkout", new Bundle());

                Bundle bundle = new Bundle();
                bundle.putString("fb_content_id",paymentMethodId);
                Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_payment_info",bundle);
            }
        }

        @Override
        public void onCallBackToCart(String outOfStockItems, String backCartId) {
            Intent intent = new Intent(JupiterWebCheckoutActivity.this, ShoppingCartActivity.class);
            // A non-empty backCartId is parsed as an int and used as both the cart id and the
            // unique preorder id; a non-numeric value throws NumberFormatException.
            if(!TextUtils.isEmpty(backCartId)){
                int cartIdInt = Integer.parseInt(backCartId);
                ShoppingCartUtil.reSetCartId(cartIdInt);
                ShoppingCartUtil.reSetUnPreorderId(cartIdInt);
            }
            if (outOfStockItems != null && outOfStockItems.length() > 0) {
                // Strips brackets and splits on commas, mapping each trimmed item to its position:
                // "[12, 34]" becomes {"12":"0", "34":"1"}, which the cart screen receives as
                // itemsWithInvalidAttributes.
                String[] itemTmp = outOfStockItems.replace("[", "").replace("]", "").split(",");
                if (itemTmp != null && itemTmp.length > 0) {
                    HashMap<String, String> itemMap = new HashMap<>();
                    for (int i = 0; i < itemTmp.length; i++) {
                        itemMap.put(itemTmp[i].trim(), String.valueOf(i));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemsWithInvalidAttributes", itemMap);
                    intent.putExtras(bundle);
                }
            }
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onEditPreOrder(String preOrderId) {
            Log.v("LitbJavaScriptInterface", "onEditPreOrder" + preOrderId + " ");
            // The same parsed id resets both the unique preorder id and the cart id; a non-numeric
            // id throws before any navigation happens.
            ShoppingCartUtil.reSetUnPreorderId(Integer.parseInt(preOrderId));
            ShoppingCartUtil.reSetCartId(Integer.parseInt(preOrderId));
            Intent intent = new Intent(JupiterWebCheckoutActivity.this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // RootActivity receives a different on_new_intent value when its current page index is
            // 3.
            if (RootActivity.mCurrentPage == 3) {
                intent.putExtra("on_new_intent", "go_root_cart_fragment");
            } else {
                intent.putExtra("on_new_intent", "go_cart");
            }
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onEditShippingAddress(String addressId, String couldEditAddress, String needToEditAddress) {
            Log.v("LitbJavaScriptInterface", "onEditShippingAddress" + addressId + " " + couldEditAddress + " " + needToEditAddress);
        }

        @Override
        public void onEidtBillingAddress(String billingAddressId, String needToEditBillingCountry) {
            Log.v("LitbJavaScriptInterface", "onEidtBillingAddress" + billingAddressId + " " + needToEditBillingCountry);
        }

        @Override
        public void onPaymentSuccess() {
            // Guarded by checkoutSuccessRequested so that repeated callbacks from either success
            // method send the success intent, reset the cart and log the purchase only once per
            // activity.
            if (!checkoutSuccessRequested) {
                checkoutSuccessRequested = true;
                Log.v("LitbJavaScriptInterface", "onPaymentSuccess");
                AppUtil.sendCheckOutSuccessIntent();
                // Clears the unique preorder id and broadcasts a cart count of 0, so cart screens
                // refresh to empty.
                ShoppingCartUtil.reSetUnPreorderId(0);
                sendRefreshCartDataIntent(0);
                // Requests checkout-success data; onSuccess reacts to TYPE_CHECKOUT_SUCCESS_GET by
                // asking Google Play for an in-app review.
                CheckOutSuccessRequest checkOutSuccessRequest = new CheckOutSuccessRequest(JupiterWebCheckoutActivity.this);
                checkOutSuccessRequest.get("");
                Track.getSingleton().GAEventTrack(100, "Pay_Success_Page", "CheckoutSuccessActivity", "show", "访问支付成功页", null);
                Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "ecommerce_purchase", "ecommerce_purchase", "", null);
                Track.getSingleton().GAScreenTrack(100,"ecommerce_purchase");

                // The stored status defaults to 1; any value other than 2 is saved as 2 and an
                // "about" log is sent, so this happens only on the first success.
                int jupiterStatus = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1);
                if(jupiterStatus != 2) {
                    FileUtil.saveInt(Constants.JUPITER_FIRST_VISIT_STATUS, 2);
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("about", "", "", "");
                }

                EventBus.getDefault().post(new BusEvent("busevent_msg_hide_newuser_banner"));
            }
        }

        @Override
        public void onPaymentSuccessV2(String orderId, String paymentId, String pointsGet) {
            // Same once-only success handling as onPaymentSuccess; the points toast below runs
            // outside the guard, on every call.
            if (!checkoutSuccessRequested) {
                checkoutSuccessRequested = true;
                Log.v("LitbJavaScriptInterface", "onPaymentSuccess");
                AppUtil.sendCheckOutSuccessIntent();
                ShoppingCartUtil.reSetUnPreorderId(0);
                sendRefreshCartDataIntent(0);
                CheckOutSuccessRequest checkOutSuccessRequest = new CheckOutSuccessRequest(JupiterWebCheckoutActivity.this);
                checkOutSuccessRequest.get("");
                Track.getSingleton().GAEventTrack(100, "Pay_Success_Page", "CheckoutSuccessActivity", "show", "访问支付成功页", null);
                Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "ecommerce_purchase", "ecommerce_purchase", "", null);
                Track.getSingleton().GAScreenTrack(100,"ecommerce_purchase");

                int jupiterStatus = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1);
                if(jupiterStatus != 2) {
                    FileUtil.saveInt(Constants.JUPITER_FIRST_VISIT_STATUS, 2);
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("about", "", "", "");
                }

                EventBus.getDefault().post(new BusEvent("busevent_msg_hide_newuser_banner"));
            }

            try{
                // Only a non-empty numeric value is parsed, e.g. "50" gives points 50 and a "+50
                // points" toast using the lowercased string resource. Parse failures such as
                // overflow are caught and printed.
                if(!TextUtils.isEmpty(pointsGet) && AppUtil.isNumric(pointsGet)){
                    points = Integer.valueOf(pointsGet);
                    if(points > 0)
                    LitbPointsToast.makeText(JupiterWebCheckoutActivity.this,"+" + pointsGet +" " + JupiterWebCheckoutActivity.this.getString(R.string.points).toLowerCase(),Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onGoHome() {
            Log.v("LitbJavaScriptInterface", "onGoHome()");
            Intent intent = new Intent(JupiterWebCheckoutActivity.this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_home");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onOrderDetailProductClicked(String orderId) {

        }

        @Override
        public void onOrderDetailWriteReview(final String orderId, final String productId, final String rating, final String subject, final String content, final String urlString) {

        }

        @Override
        public void onOrderDetailWritePackageReview(final String orderId,final String productId, final String rating, final String subject, final String content, final String imgUrl, final String videoSrcUrl, final String packageId) {

        }

        @Override
        public void goOrders() {
            Log.v("LitbJavaScriptInterface", "goOrders()");
            // The order list opens only when AppUtil.jumpLogin returns false; checkout finishes in
            // both cases.
            if (!AppUtil.jumpLogin(((Activity) JupiterWebCheckoutActivity.this.mContext), "fromJupiterWeb")) {
                OrderListActivity.start(JupiterWebCheckoutActivity.this, 0);
            }
            finish();

        }

        @Override
        public void goOrderDetail(String orderId) {
            Log.v("LitbJavaScriptInterface", "goOrderDetail:" + orderId);
            // The detail screen is given an Order that carries only the id from the page.
            Order order = new Order();
            order.order_id = orderId;
            OrderDetailActivity.start(JupiterWebCheckoutActivity.this, order);
            finish();
        }

        @Override
        public void setCheckoutSessionKey(String sessionKey){
            Log.v("LitbJavaScriptInterface", "setCheckoutSessionKey");
            // A session key is adopted only when the user is not signed in and the key is
            // non-empty, followed by a local broadcast asking for a profile refresh.
            if (!AppUtil.isLogin(JupiterWebCheckoutActivity.this) && !TextUtils.isEmpty(sessionKey)) {

                AppUtil.handleSessionKey(JupiterWebCheckoutActivity.this, 1 , sessionKey);
                Intent intent = new Intent("action.refresh.user.profile");
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
            }
        }

        @Override
        public void hasNewCoupons() {
        }
        @Override
        public void updateCookie(String k, String v){
            // Only ci-country and ci-currency change app settings; other keys are ignored. The
            // currency value is used as a key into the config currency map.
            if("ci-country".equals(k)){
                AppUtil.changeAppCountry(JupiterWebCheckoutActivity.this.getApplicationContext(), v, null, false);
            }
            if("ci-currency".equals(k)){
                Currency currency = (Currency) AppConfigUtil.getInstance().getCurrencyMap().get(v);
                AppUtil.changeAppCurrency(JupiterWebCheckoutActivity.this.getApplicationContext(), currency.currency_code, currency.currency_text);
            }
        }

        @Override
        public void setUserInfo(String userJson) {

        }

        @Override
        public void report_ga_checkout(String checkoutEvent, final int checkoutStep, boolean isExist, String checkoutOption, String paymentMethodId,long shippingAddressId, long orderId){
            // only the event name decides whether this step reports a checkout option
            isExist = checkoutEvent.equalsIgnoreCase(CHECKOUT_OPTION);
            String optionTime = null;
            // Step 1 stores the option, restarts the timer and fetches the order for pending-order
            // tracking. Step 2 restarts the timer. Steps 3 and 5 bucket the time since the last
            // boundary, and step 4 only resets it; none of these three time an option event.
            switch (checkoutStep){
                case 1:
                    mCheckoutOption = checkoutOption;
                    mStartTime = System.currentTimeMillis();
                    // fetch order info
                    OrderGetRequest orderGetRequest = new OrderGetRequest(JupiterWebCheckoutActivity.this);
                    orderGetRequest.get(orderId + "", shippingAddressId + "");
                    break;
                case 2:
                    mStartTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (!isExist) {
                        long nowTime =  System.currentTimeMillis();
                        // For example, nowTime - mStartTime = 4200 ms gives interval 4, which maps
                        // to " 3~5s".
                        optionTime = getTimeInterval(nowTime - mStartTime);
                        Log.d("JupiterCheckout", "Time for step 3 option --> " + optionTime + ", real interval --> " + (nowTime - mStartTime));
                        mStartTime = nowTime;
                    }
                    break;
                case 4:
                    if (!isExist) {
                        long nowTime =  System.currentTimeMillis();
                        mStartTime = nowTime;
                    }
                    break;
                case 5:
                    if (!isExist) {
                        long nowTime =  System.currentTimeMillis();
                        optionTime = getTimeInterval(nowTime - mStartTime);
                        mStartTime = nowTime;
                    }
                    break;
            }
            // Step 1 is not recorded here; its record is written when the order detail arrives in
            // onSuccess. A second, timed record is added only when optionTime was computed, which
            // happens at steps 3 and 5.
            if(checkoutStep > 1){
                TrackDataManager.getInstance().insertTrackData(
                        80,
                        "track_type_enhancement",
                        null,
                        TrackDataManager.getInstance().generateCheckOutOptionTrackData(isExist, checkoutStep, checkoutOption),
                        TrackDataManager.getInstance().generateCheckOutOptionLogData(isExist, checkoutStep, checkoutOption),
                        null);
                if (!AppUtil.isEmptyString(optionTime)) {
                    TrackDataManager.getInstance().insertTrackData(
                            80,
                            "track_type_enhancement",
                            null,
                            TrackDataManager.getInstance().generateCheckOutOptionTrackData(true, checkoutStep, optionTime),
                            TrackDataManager.getInstance().generateCheckOutOptionLogData(true, checkoutStep, optionTime),
                            null);
                }
            }
        }
        // Stores the count in Constants.CART_COUNT as a string and sends it in a local broadcast;
        // the payment success handlers pass 0.
        public void sendRefreshCartDataIntent(int cartCount) {
            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
            intent.putExtra("ACTION_REFRESH_CART_DATA", cartCount + "");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Constants.CART_COUNT = cartCount + "";
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
        }

    };
    /**
     * Close button: shows a confirmation dialog. The button labelled Cancel only dismisses it; the
     * one labelled OK finishes with a slide-down animation and cancels HTTP requests through
     * HttpManager.
     */
    public NoDoubleClickListener closeClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(JupiterWebCheckoutActivity.this);
            builder.setDialogMessage(getString(R.string.quit_checkout_warning));
            builder.setColorMod(true);
            builder.setPositiveBut(getString(R.string.Cancel), null);
            builder.setNegativeBut(getString(R.string.OK), new View.OnClickListener() {


                public void onClick(View v) {
                    JupiterWebCheckoutActivity.this.finish();
                    overridePendingTransition(R.anim.hold, R.anim.slide_down_out);

                    Log.v("keydown", "you have press back key");

                    HttpManager.getInstance().cancelAll(this);
                }
            });
            builder.create().show();
        }
    };
    public View mBottomView;
    /**
     * Read from the FROMTYPE intent extra in onCreate, with false when it is absent.
     */
    public boolean mFromType;
    /**
     * When true and the web view can go back, the back button shows the quit dialog instead of
     * navigating the history.
     */
    public boolean mShowQuitDialog;
    public CheckoutSuccessDetail mCheckouSuccessDetail;

    /**
     * Truncates milliseconds to whole seconds, then buckets them. For example, 999 ms gives 0 and
     * " < 1s", 3999 ms gives 3 and " 1~3s", and 10999 ms gives 10 and " 5~10s". A negative
     * difference also falls into " < 1s". Each label starts with a space.
     */
    private String getTimeInterval(long diff) {
        int interval = (int) (diff / 1000);
        String intervalString;
        if (interval < 1)
            intervalString = " < 1s";
        else if (interval <= 3)
            intervalString = " 1~3s";
        else if (interval <= 5)
            intervalString = " 3~5s";
        else if (interval <= 10)
            intervalString = " 5~10s";
        else
            intervalString = " > 10s";
        return intervalString;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SHIPPING_ADDRESS) {
            if (resultCode == RESULT_OK) {
                // A successful shipping result without data is ignored, and the page keeps its
                // current state.
                if (data == null) {
                    return;
                }

                final String addressId = data.getStringExtra("SELECTED_SHIPPING_ADDRESS_ID");
                // An id containing "_update" means the address was edited rather than chosen, so
                // the whole page reloads.
                if (addressId.contains("_update")) {
                    webView.reload();
                }else{
                    if (mShippingAddressEditMode == EDIT_MODE_NORMAL) {
                        webView.loadUrl("javascript:LITB.Checkout.ChangeAddress(\"0\"," + addressId + ")");
                    } else if (mShippingAddressEditMode == EDIT_MODE_DIFFERENT_COUNTRY || mShippingAddressEditMode == EDIT_MODE_NEW_USER) {
                        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/"
                                + mTempOrderId + "/change/change_address?address_id=" + addressId;
                        webView.loadUrl(url);
                    }
                }
            } else if( (mShippingAddressEditMode == EDIT_MODE_DIFFERENT_COUNTRY) || (mShippingAddressEditMode == EDIT_MODE_NEW_USER) ) {
                // A cancelled address screen in different-country or new-user mode closes
                // checkout; in normal mode the page stays as it is.
                finish();
            }

        } else if (requestCode == REQUEST_CODE_BILLING_ADDRESS) {
            if (resultCode == RESULT_OK) {
                final String addressId = data.getStringExtra("SELECTED_SHIPPING_ADDRESS_ID");
                // Billing results call the same page function as shipping, with "1" as the first
                // argument instead of "0".
                webView.loadUrl("javascript:LITB.Checkout.ChangeAddress(\"1\"," + addressId + ")");
            }
        }else if (requestCode == REQUEST_CODE_INCOMPLETE_ADDRESS) {
            // Only a result flagged uat_address_is_modify reloads the preorder page for
            // mPreOrderId; a cancel, null data or an unmodified address closes checkout.
            if( (data != null) && data.getBooleanExtra("uat_address_is_modify", false) ) {
                String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/checkout/" + mPreOrderId + "/preorder";
                webView.loadUrl(url);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the step timer at creation so the first measured interval has a defined base.
        mStartTime = System.currentTimeMillis();
        String urlString = getIntent().getStringExtra("url");
        if(TextUtils.isEmpty(urlString)){
            urlString = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + BASE_FORM;
            isShouldSetCartId = true;
        }

        // Any URL containing "paypal", whether passed in or built, sets both cart-related flags.
        if(urlString != null && urlString.contains("paypal")){
            isShouldSetCartId = true;
            notResetPreOrderId = true;
        }

        isCheckoutPage = true;
        // The resolved URL is written back into the intent, and the JavaScript handlers are
        // attached, before super.onCreate runs.
        getIntent().putExtra("url", urlString);
        mFromType = getIntent().getBooleanExtra(FROMTYPE, false);
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);

        super.onCreate(savedInstanceState);
        // Registers this activity as the override listener and adds the web view to the Klarna SDK
        // so it can watch navigations and page loads.
        setShouldOverrideUrlLoading(this);
        klarnaHybridSdk.addWebView(webView);

        mUnPreorderid  = getIntent().getIntExtra(UN_PREORDER_ID,0);

        // Back button: after a payment success it goes home. With history it either shows the quit
        // dialog, when mShowQuitDialog is set, or navigates the history. Without history it always
        // asks before quitting.
        mBackClickListener = new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View view) {
                if(checkoutSuccessRequested){
                    Intent intent = new Intent(JupiterWebCheckoutActivity.this, RootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("on_new_intent", "go_home");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    JupiterWebCheckoutActivity.this.finish();
                } else if ((webView != null) && webView.canGoBack()) {
                    if (mShowQuitDialog) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(JupiterWebCheckoutActivity.this);
                        builder.setDialogMessage(getString(R.string.quit_checkout_warning));
                        builder.setColorMod(true);
                        builder.setPositiveBut(getString(R.string.Cancel), null);
                        builder.setNegativeBut(getString(R.string.OK), new View.OnClickListener() {


                            public void onClick(View v) {
                                JupiterWebCheckoutActivity.this.finish();
                                overridePendingTransition(R.anim.hold, R.anim.slide_down_out);

                                Log.v("keydown", "you have press back key");

                                HttpManager.getInstance().cancelAll(this);
                            }
                        });
                        builder.create().show();
                    } else {
                        // From the payment page, go back to the latest checkout page in the history
                        if (webView.getUrl().contains(GLOBAL_COLLECT)) {
                            WebBackForwardList forwardList = webView.copyBackForwardList();
                            int historyLength = forwardList.getSize();
                            for (int index = 0; index < historyLength; index++) {
                                String historyUrl = webView.copyBackForwardList().getItemAtIndex(index).getUrl();
                                if (historyUrl.contains(BASE_FORM) &&
                                        ((historyUrl.contains(UPDATE) || historyUrl.contains(REVIVE)
                                                || historyUrl.contains(PREORDER)))) {
                                    if (webView.canGoBackOrForward(index -
                                            forwardList.getCurrentIndex())) {
                                        webView.goBackOrForward(index - forwardList.getCurrentIndex());
                                    }
                                    return;
                                }
                            }

                            // With no checkout page in the history but more than one entry, the
                            // view jumps to the first entry, an offset of minus the current index.
                            if (historyLength > 1) {
                                if (webView.canGoBackOrForward(0 - forwardList.getCurrentIndex())) {
                                    webView.goBackOrForward(0 - forwardList.getCurrentIndex());
                                }
                                return;
                            }
                        }
                        // Any other page with history simply goes back one step.
                        webView.goBack();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(JupiterWebCheckoutActivity.this);
                    builder.setDialogMessage(getString(R.string.quit_checkout_warning));
                    builder.setColorMod(true);
                    builder.setPositiveBut(getString(R.string.Cancel), null);
                    builder.setNegativeBut(getString(R.string.OK), new View.OnClickListener() {


                        public void onClick(View v) {
                            JupiterWebCheckoutActivity.this.finish();
                            overridePendingTransition(R.anim.hold, R.anim.slide_down_out);

                            Log.v("keydown", "you have press back key");

                            HttpManager.getInstance().cancelAll(this);
                        }
                    });
                    builder.create().show();

                }
            }

        };

        // A missing view or any other exception during setup finishes the activity instead of
        // leaving a half-built screen.
        try{
            findViewById(R.id.back).setOnClickListener(mBackClickListener);
            findViewById(R.id.buycar).setVisibility(View.GONE);
            mBottomView = findViewById(R.id.webviewshow);


            closeButton = (ImageView) findViewById(R.id.close);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(closeClickListener);
            // The title is capped at 55% of the screen width, e.g. 594 px on a 1080 px screen.
            double Maxwdith = AppUtil.getScreenWidth() * 0.55;
            titleView.setMaxWidth((int)Maxwdith);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Wipes every WebView cookie, including those set in syncCookies2, so later web views
        // start without this checkout's session cookies.
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();

        // API 21 and later use the asynchronous removeAllCookies; older versions fall back to
        // removeAllCookie.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }
        cookieSyncManager.stopSync();

        // Asks order screens to refresh, since checkout may have created or changed an order.
        EventBus.getDefault().post(new BusEvent("busevent_msg_refresh_order_page"));
        super.onDestroy();

    }

    @Override
    public void onFailure(RequestType type, Object errorResult) {
        // Hides the progress bar before the base activity handles the failure.
        hideProgressBar();
        super.onFailure(type, errorResult);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first back press is handled, not auto-repeats. result is never set to true, so
        // this method returns false on every path, including for other keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount()==0)) {
            if(checkoutSuccessRequested){
                Intent intent = new Intent(JupiterWebCheckoutActivity.this, RootActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("on_new_intent", "go_home");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                JupiterWebCheckoutActivity.this.finish();
            } else if ((webView != null) && webView.canGoBack()) {

                // From the payment page, go back to the latest checkout page in the history
                if (webView.getUrl().contains(GLOBAL_COLLECT)) {
                    // Same history search as the back button: the oldest checkout entry wins, and
                    // otherwise the view jumps to the first history entry.
                    WebBackForwardList forwardList = webView.copyBackForwardList();
                    int historyLength = forwardList.getSize();
                    for (int index = 0; index < historyLength; index++) {
                        String historyUrl = webView.copyBackForwardList().getItemAtIndex(index).getUrl();
                        if (historyUrl.contains(BASE_FORM) &&
                                ((historyUrl.contains(UPDATE) || historyUrl.contains(REVIVE)
                                        || historyUrl.contains(PREORDER)))) {
                            if (webView.canGoBackOrForward(index -
                                    forwardList.getCurrentIndex())) {
                                webView.goBackOrForward(index - forwardList.getCurrentIndex());
                            }
                            return false;
                        }
                    }

                    if (historyLength > 1) {
                        if (webView.canGoBackOrForward(0 - forwardList.getCurrentIndex())) {
                            webView.goBackOrForward(0 - forwardList.getCurrentIndex());
                        }
                        return false;
                    }
                }
                webView.goBack();
                result = false;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setDialogMessage(getString(R.string.quit_checkout_warning));
                builder.setColorMod(true);
                builder.setPositiveBut(getString(R.string.Cancel), null);
                builder.setNegativeBut(getString(R.string.OK), new View.OnClickListener() {


                    public void onClick(View v) {
                        JupiterWebCheckoutActivity.this.finish();
                        overridePendingTransition(R.anim.hold, R.anim.slide_down_out);

                        Log.v("keydown", "you have press back key");

                        HttpManager.getInstance().cancelAll(this);
                    }
                });
                builder.create().show();
            }
        }
        return result;
    }

    @Override
    public void onSuccess(RequestType type, Object successResult) {
        // Hides the progress bar for every reply, then branches on the request type. Types not
        // listed in the switch get no further handling.
        hideProgressBar();
        TrackDataManager trackDataManager;
        switch (type) {
            case TYPE_CHECKOUT_SUCCESS_GET:
                super.onSuccess(type, successResult);
                requestGooglePlayReview();
                break;
            case TYPE_ORDER_DETAIL_GET:
                // An order detail reply completes the step 1 tracking started in
                // report_ga_checkout, using the option saved in mCheckoutOption; a null result
                // records nothing.
                if(successResult != null) {
                    Order order = ((OrderGetRequest.OrderGetResult) successResult).getOrder();
                    trackDataManager = TrackDataManager.getInstance();
                    trackDataManager.insertTrackData(
                            80,
                            "track_type_enhancement",
                            "Cart",
                            trackDataManager.generatePendingOrderCheckOutTrackData(order, mCheckoutOption),
                            trackDataManager.generatePendingOrderCheckOutLogData(order, mCheckoutOption));
                }
                break;
            case TYPE_ORDER_GROSSPROFIT_GET:
                super.onSuccess(type, successResult);
                break;
        }
    }

    public boolean openWithGoogleDocs(String url) {
        // URLs already on docs.google.com are excluded so they are not wrapped again. The
        // extension check is case-sensitive and needs the URL to end with it, so "a.PDF" or
        // "a.pdf?x=1" is not redirected.
        if(!AppUtil.isEmptyString(url) && !url.contains("docs.google.com") &&
                (url.endsWith(".doc") || url.endsWith(".docx")
                        || url.endsWith(".ppt") || url.endsWith(".pptx")
                        || url.endsWith(".wps") || url.endsWith(".pdf")
                        || url.endsWith(".odf"))) { // 判断是文档结尾
            url = "https://docs.google.com/gview?embedded=true&url=" + url;//让WebView以Google提供的方式来查看文档
            webView.loadUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public void syncCookies2(final Context ctx, final String url) {

        final String lang = FileUtil.loadString("pref_language");
        final String currency = FileUtil.loadString("pref_currency");
        final String country = FileUtil.loadString("pref_country");
        final String sid = FileUtil.loadString("pref_sid");
        final String email = FileUtil.loadString("pref_email");
        CookieSyncManager.createInstance(ctx);
        // Existing cookies are removed first so values from an earlier session or locale cannot
        // linger next to the new ones.
        CookieManager cookieManager = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }

        cookieManager.setAcceptCookie(true);

        final String cookieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // Every cookie below is scoped to the cookie host with path "/". All except the language
        // cookie are also marked Secure and SameSite=None.
        String urlCookie = "ci-language=" + lang + ";domain=" + cookieHost + ";path=/;";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "ci-currency=" + currency + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        String exArg = AppUtil.getVersionEncode();
        // The ex_args cookie is set only when the version encoding is non-empty.
        if (!TextUtils.isEmpty(exArg)) {
        	String exArgCookie = "ex_args=" + exArg + ";domain=" + cookieHost+";domain="+cookieHost+";path=/;Secure;SameSite=None";
            cookieManager.setCookie(url,exArgCookie);
        }
        urlCookie = JupiterLogUtil.getCookieMSRV()+";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "ci-country=" + country + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "ci_sid=" + sid + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "ci-client=android;domain="  + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "case-origin=android-litb;domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "app_key=YOUR_APP_KEY;domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "app_secret=YOUR_APP_SECRET;domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        // Called with 0 and a null key, unlike the 1 and key used in setCheckoutSessionKey; the
        // returned value becomes the sessionKey cookie.
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0 , null);
        urlCookie = "sessionKey=" + sessionKey + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        urlCookie = "ci-email=" + email + ";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);

        // The cartid cookie is always sent as "0".
        urlCookie = "cartid="+ "0"+";domain=" + cookieHost + ";path=/;Secure;SameSite=None";
        cookieManager.setCookie(url, urlCookie);


        //set up the cart login id
        String apiHost = MatchInterfaceFactory.getMatchInterface().getApiHost();

        List<HttpCookie> cookies = HttpManager.getInstance().getCookies();
        // Copies the first __cust cookie from the HTTP client whose domain string appears within
        // the API host. It is set with no domain attribute, so it applies to the loaded URL's
        // host.
        if (null != cookies && cookies.size() > 0) {
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("__cust")) {
                    String cookieDomain = cookie.getDomain();
                    if (apiHost.contains(cookieDomain)) {
                        String serviceCookieValue = "__cust=" + cookie.getValue() + ";path=/;Secure;SameSite=None";
                        cookieManager.setCookie(url, serviceCookieValue);
                        break;
                    }
                }
            }
        }


        // Copies every cookie whose name starts with "jupiter_" from the log util's store into the
        // web view, again with no domain attribute.
        ArrayList<HttpCookie> cookieList = new ArrayList<>();
        cookieList.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (cookieList.size() > 0) {
            for (HttpCookie cookie : cookieList) {
                if (cookie.getName().startsWith("jupiter_")) {
                    String jupiterCookie = cookie.getName() + "=" + cookie.getValue() + ";path=/;Secure;SameSite=None";
                    cookieManager.setCookie(url, jupiterCookie);
                }
            }
        }

        // A fixed A/B branch cookie with value "B" is sent on every sync.
        cookieManager.setCookie(url, "ab_branch_J06660=B;domain=" + cookieHost + ";path=/;Secure;SameSite=None");

        // The base class's shipping decouple cookie is added last, then all pending cookies are
        // flushed with sync.
        addUseShippingDecoupleCookie(cookieManager, url);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public boolean handleUrlOverride(final WebView view, final String url) {
        // Captures the order id from /checkout/<id>/addresses URLs.
        Pattern putShippingAddressPattern = Pattern.compile("/checkout/(\\d+)/addresses");
        Matcher putShippingAddressMatcher = putShippingAddressPattern.matcher(url);

        // Matches "/address" followed by one or more slashes and optional digits, e.g.
        // "/address/55". "/addresses" does not match because "es" follows "address".
        Pattern getBillingIdPattern = Pattern.compile("/address/+(\\d+)?");
        Matcher getBillingIdMatcher = getBillingIdPattern.matcher(url);

        Pattern getPreOrderPattern = Pattern.compile("/incomplete-address");
        Matcher getPreOrderMatcher = getPreOrderPattern.matcher(url);

        // The shipping pattern is tested first. Example: ".../checkout/123/addresses?old_addr=9"
        // sets mTempOrderId "123" and opens the address book with 9 preselected in NORMAL mode.
        // "no_addr=1" opens a new shipping address form in NEW_USER mode. Neither opens the
        // address book in DIFFERENT_COUNTRY mode.
        if(putShippingAddressMatcher.find()){
            String addressUrl = putShippingAddressMatcher.group();
            Pattern digitPattern = Pattern.compile("\\d+");
            Matcher digitMatcher = digitPattern.matcher(addressUrl);
            if (digitMatcher.find()) {
                String processingOrderId = digitMatcher.group();
                if (!TextUtils.isEmpty(processingOrderId)) {
                    mTempOrderId = processingOrderId;
                    mShippingAddressEditMode = EDIT_MODE_DIFFERENT_COUNTRY;

                    String oldAddressId = "";
                    String query = Uri.parse(url).getQuery();
                    // Scans only when the query mentions old_addr or no_addr. The first pair that
                    // decides the mode stops the scan, so old_addr and no_addr=1 cannot both
                    // apply.
                    if (!TextUtils.isEmpty(query) && (query.contains("old_addr") || query.contains("no_addr"))) {
                        String[] params = query.split("&");
                        for (String param : params) {
                            if (param != null) {
                                String[] p = param.split("=");
                                if ("old_addr".equalsIgnoreCase(p[0])) {
                                    oldAddressId = p[1];
                                    break;
                                } else if ("no_addr".equalsIgnoreCase(p[0]) && "1".equalsIgnoreCase(p[1])) {
                                    mShippingAddressEditMode = EDIT_MODE_NEW_USER;
                                    break;
                                }
                            }
                        }
                    }

                    if (mShippingAddressEditMode == EDIT_MODE_NEW_USER) {
                        Intent newShippingAddressIntent = new Intent(this, AddNewAddressActivity.class);
                        newShippingAddressIntent.putExtra("AddressType", "ship");
                        startActivityForResult(newShippingAddressIntent, REQUEST_CODE_SHIPPING_ADDRESS);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Intent shippingAddressIntent = new Intent(this, LitbAddressBookActivity.class);
                        shippingAddressIntent.putExtra("type", "TYPE_PLACEORDER");
                        shippingAddressIntent.putExtra("order_id", mTempOrderId);
                        if (!TextUtils.isEmpty(oldAddressId)) {
                            // A preselected old address is applied through the page script, hence
                            // the switch back to NORMAL mode.
                            mShippingAddressEditMode = EDIT_MODE_NORMAL;
                            shippingAddressIntent.putExtra("SELECTED_SHIPPING_ADDRESS_ID", oldAddressId);
                        }
                        startActivityForResult(shippingAddressIntent, REQUEST_CODE_SHIPPING_ADDRESS);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                    return true;
                }
            }
        } else if (getBillingIdMatcher.find()) {
            String billingUrl = getBillingIdMatcher.group();
            Pattern digitPattern = Pattern.compile("\\d+");
            Matcher digitMatcher = digitPattern.matcher(billingUrl);
            if (digitMatcher.find()) {
                String billingId = digitMatcher.group();
                String query = Uri.parse(url).getQuery();
                String preOrderId = "";
                if (!TextUtils.isEmpty(query) && query.contains("preorder_id")) {
                    String[] params = query.split("&");
                    for (String param : params) {
                        if (param != null) {
                            String[] p = param.split("=");
                            if ("preorder_id".equalsIgnoreCase(p[0])) {
                                preOrderId = p[1];
                                break;
                            }
                        }
                    }
                }
                // A preorder_id query value sends the user to the billing address form. Its result
                // returns under REQUEST_CODE_BILLING_ADDRESS.
                if (!TextUtils.isEmpty(preOrderId)) {

                    Intent billingIdIntent = new Intent(this, AddNewAddressActivity.class);
                    billingIdIntent.putExtra("AddressType", "bill");
                    billingIdIntent.putExtra("preorder_id", preOrderId);
                    billingIdIntent.putExtra("address_id", billingId);
                    startActivityForResult(billingIdIntent, REQUEST_CODE_BILLING_ADDRESS);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    return true;
                }

                // Example: "/address/7?incomplete-address=1&preorder=88" has no preorder_id, so
                // that scan finds nothing. Here the "preorder=88" pair gives "88", mPreOrderId
                // becomes "88", and a shipping form for address 7 opens.
                String incompleteAddress = "0";
                if (!TextUtils.isEmpty(query) && query.contains("incomplete-address")) {
                    String[] params = query.split("&");
                    for (String param : params) {
                        if (param != null) {
                            String[] p = param.split("=");
                            if ("incomplete-address".equalsIgnoreCase(p[0])) {
                                incompleteAddress = p[1];
                            }else if(param.contains("preorder")){
                                Matcher preMatcher = digitPattern.matcher(param);
                                if(preMatcher.find()) {
                                    preOrderId = preMatcher.group();
                                }
                            }
                        }
                    }
                }
                // mPreOrderId is overwritten for every such address URL, even when
                // incomplete-address is not "1", so it is empty when no preorder value appears.
                mPreOrderId = preOrderId;
                if ("1".equalsIgnoreCase(incompleteAddress)) {
                    Intent incompleteAddressIntent = new Intent(this, AddNewAddressActivity.class);
                    incompleteAddressIntent.putExtra("AddressType", "ship");
                    incompleteAddressIntent.putExtra("preorder_id", preOrderId);
                    incompleteAddressIntent.putExtra("address_id", billingId);
                    startActivityForResult(incompleteAddressIntent, REQUEST_CODE_INCOMPLETE_ADDRESS);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    return true;
                }
            }
        }

        /* Account and order pages open natively instead of inside the checkout page */
        String accountString = getText(R.string.Account).toString();
        // Account URLs are recognised both by "/account" and by the localized Account string, with
        // or without a query. Account and order URLs both open the order tab natively and finish
        // checkout.
        if(url.endsWith("/account") || url.endsWith( "/"+ accountString)||url.contains("/account?")|| url.contains("/"+ accountString+"?")
                || url.endsWith("/orders")||url.contains("/orders?")){
            Intent accountIntent = new Intent(this,RootActivity.class);
            accountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            accountIntent.putExtra("on_new_intent", "go_order");
            startActivity(accountIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            return true;
        }else if(url.endsWith("/cart")||url.contains("/cart?")){
            // Cart URLs hand off to the root cart tab and finish checkout.
            Intent cartIntent = new Intent(this,RootActivity.class);
            cartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            cartIntent.putExtra("on_new_intent", "go_cart");
            startActivity(cartIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
        // Office and PDF documents are shown through the Google Docs viewer in the same web view.
        if (openWithGoogleDocs(url))
        {
            return true;
        }

        // Every URL not handled above goes to the base activity's override handling.
        return super.handleUrlOverride(view, url);
    }

    @Override
    public void onPageStarting(WebView webview, String url) {
        // Clears leftover drawing state before each page starts, then tells the Klarna SDK that a
        // new page is loading.
        webview.clearAnimation();
        webview.clearDisappearingChildren();
        webview.destroyDrawingCache();

        // required by KlarnaHybridSDK
        klarnaHybridSdk.newPageLoad(webview);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String urlString) {
        // Returns true, meaning the load is blocked, whenever the Klarna SDK says the navigation
        // should not be followed.
        return !klarnaHybridSdk.shouldFollowNavigation(urlString);
    }

    /**
     * The first argument is the app return URL scheme given to the SDK. Each fullscreen callback
     * runs its completion at once, so the SDK never waits on the activity. Errors are only logged.
     */
    public final KlarnaHybridSDK klarnaHybridSdk = new KlarnaHybridSDK("litb://", new KlarnaHybridSDKCallback() {
        @Override
        public void willShowFullscreenContent(@NotNull WebView mWebView, @NotNull OnCompletion mOnCompletion) {
            mOnCompletion.run();
        }

        @Override
        public void didShowFullscreenContent(@NotNull WebView mWebView, @NotNull OnCompletion mOnCompletion) {
            mOnCompletion.run();
        }

        @Override
        public void willHideFullscreenContent(@NotNull WebView webView, @NotNull OnCompletion onCompletion) {
            onCompletion.run();
        }

        @Override
        public void didHideFullscreenContent(@NotNull WebView webView, @NotNull OnCompletion onCompletion) {
            onCompletion.run();
        }

        @Override
        public void onErrorOccurred(@NotNull WebView mWebView, @NotNull KlarnaMobileSDKError mKlarnaMobileSDKError) {
            Log.d("KlarnaHybridSDK", mKlarnaMobileSDKError.toString());
        }
    });

    /**
     * Asks Play for review info and launches the review flow only when that request succeeds. A
     * failed request and the flow's outcome are both ignored, so checkout continues either way.
     */
    private void requestGooglePlayReview(){
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        Log.d("review", "requestGooglePlayReview: ");
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We got the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(JupiterWebCheckoutActivity.this, reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                        }
                    });
                }
            }
        });
    }

}
