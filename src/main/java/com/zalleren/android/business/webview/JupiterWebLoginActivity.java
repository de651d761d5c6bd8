/*
 * Runs the sign-in screen as a web page and finishes the app-side login once the page reports one.
 * Before the page loads, syncCookies copies the stored language, currency, country, session and
 * email values and an API-host "__cust" cookie into the WebView cookie jar. The page calls back
 * through mInterface, either with a finished local login or asking for Facebook login, which this
 * class runs through the Facebook SDK before loading the site's Facebook sign-in URL.
 * postLoginTodo then stores the session key and starts a request chain: profile, then three
 * parallel lookups joined by flags, then reward credits. The activity finishes once the
 * reward-credits request succeeds or fails.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnedor.litbcore.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.widget.LoginButton;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.RewardData;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.reward.RewardCreditsRequest;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.LoadUserRecommendProfile;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.Rewards;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONObject;

public class JupiterWebLoginActivity
        extends WebViewCookiesBaseActivity
{

    public static final ILogger logger = LoggerFactory
            .getLogger("JupiterWebLoginActivity");

    /**
     * Values for mLoginProvider; the chosen one is passed to GetUserProfileImage so the profile
     * image request knows which account type signed in.
     */
    public static String LOCAL_ROVIDER = "LOCAL";
    public static String FACEBOOK_ROVIDER = "FACEBOOK";

    /**
     * FROMTYPE is the intent-extra key; the other strings are values callers may put under it. In
     * this class only FROMORDERDETAIL changes behaviour, and fromType is passed on to the register
     * screen.
     */
    public static final String FROMPRODUCT = "product_detail";
    public static final String CHECKOUT = "checkout";
    public static final String FROMPRODUCTDETAIL = "fromProductDetail";
    public static final String FROMJUPTERWEB = "fromJupiterWeb";
    public static final String FROMQASUBMIT = "fromQaSubmit";
    public static final String FROMPADDRESS = "fromAddress";
    public static final String FROMCREDIT = "fromCredit";
    public static final String FROMTYPE = "fromtype";
    public static final String FROMPRODUCTQALIST = "fromQaList";
    public static final String FROMMYQAS = "fromMyQas";
    public static final String FROMREVIEWS = "fromReviews";
    public static final String FROMMYREVIEWS = "fromMyReviews";
    public static final String FROMREWARDS = "fromRewards";
    public static final String FROMTICKETS = "fromTickets";
    public static final String FROMCHOOSECOLECTIONS = "fromChooseSelections";
    public static final String FROMEMAILSUBSCRIPTION = "fromemailsubscription";
    public static final String FROMORDERDETAIL = "fromOrderDetail";
    public static final String FROMROOTORDERS = "fromRootOrders";
    public static final String FROMORDERS = "fromOrders";
    public static final String FROMHOME = "homefragment";
    public static final String FROMMYACCOUNT = "fromMyAccount";

    /**
     * Request code for the register screen; a RESULT_OK reply with this code closes the login
     * screen as a successful login.
     */
    public static final int FROM_TYPE_REGISTER_SUCCESS = 10086;

    /**
     * Filled either by the web page's login callbacks or by the Facebook Graph reply, then read in
     * onSuccess to decide what to save to preferences.
     */
    public String email = null;
    public String facebookId = null;
    public String verified = null;
    public String password;
    public AccessToken accessToken = null;
    public TextView mTitle = null;
    public TextView mSignInIntroText = null;
    /**
     * Starts as LOCAL and is switched in onSuccess before the profile request chain begins, so the
     * later image request uses the provider that actually logged in.
     */
    public String mLoginProvider = LOCAL_ROVIDER;

    public String fromType;
    public String orderId;
    public String unPreorderId;

    public LoginButton mFBLoginButton;
    public CallbackManager mCallbackManager;
    public AccessTokenTracker mAccessTokenTracker;
    public ScrollView mScrollVIew;

    /**
     * Join flags for the three requests started after the profile loads; the rewards step runs
     * only once all three are true.
     */
    public boolean mIsProfileImgComplete = false;
    public boolean mIsUserNameComplete = false;
    public boolean mIsUserRecommendComplete = false;

    /**
     * Writes each cookie with the cookie-host domain, path "/", Secure and SameSite=None so the
     * page and its subdomains see them over HTTPS. Values come from stored preferences, so a
     * missing preference is written as whatever FileUtil.loadString returns for it.
     */
    @Override
    public void syncCookies(final Context context, final String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String country = FileUtil.loadString("pref_country");
        // Mode 0 with a null key reads the stored session key; postLoginTodo uses mode 1 to store
        // a new one.
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");
        String domain = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        LogUtils.d("domain = " + domain);
        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, new StringBuilder()
                              .append("ci-currency=")
                              .append(currency)
                              .append(";domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, new StringBuilder()
                              .append("ci-country=")
                              .append(country)
                              .append(";domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, new StringBuilder()
                              .append("ci_sid=")
                              .append(sid)
                              .append(";domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, "ci-client=android;"
                + "domain=" + domain + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;"
                + "domain=" + domain + ";path=/;Secure;SameSite=None");

        cookieManager.setCookie(url, new StringBuilder()
                              .append("app_key=YOUR_APP_KEY;")
                              .append("domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, new StringBuilder()
                              .append("app_secret")
                              .append("=")
                              .append("YOUR_APP_SECRET")
                              .append(";")
                              .append("domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, new StringBuilder()
                              .append("sessionKey=")
                              .append(sessionKey)
                              .append(";domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());
        cookieManager.setCookie(url, new StringBuilder()
                              .append("ci-email=")
                              .append(email)
                              .append(";domain=")
                              .append(domain)
                              .append(";path=/;Secure;SameSite=None")
                              .toString());

        // ex_args is only written when the encoded version string is non-empty, so an empty value
        // never replaces an existing cookie.
        String exArgs = AppUtil.getVersionEncode();
        if (!TextUtils.isEmpty(exArgs)) {
            cookieManager.setCookie(url, new StringBuilder()
                                    .append("ex_args=")
                                    .append(exArgs)
                                    .append(";domain=")
                                    .append(domain)
                                    .append(";path=/;Secure;SameSite=None")
                                    .toString());
        }

        // getCookieMSRV supplies the whole name=value pair, so only the domain and flags are
        // appended here.
        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV()
                + ";domain=" + domain
                + ";path=/;Secure;SameSite=None");

        // Carries the HTTP client's "__cust" cookie over to the WebView so the page shares the
        // client's session. Only the first cookie named "__cust" whose domain is contained in the
        // API host string is copied; e.g. domain "api.x.com" inside API host "api.x.com" matches.
        // With no domain attribute it is scoped to the host of url.
        List<HttpCookie> mCookies = HttpManager.getInstance().getCookies();
        String apiHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        if (null != mCookies && mCookies.size() > 0) {
            // copy the first "__cust" cookie that belongs to the api host
            for (HttpCookie mCookie : mCookies) {
                if (mCookie.getName().equals("__cust") && apiHost.contains(mCookie.getDomain())) {
                    String cust = "__cust=" + mCookie.getValue()
                            + ";path=/;Secure;SameSite=None";
                    cookieManager.setCookie(url, cust);
                    break;
                }
            }
        }

        // Added after the fixed cookies and before sync, so it is flushed together with them.
        addUseShippingDecoupleCookie(cookieManager, url);

        // Flushes the cookies set above so the page request carries them.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onCookieSyncDone() {}

    /**
     * Uses the login-specific layout, which holds the back and register views wired in onCreate.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.jupiter_login_layout);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        String url = "https://"
                + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                + "/" + FileUtil.loadString("pref_language") + "/signin?part=1";
        getIntent().putExtra("url", url);
        String title = getResources().getString(R.string.SignIn);
        getIntent().putExtra("title", title);

        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);
        super.onCreate(savedInstanceState);

        fromType = getIntent().getStringExtra(FROMTYPE);

        // Order ids are read only when the screen was opened from order detail; otherwise both
        // stay null.
        if (FROMORDERDETAIL.equals(fromType)) {
            orderId = getIntent().getStringExtra("order_id");
            unPreorderId = getIntent().getStringExtra("unique_preorder_id");
        }
        // The callback manager receives Facebook login results forwarded from onActivityResult.
        mCallbackManager = CallbackManager.Factory.create();

        // The login button is created in code and never shown; the page's Facebook request
        // triggers it with performClick, and it asks only for the email permission.
        mFBLoginButton = new LoginButton(this);
        mFBLoginButton.setReadPermissions("email");
        // Any change of the current Facebook token, such as a completed login, leads straight to a
        // Graph lookup of the user's id, email and verified flag. The tracker is stopped in
        // onDestroy.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                accessToken = AccessToken.getCurrentAccessToken();
                getFBGraph(accessToken);
            }
        };
        findViewById(R.id.back).setOnClickListener(this);
        // The register entry is hidden here yet keeps its click listener, so onClick still handles
        // it if it is made visible.
        findViewById(R.id.buycar).setVisibility(View.GONE);
        findViewById(R.id.buycar).setOnClickListener(this);
    }


    /**
     * Calls the parent first so it can handle shared views such as back, then opens the register
     * screen with the same fromType and waits for its result under FROM_TYPE_REGISTER_SUCCESS.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buycar://注册
                Intent intent = new Intent(this, JupiterRegistWebViewAcivity.class);
                intent.putExtra(FROMTYPE, fromType);
                startActivityForResult(intent,
                        FROM_TYPE_REGISTER_SUCCESS);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the token tracker created in onCreate so it no longer fires after the activity is
        // gone.
        mAccessTokenTracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Callback object passed to the JavaScript bridge in onCreate. Only the login callbacks and
     * updateCookie act; every other method is empty, so those page events have no effect on this
     * screen.
     */
    public LitbJavaScriptInterface.JavaScriptInterface mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {

        @Override
        public void onFaceBookLogin(String sessionKey) {
            // Starts the SDK login flow; the result comes back through onActivityResult and the
            // token tracker.
            mFBLoginButton.performClick();
        }

        @Override
        public void onGoogleLogin(String sessionKey) {
        }

        @Override
        public void onFaceBookLoginSuccess(String email, String
                facebookId, String sessionKey) {
            // Stores the identity before postLoginTodo, because onSuccess checks that both email
            // and facebookId are non-empty before saving them.
            JupiterWebLoginActivity.this.email = email;
            JupiterWebLoginActivity.this.facebookId = facebookId;
            postLoginTodo(RequestType.TYPE_USER_SOCIAL_LOGIN, sessionKey);
        }

        // Switches the app country only when the page sends both a country and a language; the
        // shipping-decouple flag is not used. Login tracking events are sent after the login
        // handling starts.
        @Override
        public void onLocalLogin(String email, String password, String sessionKey, String country, String language, boolean enableShippingDecouple) {
            JupiterWebLoginActivity.this.email = email;
            JupiterWebLoginActivity.this.password = password;
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language)) {
                AppUtil.changeAppCountry(JupiterWebLoginActivity.this, country, language);
            }
            postLoginTodo(RequestType.TYPE_USER_LOGIN, sessionKey);
            Track.getSingleton().GAEventTrack(40, "firebase_all",
                    "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40,
                    "login");

            Bundle params = new Bundle();
            params.putString("sign_up_method", "local login");
            Track.getSingleton().sendFireBaseEvent("login", params);
        }

        // Same handling as onLocalLogin; deviceId and enableShippingDecouple are accepted but not
        // used.
        @Override
        public void onLocalLoginV2(String email, String password, String sessionKey, String country, String language, String deviceId, boolean enableShippingDecouple) {
            JupiterWebLoginActivity.this.email = email;
            JupiterWebLoginActivity.this.password = password;
            if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(language)) {
                AppUtil.changeAppCountry(JupiterWebLoginActivity.this, country, language);
            }
            postLoginTodo(RequestType.TYPE_USER_LOGIN, sessionKey);
            Track.getSingleton().GAEventTrack(40, "firebase_all",
                    "login", "login", "", null);
            Track.getSingleton().GAScreenTrack(40,
                    "login");

            Bundle params = new Bundle();
            params.putString("sign_up_method", "local login");
            Track.getSingleton().sendFireBaseEvent("login", params);
        }

        @Override
        public void close() {

        }

        @Override
        public void openBrowser() {

        }

        @Override
        public void onCallBackToCart(String color, String size) {

        }

        @Override
        public void onOrderDetailProductClicked(String productId) {

        }

        @Override
        public void onEditShippingAddress(String order_id, String address_status, String address_id) {

        }

        @Override
        public void onEidtBillingAddress(String order_id, String address_id) {

        }

        @Override
        public void onPlaceOrder(String pre_order_id, String order_id) {

        }

        @Override
        public void onOrderDetailWriteReview(String review_flag, String product_id, String product_image, String product_name, String product_size, String product_color) {

        }

        @Override
        public void onOrderDetailWritePackageReview(String order_id, String package_id, String return_product_ids, String package_image, String member_count, String package_name, String product_name, String product_size) {

        }

        // Only a "ci-country" update is acted on, changing the app country with no language; other
        // cookie names are ignored.
        @Override
        public void updateCookie(String name, String value) {
            if ("ci-country".equals(name)) {
                AppUtil.changeAppCountry(getApplicationContext(), value, null, false);
            }
        }

        @Override
        public void onPaymentSuccess() {

        }

        @Override
        public void onPaymentSuccessV2(String orderId, String amount, String couponCode) {

        }

        @Override
        public void onEditPreOrder(String preOrderId) {

        }

        @Override
        public void onGroupBuyingShare(String shareTitle, String shareContent,
                                       String shareImage) {

        }

        @Override
        public void goOrderDetail(String orderId) {

        }

        @Override
        public void goOrders() {

        }

        @Override
        public void onGoHome() {

        }

        @Override
        public void onOpenUrl(String url) {

        }

        @Override
        public void setUserInfo(String userInfo) {

        }

        @Override
        public void hasNewCoupons() {

        }

        @Override
        public void setCheckoutSessionKey(String sessionKey) {

        }

        @Override
        public void report_ga_checkout(String productInfoJson, int step, boolean totalCost,String
            paymenType,String checkoption,long total_time,long second_total_time) {

        }
    };

    private String getFBSigninUrl(String accessTokenString, String email,
                                  String fbId,
                                  String fbVerified) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://")
                .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                .append("/")
                .append(FileUtil.loadString("pref_language"))
                .append("/signin/facebook?fb_token=")
                .append(accessTokenString)
                .append("&fb_id=")
                .append(fbId)
                .append("&fb_verified=")
                .append(fbVerified)
                .append("&email=")
                .append(email);
        return sb.toString();
    }

    /**
     * Asks Facebook for the user's id, email and verified fields, then loads the site's Facebook
     * sign-in page in the WebView with them. The button stays unclickable until the reply arrives
     * so a second login cannot start meanwhile.
     */
    private void getFBGraph(final AccessToken accessToken) {
        showProgressBar();
        // Cancelling the progress dialog drops this activity's pending HTTP requests, re-enables
        // the button and restarts the Facebook login.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                HttpManager.getInstance().cancelAll(JupiterWebLoginActivity.this);
                mFBLoginButton.setClickable(true);
                mFBLoginButton.performClick();
            }
        });
        mFBLoginButton.setClickable(false);
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new
                GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject obj, GraphResponse
                            response) {
                        // A null Graph object means no user data came back; the spinner is cleared
                        // and the button re-enabled so the user can try again.
                        if (null == obj) {
                            hideProgressBar();
                            mFBLoginButton.setClickable(true);
                            return;
                        }
                        try {
                            // optString yields an empty string for a missing field, so an account
                            // without an email shows up as an empty email.
                            email = obj.optString("email");
                            facebookId = obj.optString("id");
                            verified = obj.optString("verified");
                        } catch (Exception e) {

                        }
                        // The WebView now loads the Facebook sign-in URL, and the page is expected
                        // to report the result through onFaceBookLoginSuccess. The spinner is
                        // cleared here only when no current token exists.
                        mWebView.loadUrl(getFBSigninUrl(accessToken.getToken(),
                                email, facebookId, verified));
                        if (AccessToken.getCurrentAccessToken() == null) {
                            hideProgressBar();
                            mFBLoginButton.setClickable(true);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,verified");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Every non-OK result is ignored, both the register reply and Facebook login replies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case FROM_TYPE_REGISTER_SUCCESS:
                finishActivity();
                break;
            default:
                // callback sign in
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * 登录后调用
     */
    private void finishActivity() {
        hideProgressBar();
        AppUtil.sendLoginIntent();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 登录完后的成功处理
     */
    private void postLoginTodo(final RequestType type, final String sessionKey) {
        // A null or empty session key does nothing, so a page callback without a key does not
        // count as a login. Otherwise the key is stored before device registration and the
        // favorites upload, then onSuccess is called directly with a null result to start the
        // profile chain.
        if (!TextUtils.isEmpty(sessionKey)) {
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey);
            AppUtil.registerDevice(AppUtil.getAppContext());
            AppUtil.continuousLogin(AppUtil.getAppContext());
            //update local favorites
            LocalFavorites.getInstance().upload();

            onSuccess(type, null);
            logger.v("sessionKey received");
        }
    }

    /**
     * Back first steps back through the WebView history; only with no history does it close the
     * screen and cancel this activity's HTTP requests. Repeated key events from holding the key
     * are ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
                Log.v("keydown", "you have press back key");
                HttpManager.getInstance().cancelAll(JupiterWebLoginActivity.this);
            }
        }
        return result;
    }


    /**
     * Drives the post-login chain: login → profile → image, nickname and optional recommendation
     * in parallel → reward credits → finish.
     */
    @Override
    public void onSuccess(RequestType type, Object obj) {
        switch (type) {
            case TYPE_USER_LOGIN:
                logger.d("login onSuccess email:" + email);
                // The string "LOCAL" is stored under pref_passwd, not the password itself. If the
                // password or email is missing the chain stops here with only the spinner hidden.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(email)) {
                    FileUtil.saveString(this, "pref_passwd", "LOCAL");
                    FileUtil.saveString(this, "pref_email", email);
                    mLoginProvider = LOCAL_ROVIDER;
                    loadUserProfileData();
                } else {
                    hideProgressBar();
                }
                break;
            case TYPE_USER_SOCIAL_LOGIN:
                logger.d("facebook bind onSuccess email:" + email);
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(facebookId)) {
                    FileUtil.saveString(this, "pref_email", email);
                    FileUtil.saveString(this, "pref_facebook", facebookId);
                    // A Facebook login clears the stored pref_passwd value, unlike a local login.
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = FACEBOOK_ROVIDER;
                    loadUserProfileData();
                } else {
                    hideProgressBar();
                }
                break;
            // Starts the parallel lookups. When the personalise-recommend feature is off (it
            // defaults to on), the recommend flag is set at once so the join waits only for the
            // image and nickname.
            case TYPE_USER_PROFILE_GET:
                getUserProfileHeaderImg(mLoginProvider);
                getNickNameAndDefaultName();
                if(FileUtil.loadBoolean("feature_ab_personalize_recommend", true)){
                    loadUserRecommendProfileData();
                } else {
                    mIsUserRecommendComplete = true;
                }
                break;
            // Each of the three cases sets its own flag and continues only if the other two are
            // already set. Example: image done first → wait; nickname done → wait; recommend done
            // → rewards requested and login intent sent.
            case TYPE_PROFILE_IMG_GET:
                mIsProfileImgComplete = true;
                if(mIsUserNameComplete && mIsUserRecommendComplete){
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                mIsUserNameComplete = true;
                if(mIsProfileImgComplete && mIsUserRecommendComplete){
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            case TYPE_USER_REWARD_CREDITS:

                // Expired rewards are filtered only when the list is non-empty; the activity
                // finishes either way.
                RewardData bean = (RewardData) obj;
                if(!bean.rewardList.isEmpty()){
                    Rewards.getInstance().filterReadExpiredRewards(bean.rewardList);
                }
                finishActivity();
                break;
            case TYPE_PROFILE_RECOMMEND_GET:
                mIsUserRecommendComplete = true;
                if(mIsProfileImgComplete && mIsUserNameComplete){
                    Rewards.getInstance().setCheckRewardStatus();
                    getRewards();
                    AppUtil.sendLoginIntent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failed login shows the server's message, if any, and keeps the screen open.
     */
    @Override
    public void onFailure(RequestType type, Object obj) {
        switch (type) {
            case TYPE_USER_LOGIN:
            case TYPE_USER_SOCIAL_LOGIN:
                hideProgressBar();
                String message = (String) obj;
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                break;
            // A failed reward-credits request still finishes the activity, so a reward problem
            // does not block login.
            case TYPE_USER_REWARD_CREDITS:
                finishActivity();
                break;
            // Any failed step after login skips its join flag and goes straight to the rewards
            // request, so each such failure sends its own rewards request and login intent.
            case TYPE_PROFILE_IMG_GET:
                Rewards.getInstance().setCheckRewardStatus();
                getRewards();
                AppUtil.sendLoginIntent();
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_RECOMMEND_GET:
            case TYPE_USER_PROFILE_GET:
                Rewards.getInstance().setCheckRewardStatus();
                getRewards();
                AppUtil.sendLoginIntent();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the user id stored in preferences, read at call time, together with the login provider.
     */
    private void getUserProfileHeaderImg(String Provider) {
        int selUserId = FileUtil.loadInt("pref_user_id");
        new GetUserProfileImage(this)
                .get(Provider, selUserId);
    }

    /**
     * The profile response arrives in onSuccess or onFailure as TYPE_USER_PROFILE_GET.
     */
    private void loadUserProfileData() {
        new UserProfileGetRequest(this).get();
    }

    private void getNickNameAndDefaultName() {
        int selUserId = FileUtil.loadInt("pref_user_id");
        new GetNickNameAndDefaultNameRequest(this).get(selUserId);
    }

    /**
     * Its response, TYPE_USER_REWARD_CREDITS, is the last step of the chain and leads to
     * finishActivity.
     */
    public void getRewards(){
        new RewardCreditsRequest(this).get();
    }

    private void loadUserRecommendProfileData() {
        new LoadUserRecommendProfile(this).post();
    }

}
