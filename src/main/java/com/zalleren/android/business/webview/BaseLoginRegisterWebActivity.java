/*
 * Runs a WebView screen for signing in or registering, and routes the user onward once login is
 * complete. The page's JavaScript bridge (mInterface) reports a local, Google or Facebook login,
 * and postLoginTodo or a binding request feeds the outcome into onSuccess. From there a chain of
 * requests runs: profile, then profile image, nickname and recommend profile, then reward credits
 * and sometimes a new-user check. Boolean completion flags shared across these callbacks gate each
 * stage, and the last response calls onSignInRegisterComplete, which leads to finishActivity.
 * Static start helpers open LogInActivity with LoginParams, and syncCookies2 rebuilds the WebView
 * cookie jar before each URL override.
 */
package com.zalleren.android.business.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.telnedor.litbcore.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.business.address.LitbAddressBookActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.login.LogInActivity;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.mine.MyAccountActivity;
import com.zalleren.android.business.mine.MyPointsActivity;
import com.zalleren.android.business.order.OrderDetailActivity;
import com.zalleren.android.business.order.OrderListActivity;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.business.review.ReviewsPostsActivityV2;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.FaceBookModel;
import com.zalleren.android.model.GoogleSigninModel;
import com.zalleren.android.model.HomeNewUserModel;
import com.zalleren.android.model.Order.Order;
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean;
import com.zalleren.android.model.RewardData;
import com.zalleren.android.model.ShoppingCartListBean;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.NewHomeNewUserRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest;
import com.zalleren.android.request.reward.RewardCreditsRequest;
import com.zalleren.android.request.user.FacebookBindingZeusRequest;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.GoogleBingdingZeusRequest;
import com.zalleren.android.request.user.LoadUserRecommendProfile;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.FaceBookLoginWithEmailActivity;
import com.zalleren.android.ui.activity.ManagePaymentActivity;
import com.zalleren.android.ui.activity.RewardsAndCreditActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.activity.WalletActivity;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.Rewards;
import com.zalleren.android.util.ShoppingCartUtil;

import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public fields are shared state written by the bridge callbacks, the Google and Facebook
 * flows, and the request callbacks. The completion flags must stay in step with the request chain
 * in onSuccess and onFailure, or onSignInRegisterComplete never runs and the screen stays open.
 */
public class BaseLoginRegisterWebActivity extends LitbWebViewActivity implements View.OnClickListener {
    public static final String TAG = BaseLoginRegisterWebActivity.class.getSimpleName();
    public static final ILogger mLogger = LoggerFactory.getLogger("BaseLoginRegisterWebActivity");
    /**
     * Intent extra key for the caller's from-type. onCreate reads it into fromType, and
     * finishActivity switches on that value to decide where the user goes after login.
     */
    public static final String LOGIN_REGISTER_FROMTYPE = "login_register_fromtype";
    /**
     * ORDER_ID, UN_PREORDER_ID and END_STRING are read from the intent only when fromType is
     * FROMORDERDETAIL.
     */
    public static final String ORDER_ID = "order_id";
    public static final String UN_PREORDER_ID = "unique_preorder_id";
    /**
     * PCHECKOUT and CHECKOUT are compared case-insensitively in onSignInRegisterComplete to log
     * the checkout-option step. In finishActivity they are matched exactly, by the switch.
     */
    public static final String PCHECKOUT = "partialcheckout";
    public static final String CHECKOUT = "checkout";
    public static final String TYPE_FROM_WEB = "type_from_web";

    /**
     * For this from-type, finishActivity returns RESULT_OK with a "result" extra of "Favorite".
     */
    public static final String FROMPRODUCT = "product_detail";
    public static final String FROMHOME = "homefragment";
    public static final String FROMGETREWARDS = "fromGetRewards";
    public static final String FROMMYACCOUNT = "fromMyAccount";
    public static final String FROMINVITEFRIENDS = "fromInviteFriends";
    public static final String FROMCREDIT = "fromCredit";
    public static final String FROMORDERS = "fromOrders";
    public static final String FROMUNPAIDORDERS = "fromUnpaidOrders";
    public static final String FROMPREPARINGORDERS = "fromPreparingOrders";
    public static final String FROMSHIPPEDORDERS = "fromShippedOrders";
    public static final String FROMORDERDETAIL = "fromOrderDetail";
    public static final String FROMTICKETS = "fromTickets";
    public static final String FROMTICKETDETAIL = "fromTicketDetail";
    public static final String FROMMYCOUPONS = "fromMyCoupons";
    public static final String FROMREWARDS = "fromRewards";
    public static final String FROMMYPOINTS = "fromMyPoints";
    public static final String FROMPADDRESS = "fromAddress";
    public static final String FROMWALLET = "fromWallet";
    public static final String FROMMYREVIEWS = "fromMyReviews";
    public static final String FROM_CATEGORY_COUPON = "from_category_coupon";
    public static final String FROMEMAILSUBSCRIPTION = "fromemailsubscription";
    public static final String FROMMYPOSTS = "fromMyPosts";
    /**
     * handleUrlOverride consumes any URL that contains this fragment, so the WebView never loads
     * account pages.
     */
    public static final String JUPITER_ACCOUNT_FLAG = "/account";
    public static final String FROMPRODUCTDETAIL = "fromProductDetail";
    public static final String FROMLITBLOGIN = "fromLitbLogin";
    public static final String FROMJUPTERWEB = "fromJupiterWeb";
    public static final String FROM_CHECK_IN = "from-check-in";
    public static final String FROM_CART_COUPON = "from_cart_coupon";
    public static final String FROM_HOME_POPUP = "from_home_popup";
    public static final String FROMPRODUCTQALIST = "fromQaList";
    public static final String FROMMYQAS = "fromMyQas";
    public static final String FROMQASUBMIT = "fromQaSubmit";
    public static final String FROMCHOOSECOLECTIONS = "fromChooseSelections";
    public static final String FROMPAYPAL = "fromExpressPaypal";

    public static final String FROMREVIEWS = "fromReviews";
    public static final String FROMRPORT = "fromReport";
    public static final String FROMROOTORDERS = "fromRootOrders";


    /**
     * Request code for the Google sign-in intent. onActivityResult turns its data into a
     * GoogleSignInAccount task.
     */
    public static final int GOOGLE_BIND = 10;
    public static final int LOGIN_REQUEST_CODE = 1223;
    /**
     * These request codes are handled in onActivityResult. 10086 is the
     * FaceBookLoginWithEmailActivity round trip. 10084 and 10085 only log an "af_login" event with
     * method "email".
     */
    public static final int FROM_TYPE_EMAILSIGNIN_SUCCESS = 10084;
    public static final int FROM_TYPE_EMAILREGIST_SUCCESS = 10085;
    public static final int FROM_TYPE_COMPELETEMAIL_SUCCESS = 10086;

    public static final String END_STRING = "end_string";
    public String mOrderId;
    public String mPreOrderId;
    public String mEndString;
    public String mTicketId;

    public String mEmailText;
    public String mPasswordText;
    public String fromType;

    /**
     * Set by the bridge's hasNewCoupons, or when a Google or Facebook binding model has
     * coupon_status "4". finishActivity persists it and posts it as a sticky bus event.
     */
    public boolean mHasNewCoupon = false;
    /**
     * Coin count parsed in onLocalLoginV2. finishActivity shows a toast only when it is greater
     * than 0.
     */
    public int points = 0;
    /**
     * Static, so it is shared by every instance. getSignUpUrl and getSignInUrl set it as a side
     * effect, and onSignInRegisterComplete uses it to choose between "signup_success" and
     * "login_success" in checkout tracking.
     */
    public static boolean mIsRegister = false;

    /**
     * These three flags mark the profile image, nickname and recommend-profile responses.
     * Whichever success arrives last, with the other two already true, starts the rewards stage.
     */
    public boolean mIsProfileImgComplete = false;
    public boolean mIsUserNameComplete = false;
    public boolean mIsUserRecommendComplete = false;

    // false only when opened from the category coupon, which also waits for the new-user check
    public boolean mIsNewUserRequestComplete = true;
    /**
     * Set when the reward-credits request succeeds or fails. onSignInRegisterComplete runs only
     * when this and mIsNewUserRequestComplete are both true, whichever response comes second.
     */
    public boolean mIsRewardsRequestComplete = false;
    /**
     * Taken from the bridge's isNewcustomer argument or from the Google or Facebook model.
     * Together with mShowCategoryPreference it turns off BaseActivity.mCanShowTips.
     */
    public boolean mIsNewAppCustomer = false;
    /**
     * Set from the new-user response (newUser == 1). Returned to a FROM_CATEGORY_COUPON caller as
     * a result extra.
     */
    public boolean mIsNewUser = false;
    public boolean mShowCategoryPreference = false;

    public String mGoogleToken;

    /**
     * Social account id, either the Google account id or the Facebook "id" field. The Google,
     * Facebook and social-login success branches require it to be non-empty before they save the
     * login.
     */
    public String identifier;
    public String mFacebookToken;
    public LoginButton mFacebookLoginBtn;
    public AccessTokenTracker mAccessTokenTracker;
    public CallbackManager mCallbackManager;
    public String mNextUrl;
    public GoogleSignInClient mGoogleSignInClient;
    public SignInButton mGoogleSignInBtn;

    /**
     * Provider labels stored in mLoginProvider. FACEBOOK_NOEMAIL_ERROR is matched as a substring
     * of a Facebook binding failure message to detect a missing email.
     */
    public static String LOCAL_ROVIDER = "LOCAL";
    public static String GOOGLE_POVIDER = "GOOGLE";
    public static String FACEBOOK_ROVIDER = "FACEBOOK";
    public static String FACEBOOK_NOEMAIL_ERROR = "1016012";
    public String mLoginProvider = LOCAL_ROVIDER;

    /**
     * Filled by the bridge's setUserInfo from the "gender" and "birth" JSON keys.
     */
    public String mUserInfoGender;
    public String mUserInfoBirth;

    /**
     * Same as startLoginForResult with request code 0.
     */
    public static void startLogin(final Activity context, String type) {
        startLoginForResult(context, type, 0);
    }

    /**
     * Opens LogInActivity on tab position 0, carrying the from-type and request code in
     * LoginParams.
     */
    public static void startLoginForResult(final Activity context, String type, int requestCode) {
        final LoginParams params = new LoginParams();
        params.setFromType(type);
        params.setSelectPosition(0);
        params.setRequestCode(requestCode);
        LogInActivity.Companion.openActivity(context, params);
    }

    /**
     * Same as startLoginForResult, but selects tab position 1.
     */
    public static void startLoginTabForResult(final Activity context, String type, int requestCode) {
        final LoginParams params = new LoginParams();
        params.setFromType(type);
        params.setSelectPosition(1);
        params.setRequestCode(requestCode);
        LogInActivity.Companion.openActivity(context, params);
    }

    /**
     * Carries the ticket id in LoginParams, so the user can be returned to that ticket after
     * login.
     */
    public static void startLoginForTicketDetail(final Activity context, String ticketId) {
        final LoginParams params = new LoginParams();
        params.setFromType(FROMTICKETDETAIL);
        params.setTicketId(ticketId);
        LogInActivity.Companion.openActivity(context, params);
    }

    /**
     * Opens the register entry of LogInActivity. Only the from-type is set.
     */
    public static void startRegister(final Activity context, final String type) {
        final LoginParams params = new LoginParams();
        params.setFromType(type);
        LogInActivity.Companion.openRegisterActivity(context, params);
    }

    /**
     * LoginParams receives the from-type, order id and preorder id.
     */
    public static void startLoginForOrderDetail(Activity context, final String orderId, final String preorderId, final String orderEndString) {
        final LoginParams params = new LoginParams();
        params.setFromType(FROMORDERDETAIL);
        params.setOrderId(orderId);
        params.setPreOrderId(preorderId);
        LogInActivity.Companion.openActivity(context, params);
    }

    /**
     * Same as startLoginForResult, with tab position 0.
     */
    public static void startDefaultLoginTabForResult(final Activity context, String type, int requestCode) {
        final LoginParams params = new LoginParams();
        params.setFromType(type);
        params.setSelectPosition(0);
        params.setRequestCode(requestCode);
        LogInActivity.Companion.openActivity(context, params);
    }

    public static String getSignUpUrl(Context context) {
        mIsRegister = true;
        return "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/signin?register_only=1";
    }

    /**
     * Same format as getSignUpUrl, but ends in "login_only=1" and clears mIsRegister.
     */
    public static String getSignInUrl(Context context) {
        mIsRegister = false;
        return "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + FileUtil.loadString("pref_language") + "/signin?login_only=1";
    }

    /**
     * Final stage of the login chain, reached from the rewards and new-user callbacks once both
     * flags are true. It saves the email, with "LOCAL" as the password marker, only when both
     * email and password are known, which is the local-login case.
     */
    private void onSignInRegisterComplete() {
        if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(mPasswordText)) {
            mLogger.v("onSuccess" + " email:" + mEmailText);
            FileUtil.saveString(this, "pref_email", mEmailText);
            FileUtil.saveString(this, "pref_passwd", "LOCAL");
        }
        hideProgressBar();
        // For a checkout caller, logs checkout-option step 2 as either sign-up or login success,
        // according to the static mIsRegister flag.
        if (CHECKOUT.equalsIgnoreCase(fromType) || PCHECKOUT.equalsIgnoreCase(fromType)) {
            TrackDataManager.getInstance().insertTrackData(80,
                    "track_type_enhancement",
                    null,
                    TrackDataManager.getInstance().generateCheckOutOptionTrackData(false, 2,
                            mIsRegister ? "signup_success" : "login_success"),
                    TrackDataManager.getInstance().generateCheckOutOptionLogData(false, 2,
                            !mIsRegister ? "login_success" : "signup_success"), null);
        }
        finishActivity();
    }

    /**
     * Publishes login side effects, then routes by fromType. Unless the CHECKOUT branch returns
     * early, it also posts the close-login-page and login-success events and finishes.
     */
    private void finishActivity() {
        hideProgressBar();
        String language = FileUtil.loadString("pref_language");
        // The coupon flag is both persisted and posted sticky, so subscribers that register later
        // still receive it.
        FileUtil.saveBoolean("popup_you_have_new_coupon", mHasNewCoupon);

        BusEvent busEvent = new BusEvent("bus_event_home_new_coupon");
        busEvent.setData(mHasNewCoupon);
        EventBus.getDefault().postSticky(busEvent);
        // mShowCategoryPreference is cleared in onCreate and not set again in this class, so here
        // tips are turned off only if another writer has set it.
        if (mIsNewAppCustomer && mShowCategoryPreference) {
            BaseActivity.mCanShowTips = false;
        }

        // For example, points = 5 gives a toast of "+5 " followed by the lowercased points string.
        if (points > 0) {
            LitbPointsToast.makeText(BaseLoginRegisterWebActivity.this, "+" + points + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
        }

        if (!TextUtils.isEmpty(fromType)) {
            switch (fromType) {
                case FROMLITBLOGIN:
                    BusEvent closeLoginPageEvent = new BusEvent("busevent_msg_close_litbloginpage");
                    EventBus.getDefault().post(closeLoginPageEvent);
                    break;
                case PCHECKOUT :
                    Intent shoppingCartIntent = new Intent(this, ShoppingCartActivity.class);
                    startActivity(shoppingCartIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // Returns before finish and before the closing bus events. The activity stays open
                // until a cart response in onSuccess calls finish.
                case CHECKOUT :
                    loadShoppingCartList();
                    return;
                case FROMGETREWARDS :
                    BusEvent busEvent0 = new BusEvent("busevent_msg_get_rewards");
                    EventBus.getDefault().post(busEvent0);
                    break;
                case FROM_CART_COUPON:
                    BusEvent busEventCart = new BusEvent("busevent_msg_refresh_cart_coupon");
                    EventBus.getDefault().post(busEventCart);
                    break;
                case FROMTICKETS:
                    Intent my_account_intent_ticket = new Intent(this, TicketsWebViewActivity.class);
                    my_account_intent_ticket.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/ticket/list");
                    my_account_intent_ticket.putExtra("title", getString(R.string.MyTickets));
                    startActivity(my_account_intent_ticket);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMTICKETDETAIL:
                    Intent my_account_intent_ticketdetail = new Intent(this, TicketsWebViewActivity.class);
                    String language3 = FileUtil.loadString("pref_language");
                    my_account_intent_ticketdetail.putExtra("url", MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language3 + "/ticket/detail/" + mTicketId);
                    my_account_intent_ticketdetail.putExtra("title", getString(R.string.MyTickets));
                    startActivity(my_account_intent_ticketdetail);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // OrderListActivity opens with no index here. The unpaid, preparing and shipped
                // cases below pass tab indexes 1, 2 and 3.
                case FROMORDERS:
                    OrderListActivity.start(this);
                    break;
                case FROMORDERDETAIL:
                    Order order = new Order();
                    order.order_id = mOrderId;
                    order.unique_preorder_id = mPreOrderId;
                    OrderDetailActivity.start(this, order);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMUNPAIDORDERS:
                    OrderListActivity.start(this, 1);
                    break;
                case FROMPREPARINGORDERS:
                    OrderListActivity.start(this, 2);
                    break;
                case FROMSHIPPEDORDERS:
                    OrderListActivity.start(this, 3);
                    break;
                case FROMEMAILSUBSCRIPTION:
                    String my_account_url = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/settings/email_preference";
                    Intent my_account_intent_email = new Intent(this, WebViewCookiesBaseActivity.class);
                    my_account_intent_email.putExtra("url", my_account_url);
                    my_account_intent_email.putExtra("title", getString(R.string.email_subscriptions));
                    startActivity(my_account_intent_email);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                // These callers only need to know that login succeeded, so the activity returns
                // RESULT_OK without data.
                case FROMPRODUCTQALIST:
                case FROMQASUBMIT:
                case FROMREVIEWS:
                case FROMPRODUCTDETAIL:
                case FROMROOTORDERS:
                case FROMJUPTERWEB:
                case FROMCHOOSECOLECTIONS:
                case FROM_CHECK_IN:
                    setResult(RESULT_OK);
                    break;
                case FROMPRODUCT:
                    Intent intent = new Intent();
                    intent.putExtra("result", "Favorite");
                    setResult(RESULT_OK, intent);
                    break;
                case FROMWALLET:
                    startActivity(new Intent(this, WalletActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMREWARDS:
                    startActivity(new Intent(this, RewardsAndCreditActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMCREDIT:
                    startActivity(new Intent(this, ManagePaymentActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMMYACCOUNT:
                    startActivity(new Intent(this, MyAccountActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMPADDRESS:
                    Intent intent_address = new Intent(mContext, LitbAddressBookActivity.class);
                    intent_address.putExtra("type", "TYPE_USER_CENTER");
                    startActivity(intent_address);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROM_CATEGORY_COUPON:
                    // The launching intent is reused as the result, with mIsNewUser added under
                    // the FROM_CATEGORY_COUPON key.
                    setResult(RESULT_OK, getIntent().putExtra(FROM_CATEGORY_COUPON, mIsNewUser));
                    break;
                case FROMMYPOINTS:
                    // mContext is cast to Activity here to apply the transition.
                    startActivity(new Intent(mContext, MyPointsActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMMYCOUPONS:
                    Intent my_account_intent = new Intent(this, CategoryWebViewActivity.class);
                    my_account_intent.putExtra("title", getResources().getString(R.string.my_conpons));
                    my_account_intent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language + "/coupons/1");
                    startActivity(my_account_intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMMYREVIEWS:
                    Intent i = new Intent(this, ReviewsPostsActivityV2.class);
                    i.putExtra("type", "type_reviews");
                    startActivity(i);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMMYPOSTS:
                    Intent posts_intent = new Intent(this, ReviewsPostsActivityV2.class);
                    posts_intent.putExtra("type", "type_posts");
                    startActivity(posts_intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    break;
                case FROMMYQAS:
                    String language1 = FileUtil.loadString("pref_language");
                    String myQaUrl = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language1 + "/my_qa";
                    Intent intent3 = new Intent(this, QAWebViewActivity.class);
                    intent3.putExtra("url", myQaUrl);
                    startActivity(intent3);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case FROMINVITEFRIENDS:
                    BusEvent inviteFriendsBusEvent = new BusEvent("busevent_msg_invite_friends");
                    EventBus.getDefault().post(inviteFriendsBusEvent);
                    break;
                default:
                    break;
            }
        }

        // Posted for every from-type that reaches this point, so FROMLITBLOGIN posts the close
        // event twice.
        BusEvent closeEvent = new BusEvent("busevent_msg_close_litbloginpage");
        EventBus.getDefault().post(closeEvent);

        BusEvent loginsuccess = new BusEvent("busevent_login_success");
        EventBus.getDefault().post(loginsuccess);

        finish();
    }


    /**
     * Does nothing unless sessionKey is non-empty. It stores the key (mode 1), registers the
     * device, uploads local favorites, and then calls onSuccess directly with a null object. That
     * lets the normal response switch continue the chain for the given request type.
     */
    private void postLoginTodo(RequestType requestType, String sessionKey) {
        if (!TextUtils.isEmpty(sessionKey)) {

            // store session key
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey);

            // register this device
            AppUtil.registerDevice(AppUtil.getAppContext());

            AppUtil.continuousLogin(AppUtil.getAppContext());

            LocalFavorites.getInstance().upload();

            // With a null object, TYPE_USER_LOGIN proceeds only if the email or password is set,
            // and TYPE_USER_SOCIAL_LOGIN only if both email and identifier are set.
            onSuccess(requestType, null);

            mLogger.v("sessionKey set: " + !TextUtils.isEmpty(sessionKey));

            // These "sign_up" analytics events fire for every request type that passes through
            // here, including social login.
            Track.getSingleton().GAEventTrack(40, "firebase_all", "sign_up", "sign_up", "", null);
            Track.getSingleton().GAScreenTrack(40, "sign_up");

            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "local register");
            Track.getSingleton().sendFireBaseEvent("sign_up", bundle);
        }
    }

    private void getNickNameAndDefaultName() {
        // Uses the user id that the login flow saved in preferences.
        new GetNickNameAndDefaultNameRequest(this).get(FileUtil.loadInt("pref_user_id"));
    }

    private void getUserProfileHeaderImg(String provider) {
        new GetUserProfileImage(this).get(provider, FileUtil.loadInt("pref_user_id"));
    }

    private void loadUserProfileData() {
        new UserProfileGetRequest(this).get();
    }

    /**
     * The result returns through onActivityResult under GOOGLE_BIND.
     */
    private void signInWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_BIND);
    }

    /**
     * getResult throws ApiException on failure; that path only logs, so no binding request is
     * sent. On success, the ID token, email and account id are sent to the backend, and its reply
     * arrives as TYPE_USER_SOCIAL_GOOGLE_LOGIN.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            mGoogleToken = account.getIdToken();
            mEmailText = account.getEmail();
            identifier = account.getId();
            new GoogleBingdingZeusRequest(this).send(mGoogleToken, mEmailText, identifier);
            showProgressBar();
        }
        catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void loadShoppingCartList() {
        // Requests the cart for the current preorder id. Its success branch in onSuccess picks
        // either the cart or checkout, then finishes.
        new ZeusCartstoreGetRequest(this).get(ShoppingCartUtil.getPreorderId(), "1", true);
    }

    /**
     * The reward-credits request always goes out. The new-user request is sent only when
     * mIsNewUserRequestComplete is still false, which happens for a FROM_CATEGORY_COUPON caller.
     * Both responses lead to onSignInRegisterComplete.
     */
    private void getRewards() {
        //get rewards
        new RewardCreditsRequest(this).get();
        if (!mIsNewUserRequestComplete) {
            new NewHomeNewUserRequest(this).get();
        }
    }

    /**
     * The back control first cancels this activity's pending requests. It then steps back in the
     * WebView history, or closes the screen when there is no history.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                HttpManager.getInstance().cancelAll(this);
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
        }
    }

    /**
     * Callbacks invoked by the page's JavaScript. Only the user-info, coupon, login and cookie
     * callbacks do anything here; the others are empty.
     */
    public LitbJavaScriptInterface.JavaScriptInterface mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {

        @Override
        public void onGoHome() {

        }

        @Override
        public void goOrderDetail(String orderId) {

        }

        @Override
        public void goOrders() {

        }

        @Override
        public void setUserInfo(String json) {
            // If the JSON cannot be parsed, the object stays null and the gender and birth fields
            // keep their earlier values.
            JSONObject userjsonobject = null;
            try {
                userjsonobject = new JSONObject(json);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            if (userjsonobject != null) {
                mUserInfoGender = userjsonobject.optString("gender");
                mUserInfoBirth = userjsonobject.optString("birth");
            }
        }

        @Override
        public void hasNewCoupons() {
            mHasNewCoupon = true;

        }

        @Override
        public void onPlaceOrder(String paymentMethod, String transitionId) {

        }

        @Override
        public void onPaymentSuccess() {

        }

        @Override
        public void onEditPreOrder(String isGroupBuying) {

        }

        // Records the credentials and new-customer flag, and switches the app country only when
        // both country and language ids are given. postLoginTodo then starts the chain as
        // TYPE_USER_LOGIN.
        @Override
        public void onLocalLogin(String emailText, String password, String sessionKey, String countryId, String langId, boolean isNewcustomer) {
            // get email
            mEmailText = emailText;
            mPasswordText = password;

            mIsNewAppCustomer = isNewcustomer;

            if (!TextUtils.isEmpty(countryId) && !TextUtils.isEmpty(langId)) {
                AppUtil.changeAppCountry(BaseLoginRegisterWebActivity.this, countryId, langId);
            }

            postLoginTodo(RequestType.TYPE_USER_LOGIN, sessionKey);

            Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40, "login");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "local login");
            Track.getSingleton().sendFireBaseEvent("login", bundle);
        }

        // Same as onLocalLogin, and also reads the coins awarded at login into points.
        @Override
        public void onLocalLoginV2(String emailText, String password, String sessionKey, String countryId, String langId, String coinNumber, boolean isNewcustomer) {
            // get email
            mEmailText = emailText;
            mPasswordText = password;

            mIsNewAppCustomer = isNewcustomer;

            if (!TextUtils.isEmpty(countryId) && !TextUtils.isEmpty(langId)) {
                AppUtil.changeAppCountry(BaseLoginRegisterWebActivity.this, countryId, langId);
            }

            postLoginTodo(RequestType.TYPE_USER_LOGIN, sessionKey);

            Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40, "login");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "local login");
            Track.getSingleton().sendFireBaseEvent("login", bundle);

            try {
                // For example, "12" sets points to 12. An empty or non-numeric value leaves points
                // unchanged, and a parse exception is only printed.
                if (!TextUtils.isEmpty(coinNumber) && AppUtil.isNumric(coinNumber)) {
                    points = Integer.valueOf(coinNumber);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clicks the hidden SignInButton and starts the Google sign-in intent, whose result
        // arrives under GOOGLE_BIND.
        @Override
        public void onGoogleLogin(String nextUrl) {
            mNextUrl = nextUrl;
            mGoogleSignInBtn.performClick();
            signInWithGoogle();

            Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40, "login");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "google login");
            Track.getSingleton().sendFireBaseEvent("login", bundle);
        }

        // The access token passed here is used as the session key, and the chain then runs as
        // TYPE_USER_SOCIAL_LOGIN.
        @Override
        public void onFaceBookLoginSuccess(String email, String id, String accessToken) {
            mEmailText = email;
            identifier = id;
            postLoginTodo(RequestType.TYPE_USER_SOCIAL_LOGIN, accessToken);

        }

        // Clicking the hidden Facebook LoginButton starts the SDK login. The result reaches
        // mCallbackManager in onActivityResult, and a new token fires mAccessTokenTracker, which
        // calls getFBGraph.
        @Override
        public void onFaceBookLogin(String nextUrl) {
            mNextUrl = nextUrl;
            mFacebookLoginBtn.performClick();

            Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40, "login");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "facebook login");
            Track.getSingleton().sendFireBaseEvent("login", bundle);
        }

        @Override
        public void onCallBackToCart(String email, String pwd) {

        }

        @Override
        public void onOpenUrl(String url) {

        }

        @Override
        public void onEditShippingAddress(String orderId, String shipExtra, String preforderId) {

        }

        @Override
        public void onEidtBillingAddress(String orderId, String preorderId) {

        }

        @Override
        public void setCheckoutSessionKey(String checkoutSessionKey) {

        }

        @Override
        public void close() {

        }

        @Override
        public void onOrderDetailWriteReview(String order_id, String product_id, String size_id, String sizePrice, String color_id, String colorPrice) {

        }

        @Override
        public void onOrderDetailWritePackageReview(String order_id, String order_pre_id, String pack_id, String final_id, String product_id, String group_id, String package_price, String order_after_id) {

        }

        @Override
        public void onOrderDetailProductClicked(String product_id) {

        }

        @Override
        public void openBrowser() {

        }

        // Only the "ci-country" key has an effect: it switches the app country without a language
        // id.
        @Override
        public void updateCookie(String key, String value) {
            if ("ci-country".equals(key)) {
                AppUtil.changeAppCountry(getApplicationContext(), value, null, false);
            }
        }

        @Override
        public void report_ga_checkout(String identification, int checkoutSteps, boolean orignal, String orderId, String preOrderId, long price, long totals) {

        }

        @Override
        public void onPaymentSuccessV2(String orderId, String paymentMethod, String transactionId) {

        }

        @Override
        public void onGroupBuyingShare(String shareTo, String message, String rating) {

        }
    };

    /**
     * The bridge callbacks are attached before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);
        super.onCreate(savedInstanceState);
        mGoogleSignInBtn = new SignInButton(this);
        // Requests an ID token for the server client id, plus the email. handleSignInResult sends
        // both to the backend.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        WeakReference<BaseLoginRegisterWebActivity> context = new WeakReference<>(this);
        mFacebookLoginBtn = new LoginButton(context.get());
        mFacebookLoginBtn.setReadPermissions("email");
        mCallbackManager = CallbackManager.Factory.create();
        // Any change to a non-null Facebook token starts a Graph "me" request. onDestroy stops
        // this tracker.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                if (currentAccessToken != null) {
                    getFBGraph(currentAccessToken);
                }
            }
        };

        fromType = getIntent().getStringExtra(LOGIN_REGISTER_FROMTYPE);

        // Order extras are read only for order-detail callers, and the ticket id only for
        // ticket-detail callers.
        if (FROMORDERDETAIL.equals(fromType)) {
            mOrderId = getIntent().getStringExtra(ORDER_ID);
            mPreOrderId = getIntent().getStringExtra(UN_PREORDER_ID);
            mEndString = getIntent().getStringExtra(END_STRING);
        }

        else if (FROMTICKETDETAIL.equalsIgnoreCase(fromType)) {
            mTicketId = getIntent().getStringExtra("ticket_id");
        }

        // If the layout has no back view, findViewById returns null and setOnClickListener throws.
        // The catch then closes the activity.
        try {
            View backBtn = findViewById(R.id.back);
            backBtn.setOnClickListener(this);
        }
        catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        mShowCategoryPreference = false;
        // Only a category-coupon caller starts with this flag false, which makes getRewards also
        // send the new-user request and wait for its answer.
        mIsNewUserRequestComplete = !FROM_CATEGORY_COUPON.equalsIgnoreCase(fromType);
    }

    /**
     * Shows a cancellable progress dialog and blocks the Facebook button while the Graph request
     * runs. Each early exit hides the dialog and re-enables the button, so the user can try again.
     */
    private void getFBGraph(final AccessToken currentAccessToken) {
        showProgressBar();
        progressDialog.setCancelable(true);
        // Cancelling the dialog drops pending requests and clicks the Facebook button again to
        // restart its login.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                HttpManager.getInstance().cancelAll(BaseLoginRegisterWebActivity.this);
                mFacebookLoginBtn.setClickable(true);
                mFacebookLoginBtn.performClick();
            }
        });
        mFacebookLoginBtn.setClickable(false);
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null Graph object means no user data arrived, so the attempt ends
                        // here.
                        if (object == null) {
                            hideProgressBar();
                            if (mFacebookLoginBtn != null) {
                                mFacebookLoginBtn.setClickable(true);
                            }
                            return;
                        }
                        // The current SDK token is saved for the binding request, and for a resend
                        // after the email-completion screen.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            mFacebookToken = AccessToken.getCurrentAccessToken().getToken();
                        } else {
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }
                        try {
                            mEmailText = object.optString("email");
                            identifier = object.optString("id");
                        }
                        catch (Exception e) {}

                        // Without a Facebook id the binding cannot go ahead, so an error toast is
                        // shown instead.
                        if (TextUtils.isEmpty(identifier)) {
                            Toast.makeText(BaseLoginRegisterWebActivity.this, getResources().getString(R.string.facebookEmailError), Toast.LENGTH_LONG).show();
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }
                        FacebookBindingZeusRequest request = new FacebookBindingZeusRequest(BaseLoginRegisterWebActivity.this);
                        // The token is checked again just before sending, since the user may have
                        // logged out of the SDK while the request was running.
                        if (AccessToken.getCurrentAccessToken() == null) {
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }
                        // The reply arrives as TYPE_UESR_SOCIAL_FACEBOOK_LOGIN in onSuccess or
                        // onFailure.
                        request.send(mFacebookToken, mEmailText, identifier);
                    }
                }
        );

        Bundle parameters = new Bundle();
        // Only the id and email fields are requested, and the callback reads just those two.
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onDestroy() {
        mAccessTokenTracker.stopTracking();
        super.onDestroy();
    }

    /**
     * These static helpers let outside code run the private Facebook Graph, Google sign-in and
     * post-login steps on a given instance.
     */
    public static void callGetFBGraph(BaseLoginRegisterWebActivity baseLoginRegisterWebActivity, AccessToken currentAccessToken) {
        baseLoginRegisterWebActivity.getFBGraph(currentAccessToken);
    }

    public static void callSignInWithGoogle(BaseLoginRegisterWebActivity baseLoginRegisterWebActivity) {
        baseLoginRegisterWebActivity.signInWithGoogle();
    }

    public static void callPostLoginTodo(BaseLoginRegisterWebActivity baseLoginRegisterWebActivity, RequestType requestType, String sessionKey) {
        baseLoginRegisterWebActivity.postLoginTodo(requestType, sessionKey);
    }

    /**
     * A cancel from the email-completion screen clears identifier and logs out of Facebook. Any
     * other cancel, or any result that is not OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED ) {
            if (requestCode == FROM_TYPE_COMPELETEMAIL_SUCCESS) {
                if (!TextUtils.isEmpty(identifier) ) {
                    identifier = null;
                    LoginManager.getInstance().logOut();
                }
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // After the user supplies an email, it is read from the "pref_facebook_email" preference
        // and the Facebook binding is sent again.
        if (FROM_TYPE_COMPELETEMAIL_SUCCESS == requestCode) {
            mEmailText = FileUtil.loadString("pref_facebook_email");
            new FacebookBindingZeusRequest(this).send(mFacebookToken, mEmailText, identifier);
            return;
        } else if (requestCode == FROM_TYPE_EMAILREGIST_SUCCESS || requestCode == FROM_TYPE_EMAILSIGNIN_SUCCESS) {
            HashMap eventValues = new HashMap();
            eventValues.put("login_method", "email");
            AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValues);
            return;
        } else if (requestCode == GOOGLE_BIND) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        // Results that were not consumed above, including the Facebook SDK login, go to the
        // callback manager.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mirrors the back control for the first back press, ignoring key repeats. It returns false
     * whether or not the key was back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            HttpManager.getInstance().cancelAll(this);
            if (webView.canGoBack()) {
                webView.goBack();
            }
            else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            }
        }
        return false;
    }

    /**
     * Clears the WebView cookie jar and rebuilds it from saved preferences, so the page sees the
     * app's current locale, session and client identity.
     */
    @Override
    public void syncCookies2(Context context, String url) {

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");

        String domain = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        LogUtils.d("domain = " + domain);

        // All existing cookies are removed first, including those set by pages loaded earlier.
        cookieManager.removeAllCookie();

        // locale, session and client cookies
        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + country + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci_sid=" + sid + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-client=android;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + domain + ";path=/;Secure;SameSite=None");

        // app credentials, session key and email
        cookieManager.setCookie(url, "app_key=APP_KEY_PLACEHOLDER;domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=APP_SECRET_PLACEHOLDER;domain=" + domain + ";path=/;Secure;SameSite=None");
        // The session key comes from AppUtil.handleSessionKey in read mode (0), and the email from
        // the saved preferences.
        cookieManager.setCookie(url, "sessionKey=" + sessionKey + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-email=" + email + ";domain=" + domain + ";path=/;Secure;SameSite=None");

        String versionData = AppUtil.getVersionEncode();
        // ex_args is set only when the encoded version string is non-empty.
        if (!TextUtils.isEmpty(versionData)) {
            cookieManager.setCookie(url, "ex_args=" + versionData + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        }

        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV() + ";domain=" + domain + ";path=/;Secure;SameSite=None");

        // Copies the first "__cust" cookie from the HTTP client whose domain is contained in the
        // API host string. It is set without a domain attribute.
        List<HttpCookie> cookieList = HttpManager.getInstance().getCookies();
        String host = MatchInterfaceFactory.getMatchInterface().getApiHost();
        if (cookieList != null && cookieList.size() > 0) {
            for (HttpCookie cookie : cookieList) {
                String cookiesname = cookie.getName();
                if (cookiesname.equals("__cust") && host.contains(cookie.getDomain())) {

                    cookieManager.setCookie(url, "__cust=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                    break;
                }
            }
        }

        // Every cookie from JupiterLogUtil whose name starts with "jupiter_" is copied across.
        ArrayList<HttpCookie> cookieArrayList = new ArrayList<>();
        cookieArrayList.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (cookieArrayList.size() > 0) {
            for (HttpCookie cookie : cookieArrayList) {
                String cookiesname = cookie.getName();
                if (cookiesname.startsWith("jupiter_")) {
                    cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                }
            }
        }
        addUseShippingDecoupleCookie(cookieManager, url);

        // Flushes the cookies set above to storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Cookies are rebuilt before every override check. URLs containing JUPITER_ACCOUNT_FLAG return
     * true, so the WebView does not load them; all other URLs are handled by the superclass.
     */
    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        syncCookies2(this, url);
        if (url.contains(JUPITER_ACCOUNT_FLAG)) {
            return true;
        }

        return super.handleUrlOverride(view, url);

    }

    @Override
    public void onTitleReceived(String title) {
        // Empty titles are ignored, so the previous title stays in place.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Each failure hides the progress dialog first. Register and Google failures show the server
     * message only when it is a String.
     */
    @Override
    public void onFailure(final RequestType requestType, Object object) {
        hideProgressBar();
        switch (requestType) {
            case TYPE_USER_REGISTER:
            case TYPE_USER_REGISTER_TOKEN_GET:
            case TYPE_USER_SOCIAL_GOOGLE_LOGIN:
                if (object != null && object instanceof String) {
                    Toast.makeText(this, (String) object, Toast.LENGTH_SHORT).show();
                }
                break;
            case TYPE_SHOPPINGCART_GET:
                finish();
            // If a valid email is already known, the Facebook error is only shown. Otherwise, a
            // message containing FACEBOOK_NOEMAIL_ERROR opens the email-completion screen, and any
            // other message is shown.
            case TYPE_UESR_SOCIAL_FACEBOOK_LOGIN:
                String result = (String) object;
                if (!TextUtils.isEmpty(result)) {
                    if (!TextUtils.isEmpty(mEmailText) && AppUtil.isEmail(mEmailText)) {
                        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                    }
                    else {
                        if (result.contains(FACEBOOK_NOEMAIL_ERROR)) {
                            Intent intent = new Intent(this, FaceBookLoginWithEmailActivity.class);
                            startActivityForResult(intent, FROM_TYPE_COMPELETEMAIL_SUCCESS);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                        else {
                            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        }

                    }
                }
                break;
            // Profile-stage failures do not stop the chain: each one starts the rewards stage
            // directly. Several such failures can therefore send reward requests more than once.
            case TYPE_USER_PROFILE_GET:
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_IMG_GET:
            case TYPE_PROFILE_RECOMMEND_GET:
                Rewards.getInstance().setCheckRewardStatus();
                getRewards();
                AppUtil.sendLoginIntent();
                break;
            // A failed rewards or new-user request counts as complete, just as a success does, so
            // login can still finish.
            case TYPE_USER_REWARD_CREDITS:
                mIsRewardsRequestComplete = true;
                if (mIsNewUserRequestComplete) {
                    onSignInRegisterComplete();
                }
                break;
            case TYPE_NEW_HOME_NEW_USER_GET:

                mIsNewUserRequestComplete = true;
                if (mIsRewardsRequestComplete) {
                    onSignInRegisterComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Steps the login chain forward according to which request answered. The login branches lead
     * to loadUserProfileData, and the later branches set the completion flags.
     */
    @Override
    public void onSuccess(RequestType requestType, Object object) {
        switch (requestType) {
            case TYPE_USER_REGISTER:
                // The register response only triggers the profile load; the session key is logged
                // as present or absent.
                String sessionKey = (String) object;
                mLogger.v("onSuccess sessionkey received: " + !TextUtils.isEmpty(sessionKey));


                loadUserProfileData();

                break;

            case TYPE_USER_REGISTER_TOKEN_GET:
                String token = (String) object;
                mLogger.v("onSuccess regist token received: " + !TextUtils.isEmpty(token));

                break;
            case TYPE_USER_IS_EXISTS:
                // A true value means the email is already registered, and a toast says so.
                boolean bEmailExist = (Boolean) object;
                if (bEmailExist) {
                    Toast.makeText(this, mContext.getString(R.string.Anaccountalreadyexistsforthisemailaddress), Toast.LENGTH_LONG).show();
                }
                break;
            case TYPE_USER_LOGIN:
                mLogger.d("login onSuccess email:" + mEmailText);
                // With neither email nor password there is nothing to save, so the chain stops
                // after hiding the progress dialog.
                if (TextUtils.isEmpty(mPasswordText) && TextUtils.isEmpty(mEmailText)) {
                    hideProgressBar();
                }
                else {
                    FileUtil.saveString(this, "pref_passwd", "LOCAL");
                    FileUtil.saveString(this, "pref_email", mEmailText);
                    mLoginProvider = LOCAL_ROVIDER;
                    loadUserProfileData();
                }
                break;
            case TYPE_USER_SOCIAL_GOOGLE_LOGIN:
                mLogger.d("google bind onSuccess" + " email:" + mEmailText);
                GoogleSigninModel mGoogleModel = (GoogleSigninModel) object;
                // Needs both email and Google id. A coupon_status of "4" sets mHasNewCoupon. The
                // password marker is cleared, since there is no local password for this login.
                if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(identifier)) {
                    if (mGoogleModel != null) {
                        if (!TextUtils.isEmpty(mGoogleModel.coupon_status) && "4".equals(mGoogleModel.coupon_status)) {
                            mHasNewCoupon = true;
                        }
                        mIsNewAppCustomer = mGoogleModel.mIsNewAppCustomer;
                    }

                    FileUtil.saveString(this, "pref_email", mEmailText);
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = GOOGLE_POVIDER;

                    HashMap eventValues = new HashMap();
                    eventValues.put("login_method", "Google");
                    AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValues);
                    loadUserProfileData();
                }
                else {
                    hideProgressBar();
                }

                break;
            case TYPE_UESR_SOCIAL_FACEBOOK_LOGIN:
                // The model's email, when a model is present, replaces the one taken from the
                // Graph request.
                FaceBookModel mFaceBookModel = (FaceBookModel) object;
                if (mFaceBookModel != null) {
                    mLogger.d("facebook bind onSuccess" + " email:" + mFaceBookModel.email);
                    mEmailText = mFaceBookModel.email;
                    mIsNewAppCustomer = mFaceBookModel.mIsNewAppCustomer;
                }
                if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(identifier)) {
                    if (mFaceBookModel != null) {
                        if (!TextUtils.isEmpty(mFaceBookModel.coupon_status) && "4".equals(mFaceBookModel.coupon_status)) {
                            mHasNewCoupon = true;
                        }
                    }
                    FileUtil.saveString(this, "pref_email", mEmailText);
                    FileUtil.saveString(this, "pref_facebook", identifier);
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = FACEBOOK_ROVIDER;

                    HashMap eventValues = new HashMap();
                    eventValues.put("login_method", "Facebook");
                    AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValues);
                    loadUserProfileData();
                }
                else {
                    hideProgressBar();
                    Intent intent = new Intent(this, FaceBookLoginWithEmailActivity.class);
                    startActivityForResult(intent, FROM_TYPE_COMPELETEMAIL_SUCCESS);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

                break;

            case TYPE_USER_SOCIAL_LOGIN:
                mLogger.d("facebook bind onSuccess" + " email:" + mEmailText);
                // Reached through postLoginTodo from the bridge's Facebook success. It saves the
                // same preferences as the Facebook binding branch.
                if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(identifier)) {
                    FileUtil.saveString(this, "pref_email", mEmailText);
                    FileUtil.saveString(this, "pref_facebook", identifier);
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = FACEBOOK_ROVIDER;

                    loadUserProfileData();
                }
                else {
                    hideProgressBar();
                }

                break;
            case TYPE_PROFILE_RECOMMEND_GET:
                // This is one of three gates. For example, if the image and nickname answers
                // arrive first, this recommend answer is the one that sets off rewards.
                mIsUserRecommendComplete = true;
                if(mIsProfileImgComplete && mIsUserNameComplete) {
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            case TYPE_USER_REWARD_CREDITS:
                RewardData data = (RewardData)object;
                // Expired rewards are filtered only when the list is non-empty.
                if (!data.rewardList.isEmpty()) {
                    Rewards.getInstance().filterReadExpiredRewards(data.rewardList);
                }
                mIsRewardsRequestComplete = true;
                if (mIsNewUserRequestComplete) {
                    onSignInRegisterComplete();
                }
                break;
            case TYPE_NEW_HOME_NEW_USER_GET:
                // The flag is reset before parsing, so a response that is not a HomeNewUserModel
                // leaves the user marked as not new.
                mIsNewUser = false;
                if (object instanceof HomeNewUserModel) {
                    HomeNewUserModel mModel = (HomeNewUserModel) object;
                    if (mModel.newUser == 1) {
                        mIsNewUser = true;
                    }
                }
                mIsNewUserRequestComplete = true;
                if (mIsRewardsRequestComplete) {
                    onSignInRegisterComplete();
                }
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                mIsUserNameComplete = true;
                if(mIsProfileImgComplete && mIsUserRecommendComplete) {
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            case TYPE_PROFILE_IMG_GET:
                mIsProfileImgComplete = true;
                if(mIsUserNameComplete && mIsUserRecommendComplete) {
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            case TYPE_SHOPPINGCART_GET:
                 if (object != null && object instanceof ShoppingCartListBean) {
                     int count = ShoppingCartUtil.getCartCount();
                     Intent intent;
                    // When the server cart holds more items than the local count (for example 5
                    // against 3), the user is sent to merge the carts. If the root activity is on
                    // page 3 it is reused; otherwise ShoppingCartActivity opens.
                    if (((ShoppingCartListBean) object).total_results > count) {
                        if (RootActivity.mCurrentPage == 3) {
                            intent = new Intent(this, RootActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("on_new_intent", "combine_root_cart");
                        }
                        else {
                            intent = new Intent(this, ShoppingCartActivity.class);
                            intent.putExtra("combine_cart", true);
                        }
                    }
                    else {
                        // If the carts match, checkout opens. The "feature_ab_jupiter_checkout"
                        // preference, true by default, picks the web checkout over
                        // ZeusPlaceOrderActivity.
                        if (FileUtil.loadBoolean("feature_ab_jupiter_checkout", true)) {
                            intent = new Intent(this, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", true);
                            intent.putExtra("unique_preorder_id", ShoppingCartUtil.getPreorderId());
                        } else {
                            intent = new Intent(this, ZeusPlaceOrderActivity.class);
                            intent.putExtra("fromType", false);
                            intent.putExtra("unique_preorder_id", ShoppingCartUtil.getPreorderId());
                        }
                    }

                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                // Finishes whether or not the response was usable, which ends the CHECKOUT path
                // that finishActivity left open.
                finish();
                break;
            case TYPE_ZEUS_CARTSTORE_GET:
                // Same routing as TYPE_SHOPPINGCART_GET, but for a partial-checkout cart bean.
                if (object != null && object instanceof PartialCheckoutShoppingCartListBean) {
                    int count = ShoppingCartUtil.getCartCount();
                    Intent intent;
                    if (((PartialCheckoutShoppingCartListBean) object).total_results > count) {
                        if (RootActivity.mCurrentPage == 3) {
                            intent = new Intent(this, RootActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("on_new_intent", "combine_root_cart");
                        }
                        else {
                            intent = new Intent(this, ShoppingCartActivity.class);
                            intent.putExtra("combine_cart", true);
                        }
                    }
                    else {
                        if (FileUtil.loadBoolean("feature_ab_jupiter_checkout", true)) {
                            intent = new Intent(this, JupiterWebCheckoutActivity.class);
                            intent.putExtra("fromType", true);
                            intent.putExtra("unique_preorder_id", ShoppingCartUtil.getPreorderId());
                        } else {
                            intent = new Intent(this, ZeusPlaceOrderActivity.class);
                            intent.putExtra("fromType", false);
                            intent.putExtra("unique_preorder_id", ShoppingCartUtil.getPreorderId());
                        }
                    }

                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                finish();
                break;
            case TYPE_USER_PROFILE_GET:
                // The profile response fans out into the image and nickname requests. When the
                // personalise-recommend preference is off, its flag is marked complete right away,
                // so only two answers are needed.
                getUserProfileHeaderImg("LOCAL");
                getNickNameAndDefaultName();
                if (FileUtil.loadBoolean("feature_ab_personalize_recommend", true)) {
                    loadUserRecommendProfileData();
                }
                else {
                    mIsUserRecommendComplete = true;
                }
                break;
            default:
                break;
        }
    }

    private void loadUserRecommendProfileData() {
        new LoadUserRecommendProfile(this).post();
    }
}
