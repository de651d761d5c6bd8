/*
 * Hosts a registration web page whose JavaScript bridge can sign a user up locally, with Facebook
 * or with Google, and then finishes the login inside the app. The anonymous bridge built in the
 * constructor either starts a social login or records a local signup and hands its session key on.
 * Social logins end in a bind request, and the outcome is handled in onSuccess and onFailure. Each
 * successful path then loads the user profile, which fans out into a profile-image request and a
 * nickname request, and onRegisterFinished runs once both have answered or when any of the three
 * fails. Fields such as the email, identifier, tokens, coupon status, next URL and the two
 * completion flags carry state between these asynchronous steps, and syncCookies2 writes the
 * session into the WebView cookie store before pages load.
 */
package com.zalleren.android.business.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.FaceBookModel;
import com.zalleren.android.model.GoogleSigninModel;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.FacebookBindingZeusRequest;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.GoogleBingdingZeusRequest;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.activity.FaceBookLoginWithEmailActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JupiterRegiterForCouponWebViewActivity extends WebViewCookiesBaseActivity implements View.OnClickListener {
    public static final ILogger logger = LoggerFactory.getLogger(
            JupiterRegiterForCouponWebViewActivity.class.getSimpleName());

    /**
     * Request code used to open FaceBookLoginWithEmailActivity when a Facebook bind has no usable
     * email; onActivityResult treats its cancel and OK results specially.
     */
    public static final int FROM_TYPE_COMPELETEMAIL_SUCCESS = 10086;
    /**
     * The two codes below are only recognised in onActivityResult, where an OK result for either
     * just sends an email-login analytics event.
     */
    public static final int FROM_TYPE_EMAILREGIST_SUCCESS = 10085;
    public static final int FROM_TYPE_EMAILSIGNIN_SUCCESS = 10084;

    /**
     * Request code passed with the Google sign-in intent; onActivityResult hands results with this
     * code to handleSignInResult.
     */
    public static final int GOOGLE_BIND = 10;
    public static final int GET_GOOGLE_ACCESSTOKEN = 11;

    /**
     * Set by the local signup bridge calls and read in onRegisterFinished, where both must be
     * non-empty before the email is saved; the password itself is only tested for emptiness.
     */
    public String mEmailText;
    public String mPasswordText;
    /**
     * Taken from the Facebook or Google bind response; the value "4" makes onRegisterFinished
     * append it to mNextUrl and show the success message.
     */
    public String mCouponStatus;

    public AccessTokenTracker mAccessTokenTracker;
    public CallbackManager mCallbackManager;
    public String mFacebookToken;
    /**
     * Page to load after a social login, stored by the bridge before the login starts and consumed
     * by onRegisterFinished.
     */
    public String mNextUrl;
    public String mEmail;
    /**
     * Social account id from the Graph response or the Google account; cleared when the user
     * cancels the email-completion screen.
     */
    public String identifier;

    public LoginButton mFacebookLoginBtn;
    public SignInButton mSignInBtn;
    public GoogleSignInClient mGoogleSignInClient;
    public String mGoogleToken;
    /**
     * Set by the profile-image and nickname answers; whichever arrives second triggers
     * onRegisterFinished.
     */
    public boolean mIsProfileImgComplete;
    public boolean mIsUserNameComplete;
    /**
     * Stays 0 unless onLocalLoginV2 receives a numeric point string.
     */
    public int points;
    public String TAG = "GOOGLETOKENERROR";
    public static String FACEBOOK_ROVIDER = "FACEBOOK";
    public static String GOOGLE_POVIDER = "GOOGLE";
    public static String LOCAL_ROVIDER = "LOCAL";
    /**
     * Records which path completed the login, switched from LOCAL only after a successful Facebook
     * or Google bind.
     */
    public String mLoginProvider = LOCAL_ROVIDER;
    /**
     * True only after a successful social bind, so that onRegisterFinished reloads mNextUrl for
     * social logins and not for local signups.
     */
    public boolean mShouldLoadNextPage = false;
    public LitbJavaScriptInterface.JavaScriptInterface mInterface;

    public JupiterRegiterForCouponWebViewActivity()
    {
        mIsProfileImgComplete = false;
        mIsUserNameComplete = false;
        points = 0;
        // Bridge callbacks from the page's JavaScript; onCreate installs this object before the
        // base activity is created. Only the login, local-signup and cookie callbacks act; the
        // others are empty.
        mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {

            @Override
            public void setUserInfo(String userInfo) {
                try {
                    // The string is parsed but nothing from it is kept; malformed JSON is only
                    // printed as a stack trace.
                    new JSONObject(userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void goOrders() {

            }

            @Override
            public void close() {

            }

            @Override
            public void openBrowser() {

            }

            @Override
            public void onCallBackToCart(String cartData, String callback) {

            }

            @Override
            public void onFaceBookLogin(String url)
            {
                // mNextUrl must be stored before the click because the login finishes
                // asynchronously and onRegisterFinished reads it at the very end.
                mNextUrl = url;
                // The button is created in code and never added to a layout; clicking it starts
                // the Facebook SDK login, whose new token reaches getFBGraph through
                // mAccessTokenTracker.
                mFacebookLoginBtn.performClick();
                Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
                Track.getSingleton().GAScreenTrack(40, "login");
                Bundle bundle = new Bundle();
                bundle.putString("sign_up_method", "facebook login");
                Track.getSingleton().sendFireBaseEvent("login", bundle);
            }


            @Override
            public void onFaceBookLoginSuccess(String token, String email, String nextUrl) {

            }

            @Override
            public void onGoogleLogin(String url)
            {
                mNextUrl = url;
                // The sign-in intent started by signInWithGoogle is what produces the GOOGLE_BIND
                // result; mGoogleSignInClient must already exist, so this relies on onCreate
                // having run.
                mSignInBtn.performClick();
                signInWithGoogle();
                Track.getSingleton().GAEventTrack(40, "firebase_all", "login", "login", "", null);
                Track.getSingleton().GAScreenTrack(40, "login");
                Bundle bundle = new Bundle();
                bundle.putString("sign_up_method", "google login");
                Track.getSingleton().sendFireBaseEvent("login", bundle);
            }


            @Override
            public void onGroupBuyingShare(String title, String content, String url) {

            }

            @Override
            public void hasNewCoupons() {

            }

            @Override
            public void onEditPreOrder(String orderData) {

            }

            @Override
            public void onEidtBillingAddress(String addressId, String addressData) {

            }

            @Override
            public void onEditShippingAddress(String addressId, String addressData, String callback) {

            }

            @Override
            public void onLocalLogin(String email, String password, String sessionKey, String countryCode, String countryName, boolean isChecked)
            {
                mEmailText = email;
                mPasswordText = password;
                // The app country is switched only when both the code and the name are present;
                // otherwise the current country is kept.
                if(!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(countryName))
                    AppUtil.changeAppCountry(JupiterRegiterForCouponWebViewActivity.this, countryCode, countryName);
                // Reuses the register success path; postRegistTodo does nothing when sessionKey is
                // empty, so an empty key leaves the page as it is.
                postRegistTodo(RequestType.TYPE_USER_REGISTER, sessionKey);
            }

            @Override
            public void onLocalLoginV2(String email, String password, String sessionKey, String countryCode, String countryName, String pointStr, boolean isChecked)
            {
                mEmailText = email;
                mPasswordText = password;
                if(!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(countryName))
                    AppUtil.changeAppCountry(JupiterRegiterForCouponWebViewActivity.this, countryCode, countryName);
                // Registration is handed on first, so a bad point string cannot stop it; the parse
                // below can only change points.
                postRegistTodo(RequestType.TYPE_USER_REGISTER, sessionKey);
                try {
                    // For example "120" sets points to 120; "12a" fails the numeric check and
                    // keeps the old value, and a number too large for int throws and is caught.
                    if (!TextUtils.isEmpty(pointStr) && AppUtil.isNumric(pointStr)) {
                        points = Integer.valueOf(pointStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onGoHome() {

            }

            @Override
            public void onOpenUrl(String url) {

            }

            @Override
            public void onPaymentSuccess() {

            }

            @Override
            public void onPlaceOrder(String orderId, String payment)
            {

            }

            @Override
            public void onOrderDetailProductClicked(String productId)
            {
            }

            @Override
            public void onOrderDetailWriteReview(String orderId, String productId, String itemId, String productName, String productImage, String attributes)
            {
            }

            @Override
            public void onOrderDetailWritePackageReview(String orderId, String packageId, String productId, String itemId, String productName, String productImage, String attributes, String extra)
            {
            }

            @Override
            public void goOrderDetail(String orderId)
            {
            }


            @Override
            public void updateCookie(String key, String value)
            {
                // Only the ci-country key is acted on, and it changes the app country without a
                // country name; any other key is ignored.
                if("ci-country".equals(key))
                {
                    AppUtil.changeAppCountry(getApplicationContext(), value, null, false);
                    return;
                }
            }

            @Override
            public void report_ga_checkout(String checkoutStep, int step, boolean haveClientCoupon, String option, String value, long revenue, long shipping) {

            }


            @Override
            public void onPaymentSuccessV2(String orderId, String amount, String currency) {

            }

            @Override
            public void setCheckoutSessionKey(String sessionKey) {

            }
        };
    }

    /**
     * Error code searched for inside a Facebook login failure message to tell that the account has
     * no email.
     */
    public static String FACEBOOK_NOEMAIL_ERROR = "1016012";

    /**
     * Reads id and email for a Facebook token and sends the bind request. The progress dialog can
     * be cancelled, which aborts this activity's pending requests and clicks the login button
     * again to restart the login.
     */
    private void getFBGraph(AccessToken token) {
        showProgressBar();
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog) {
                HttpManager.getInstance().cancelAll(JupiterRegiterForCouponWebViewActivity.this);
                mFacebookLoginBtn.setClickable(true);
                mFacebookLoginBtn.performClick();
            }

        });
        // Disabled so a second login cannot start while the Graph call runs; each early return
        // below turns it back on.
        mFacebookLoginBtn.setClickable(false);
        GraphRequest request = GraphRequest.newMeRequest(
                token,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        // A null object means the Graph call gave no user data, so the login is
                        // abandoned quietly.
                        if (null == object){
                            hideProgressBar();
                            if (mFacebookLoginBtn != null) {
                                mFacebookLoginBtn.setClickable(true);
                            }
                            return;
                        }
                        if (AccessToken.getCurrentAccessToken() == null) {
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }
                        // The token is read from the SDK's current token, not from the token
                        // parameter, and it is checked for null just above.
                        mFacebookToken = AccessToken.getCurrentAccessToken().getToken();
                        try {
                            // optString returns an empty string for a missing field, so mEmail may
                            // be empty here; only the identifier is required at this point.
                            mEmail = object.optString("email");
                            identifier = object.optString("id");
                        }catch(Exception e){

                        }

                        // Without an account id no bind is possible, so the user sees the email
                        // error message and may retry.
                        if (TextUtils.isEmpty(identifier)){
                            Toast.makeText(JupiterRegiterForCouponWebViewActivity.this, getResources().getString(R.string.facebookEmailError), Toast.LENGTH_LONG).show();
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }

                        FacebookBindingZeusRequest facebookRequest = new FacebookBindingZeusRequest(JupiterRegiterForCouponWebViewActivity.this);
                        // The current token is checked again just before sending, in case it
                        // became null after the first check.
                        if (AccessToken.getCurrentAccessToken() == null){
                            hideProgressBar();
                            mFacebookLoginBtn.setClickable(true);
                            return;
                        }
                        // The Facebook login cases of onSuccess and onFailure rely on mEmail and
                        // identifier as set here.
                        facebookRequest.send(mFacebookToken, mEmail, identifier);
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void getNickNameAndDefaultName() {
        // The nickname request is keyed by the user id stored under pref_user_id.
        new GetNickNameAndDefaultNameRequest(this).get(FileUtil.loadInt("pref_user_id"));
    }

    private void getUserProfileHeaderImg(String s) {
        // Called only with "LOCAL" from the profile success branch, together with the stored user
        // id.
        new GetUserProfileImage(this).get(s, FileUtil.loadInt("pref_user_id"));
    }

    /**
     * getResult throws ApiException when sign-in failed, so the bind request and the progress bar
     * below happen only for a signed-in account.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask)
    {
        try
        {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The id token is present because onCreate asked for it with requestIdToken; the email
            // is present because requestEmail was set.
            mGoogleToken = account.getIdToken();
            mEmail = account.getEmail();
            identifier = account.getId();
            GoogleBingdingZeusRequest googleRequest = new GoogleBingdingZeusRequest(this);
            googleRequest.send(mGoogleToken, mEmail, identifier);
            showProgressBar();
        }
        catch(ApiException apiexception)
        {
            // A failed sign-in is only logged with its status code; no message is shown and no
            // state changes.
            Log.w(TAG, (new StringBuilder()).append("signInResult:failed code=").append(apiexception.getStatusCode()).toString());
            return;
        }
    }

    private void loadUserProfileData() {
        // Its success fans out into the image and nickname requests that lead to
        // onRegisterFinished.
        new UserProfileGetRequest(this).get();
    }

    private void onRegisterFinished()
    {
        // Both fields are filled only by a local signup, so a plain social login skips this; the
        // stored password value is the marker "LOCAL", not the real password.
        if(!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(mPasswordText))
        {
            logger.v((new StringBuilder()).append("onSuccess email:").append(mEmailText).toString());
            FileUtil.saveString(this, "pref_email", mEmailText);
            FileUtil.saveString(this, "pref_passwd", "LOCAL");
        }
        hideProgressBar();
        // Sent before any page reload, for every finished registration.
        AppUtil.sendLoginIntent();
        if(mShouldLoadNextPage)
        {
            // Example: with mNextUrl "/coupons/list" and status "4" the result is
            // "/coupons/list?conpon_status=4", and with "/coupons/list?a=1" it is
            // "/coupons/list?a=1&conpon_status=4".
            StringBuilder builder = new StringBuilder(mNextUrl);
            if(!TextUtils.isEmpty(mCouponStatus) && "4".equals(mCouponStatus))
            {
                ToastUtil.showMessage(this, R.string.successful_receipt_of_coupon, Toast.LENGTH_LONG);
                if(mNextUrl.contains("?"))
                    builder.append("&");
                else
                    builder.append("?");
                builder.append((new StringBuilder()).append("conpon_status=").append(mCouponStatus).toString());
            } else
            {
                // Any other status, including null, shows the new-users-only message and loads
                // mNextUrl unchanged.
                ToastUtil.showMessage(this, R.string.coupon_only_for_new, Toast.LENGTH_LONG);
            }
            // Cookies are written before loading so the new session key and email reach the page
            // with the request.
            syncCookies2(this, builder.toString());
            webView.loadUrl(builder.toString());
            // Reset so a later profile completion does not reload the page again.
            mShouldLoadNextPage = false;
        }
    }

    /**
     * Stores the session key, registers the device, uploads local favourites and then feeds
     * onSuccess a register result with a null response, which loads the profile. With an empty key
     * nothing at all happens.
     */
    private void postRegistTodo(RequestType requestType, String sessionKey) {
        if (!TextUtils.isEmpty(sessionKey)) {
            // Called here with 1 and the new key to save it; syncCookies2 reads it back by calling
            // with 0 and null.
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey);
            AppUtil.registerDevice(AppUtil.getAppContext());
            LocalFavorites.getInstance().upload();
            onSuccess(requestType, null);
            logger.v("sessionKey saved");
            Track.getSingleton().GAEventTrack(40, "firebase_all", "sign_up", "sign_up", "", null);
            Track.getSingleton().GAScreenTrack(40, "sign_up");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "local register");
            Track.getSingleton().sendFireBaseEvent("sign_up", bundle);
            return;
        }
    }

    private void signInWithGoogle()
    {
        // Requires onCreate to have built mGoogleSignInClient.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_BIND);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK filter because a cancel would otherwise be dropped; it
        // discards the Facebook identity and logs out of Facebook so the next attempt starts from
        // a fresh token.
        if(resultCode == RESULT_CANCELED && FROM_TYPE_COMPELETEMAIL_SUCCESS == requestCode)
        {
            if(!TextUtils.isEmpty(identifier))
            {
                identifier = null;
                LoginManager.getInstance().logOut();
            }
            return;
        }
        if(resultCode != RESULT_OK)
            return;
        // The completion screen leaves the entered email under pref_facebook_email, and the bind
        // is resent with the token and identifier kept from the first attempt.
        if(FROM_TYPE_COMPELETEMAIL_SUCCESS == requestCode)
        {
            mEmail = FileUtil.loadString("pref_facebook_email");
            FacebookBindingZeusRequest facebookRequest = new FacebookBindingZeusRequest(this);
            facebookRequest.send(mFacebookToken, mEmail, identifier);
        } else
        if(FROM_TYPE_EMAILREGIST_SUCCESS != requestCode && FROM_TYPE_EMAILSIGNIN_SUCCESS != requestCode)
        {
            if(requestCode == GOOGLE_BIND)
            {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            }
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        } else
        {
            // Email registration and email sign-in results only send the analytics event.
            HashMap<String, String> eventValueMap = new HashMap<>();
            eventValueMap.put("login_method", "email");
            AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValueMap);
            return;
        }
    }

    @Override
    public void onClick(View view)
    {
        // Inside the web history the button steps back, except on a URL containing "/coupons/",
        // where it closes the activity; for example, on ".../coupons/new" it finishes even if
        // history exists.
        if(view.getId() == R.id.back)
        {
            if(webView != null && webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("/coupons/"))
            {
                webView.goBack();
                return;
            } else
            {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                // Cancels pending requests tied to this activity so their callbacks do not arrive
                // after it has finished.
                HttpManager.getInstance().cancelAll(this);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedinstancestate)
    {
        // The title extra and the bridge implementation are set before super.onCreate, so they are
        // in place before the base activity's own setup runs.
        getIntent().putExtra("title", getResources().getString(R.string.Register));
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);
        super.onCreate(savedinstancestate);
        findViewById(R.id.back).setOnClickListener(this);
        // Both login buttons are created in code and never shown; they exist so the bridge can
        // call performClick on them.
        mSignInBtn = new SignInButton(this);
        // requestIdToken with the server client id makes getIdToken return a token for the bind
        // request, and requestEmail makes getEmail available.
        GoogleSignInOptions gso = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestIdToken(getString(R.string.server_client_id)).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mFacebookLoginBtn = new LoginButton(this);
        // The email permission lets the Graph request in getFBGraph return the email field.
        mFacebookLoginBtn.setReadPermissions(new String[] {
            "email"
        });
        mCallbackManager = CallbackManager.Factory.create();
        // The tracker starts listening when it is created; each new non-null token starts
        // getFBGraph, while a logout (null token) is ignored.
        mAccessTokenTracker = new AccessTokenTracker() {
            @Override
            public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                if (null != currentAccessToken) {
                    getFBGraph(currentAccessToken);
                }
            }
        };
    }

    @Override
    public void onDestroy()
    {
        // Stops token callbacks so getFBGraph cannot run against a destroyed activity.
        mAccessTokenTracker.stopTracking();
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType requestType, Object obj) {
        // The progress bar is hidden first, whatever request failed.
        hideProgressBar();

        switch (requestType) {
            // A failed profile, nickname or image request still finishes registration, so the user
            // is not left waiting on a step that will not answer.
            case TYPE_USER_PROFILE_GET:
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_IMG_GET:
                onRegisterFinished();
                break;
            case TYPE_UESR_SOCIAL_FACEBOOK_LOGIN:
                // The failure payload for this type is taken to be the error message string.
                String errorStr = (String)obj;
                if (!TextUtils.isEmpty(errorStr)) {
                    // The email-completion screen opens only when no valid email is known and the
                    // message contains the no-email code; in every other case the raw message is
                    // shown as a toast.
                    if (TextUtils.isEmpty(mEmail) || !AppUtil.isEmail(mEmail)) {
                        if (errorStr.contains(FACEBOOK_NOEMAIL_ERROR)) {
                            Intent fbToNoEmailIntent = new Intent(this,
                                    FaceBookLoginWithEmailActivity.class);
                            startActivityForResult(fbToNoEmailIntent,
                                    FROM_TYPE_COMPELETEMAIL_SUCCESS);
                            overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                            return;
                        }
                    }

                    Toast.makeText(this, errorStr, Toast.LENGTH_LONG).show();
                }
                break;
            case TYPE_USER_REGISTER:
            case TYPE_USER_REGISTER_TOKEN_GET:
            case TYPE_USER_SOCIAL_GOOGLE_LOGIN:
                // The instanceof test also rules out null, so only string payloads are shown.
                if (obj != null && obj instanceof String) {
                    Toast.makeText(this, (String)obj, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; repeats are ignored, and each branch returns false.
        if(i == 4 && keyevent.getRepeatCount() == 0)
        {
            if(webView != null && webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().contains("/coupons/"))
            {
                webView.goBack();
                return false;
            } else
            {
                finish();
                // Back-key exits use a slide-down animation, unlike the push animation of the
                // on-screen back button.
                overridePendingTransition(R.anim.hold, R.anim.slide_down_out);
                HttpManager.getInstance().cancelAll(this);
                return false;
            }
        } else
        {
            return false;
        }
    }

    @Override
    public void onSuccess(RequestType requestType, Object response) {
        switch (requestType) {
            case TYPE_USER_PROFILE_GET:
                // Starts both follow-up requests; the flags set in their success branches decide
                // when onRegisterFinished runs.
                getUserProfileHeaderImg("LOCAL");
                getNickNameAndDefaultName();
                break;
            case TYPE_USER_REGISTER:
                String sessionkey = (String)response;
                // Only logs whether a key arrived; the key itself is not used here.
                logger.v("onSuccess sessionkey received = " + !TextUtils.isEmpty(sessionkey));
                loadUserProfileData();
                break;
            case TYPE_USER_REGISTER_TOKEN_GET:
                String token = (String)response;
                logger.v("onSuccess regist token received = " + !TextUtils.isEmpty(token));
                break;
            case TYPE_UESR_SOCIAL_FACEBOOK_LOGIN:
                // An email from the bind response replaces the one from the Graph call; with a
                // null model the Graph values stay.
                FaceBookModel facebook = (FaceBookModel) response;
                if (null != facebook) {
                    logger.d("facebook bind onSuccess email:" + facebook.email);
                    mEmail = facebook.email;
                    mCouponStatus = facebook.coupon_status;
                }
                // With no email or no identifier the user must supply an email, whose result comes
                // back under FROM_TYPE_COMPELETEMAIL_SUCCESS.
                if (TextUtils.isEmpty(mEmail) || TextUtils.isEmpty(identifier)) {
                    hideProgressBar();
                    Intent fbToNoEmailIntent = new Intent(this,
                            FaceBookLoginWithEmailActivity.class);
                    startActivityForResult(fbToNoEmailIntent, FROM_TYPE_COMPELETEMAIL_SUCCESS);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    FileUtil.saveString(this, "pref_email", mEmail);
                    FileUtil.saveString(this, "pref_facebook", identifier);

                    // Social logins store null as the password, while local signups store "LOCAL"
                    // in onRegisterFinished.
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = FACEBOOK_ROVIDER;

                    HashMap<String, String> eventValueMap = new HashMap<>();
                    eventValueMap.put("login_method", "Facebook");
                    AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValueMap);

                    loadUserProfileData();
                    // Makes onRegisterFinished load mNextUrl once the profile steps are done.
                    mShouldLoadNextPage = true;
                }
                break;
            case TYPE_USER_SOCIAL_GOOGLE_LOGIN:
                // The Google model supplies only the coupon status; the email and id come from the
                // signed-in account in handleSignInResult.
                logger.d("google bind onSuccess email:" + mEmail);
                GoogleSigninModel google = (GoogleSigninModel) response;
                if (null != google) {
                    mCouponStatus = google.coupon_status;
                }
                // A Google account without email or id only hides the progress bar, with no
                // message and no fallback screen.
                if (TextUtils.isEmpty(mEmail) || TextUtils.isEmpty(identifier)) {
                    hideProgressBar();
                } else {
                    FileUtil.saveString(this, "pref_email", mEmail);
                    FileUtil.saveString(this, "pref_passwd", null);
                    mLoginProvider = GOOGLE_POVIDER;

                    HashMap<String, String> eventValueMap = new HashMap<>();
                    eventValueMap.put("login_method", "Google");
                    AppsFlyerHelper.INSTANCE.trackEvent(this, "af_login", eventValueMap);

                    loadUserProfileData();
                    mShouldLoadNextPage = true;
                }
                break;
            case TYPE_PROFILE_IMG_GET:
                mIsProfileImgComplete = true;
                // Whichever of the image and nickname answers arrives second sees the other flag
                // set and finishes registration.
                if (1 != 0 && mIsUserNameComplete){
                    onRegisterFinished();
                }
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                mIsUserNameComplete = true;
                if (mIsProfileImgComplete && 1 != 0){
                    onRegisterFinished();
                }
                break;
            case TYPE_USER_IS_EXISTS:
                boolean exist = (Boolean)response;
                if(exist) {
                    // setDuration(1) is the same as LENGTH_LONG, so the message is shown long.
                    Toast m = Toast.makeText(this, context.getString(R.string.Anaccountalreadyexistsforthisemailaddress), Toast.LENGTH_LONG);
                    m.setDuration(1);
                    m.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTitleReceived(String title)
    {
        // An empty or null title leaves the current title in place.
        if(titleView != null && !TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    /**
     * Writes the locale, session and client cookies for the given url into the WebView cookie store.
     */
    @Override
    public void syncCookies2(Context context, String url)
    {
        // Every cookie is scoped to the configured cookie host with path "/", Secure and
        // SameSite=None, and set against the given url.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String country = FileUtil.loadString("pref_country");
        // The session key is read back from the store that postRegistTodo wrote, so after a fresh
        // signup the page receives the new key.
        String sessionkey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String language = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String sid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");

        String host = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        LogUtils.d("domain = " + host);

        cookieManager.setCookie(url, "ci-language=" + language + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, (new StringBuilder()).append("ci-country=").append(country).append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("ci_sid=").append(sid).append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("ci-client=android").append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("case-origin=android-litb").append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("app_key=").append("YOUR_APP_KEY").append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("app_secret=").append("YOUR_APP_SECRET").append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        cookieManager.setCookie(url, (new StringBuilder()).append((new StringBuilder()).append("sessionKey=").append(sessionkey).append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString()).toString());
        cookieManager.setCookie(url, (new StringBuilder()).append("ci-email=").append(email).append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        // The ex_args cookie is written only when an encoded value exists.
        String exArgs = AppUtil.getVersionEncode();
        if(!TextUtils.isEmpty(exArgs)) {
            cookieManager.setCookie(url, (new StringBuilder()).append("ex_args=").append(exArgs).append(";domain=").append(host).append(";path=/;Secure;SameSite=None").toString());
        }
        // getCookieMSRV supplies the whole name=value part; only the scope attributes are appended
        // here.
        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV() + ";domain=" + host + ";path=/;Secure;SameSite=None");

        List<HttpCookie> cookieList = HttpManager.getInstance().getCookies();
        String zeusHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        // The API client's __cust cookie is copied only when the url lies on the cookie host, and
        // only the first one whose domain occurs within the API host; it carries no domain
        // attribute, so it is scoped to the url's own host.
        if (null != cookieList && cookieList.size() > 0 && isUrlOnCookieHost(url, host)) {
            Iterator<HttpCookie> cookiesIt = cookieList.iterator();
            while (cookiesIt.hasNext()) {
                HttpCookie cookie = cookiesIt.next();
                if (cookie.getName().equals("__cust")) {
                    if (zeusHost.contains(cookie.getDomain())) {
                        cookieManager.setCookie(url, "__cust=" + cookie.getValue()
                                + ";path=/;Secure;SameSite=None");
                        break;
                    }
                }
            }
        }
        // Base-class cookie added last, then the sync flushes all cookies to storage.
        addUseShippingDecoupleCookie(cookieManager, url);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Matches the url host to the cookie host or any subdomain of it, ignoring case and a leading
     * dot. Example: cookie host ".B.c" becomes "b.c"; "x.b.c" matches through ".b.c", while "xb.c"
     * does not, because a dot is required before the domain.
     */
    private static boolean isUrlOnCookieHost(String url, String cookieHost)
    {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookieHost)) {
            // Empty input, or a url without a host, never matches, so no __cust cookie is copied.
            return false;
        }
        String urlHost = Uri.parse(url).getHost();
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

    @Override
    public boolean handleUrlOverride(WebView webView, String url)
    {
        // Every overridden navigation rewrites the cookies for the target url before the base
        // class decides how to handle it.
        syncCookies2(this, url);
        return super.handleUrlOverride(webView, url);
    }

}
