/*
 * Shows a sign-up page in a web view and finishes the app-side login once the page reports a
 * registration. The page calls the JavaScript interface: onLocalLogin keeps the email and password
 * and passes the token to postRegistTodo. That method stores the session and calls onSuccess with
 * TYPE_USER_REGISTER, which loads the user profile. Once the profile arrives, the image and
 * nickname requests start together, and onRegisterFinished runs after both succeed or when any of
 * the three fails. Before each URL override, syncCookies2 writes the app's preferences, session
 * and request cookies into the web view's cookie store.
 */
package com.zalleren.android.business.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.javascriptinterface.LitbJavaScriptInterface;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class JupiterRegistWebViewAcivity extends WebViewCookiesBaseActivity {

    public static final ILogger logger = LoggerFactory.getLogger(JupiterRegistWebViewAcivity.class.getSimpleName());
    public String mEmailText;
    public String mPasswordText;
    /**
     * Set by the two parallel request successes in onSuccess; the second one to arrive finishes
     * registration.
     */
    public boolean mIsProfileImgComplete = false;
    public boolean mIsUserNameComplete = false;
    /**
     * Only onLocalLogin and updateCookie do anything here; the page's other calls are ignored on
     * this screen.
     */
    public LitbJavaScriptInterface.JavaScriptInterface mInterface = new LitbJavaScriptInterface.JavaScriptInterface() {
        @Override
        public void onGoHome() {

        }

        @Override
        public void openBrowser() {

        }

        @Override
        public void report_ga_checkout(String event_category, int step, boolean is_sumbit, String currency_code, String coupon_code, long shipping, long tax) {

        }

        @Override
        public void setCheckoutSessionKey(String key) {

        }

        @Override
        public void onFaceBookLogin(String token) {

        }

        @Override
        public void onFaceBookLoginSuccess(String email, String image_url, String token) {

        }

        @Override
        public void onGoogleLogin(String idToken) {

        }

        @Override
        public void onLocalLogin(String email, String password, String token, String countryId, String locale_id, boolean need_show) {
            mEmailText = email;
            mPasswordText = password;
            // The app country changes only when both the country and the locale are non-empty.
            if (!TextUtils.isEmpty(countryId) && !TextUtils.isEmpty(locale_id)) {
                AppUtil.changeAppCountry(JupiterRegistWebViewAcivity.this, countryId, locale_id);
            }
            // The token is used as the session key. If it is empty, postRegistTodo does nothing
            // and the flow stops without feedback.
            JupiterRegistWebViewAcivity.this.postRegistTodo(RequestType.TYPE_USER_REGISTER, token);
        }

        @Override
        public void onLocalLoginV2(String email, String password, String token, String userId, String countryId, String locale_id, boolean need_show) {

        }

        @Override
        public void onOrderDetailWriteReview(String reviewed, String order_id, String product_id, String user_id, String country_code, String nickName) {

        }

        @Override
        public void onOrderDetailWritePackageReview(String package_id, String package_list, String is_first_reviewed, String user_id, String country_code, String nickname, String write_review_url, String promotion_image) {

        }

        @Override
        public void onOrderDetailProductClicked(String sproduct_id) {

        }

        @Override
        public void onPlaceOrder(String orderID, String total_due) {

        }

        @Override
        public void onPaymentSuccess() {

        }

        @Override
        public void onPaymentSuccessV2(String orderID, String total_due, String paypal_currency_code) {

        }

        @Override
        public void setUserInfo(String line) {

        }

        @Override
        public void updateCookie(String key, String value) {
            // Only the "ci-country" key changes the app country; every other key is ignored.
            if ("ci-country".equals(key)) {
                AppUtil.changeAppCountry(getApplicationContext(), value, null, false);
            }
        }

        @Override
        public void onCallBackToCart(String checkouterror, String msg) {

        }

        @Override
        public void close() {

        }

        @Override
        public void goOrders() {

        }

        @Override
        public void goOrderDetail(String orderId) {

        }

        @Override
        public void onEditShippingAddress(String productIds, String userProductId, String excludeProductIds) {

        }

        @Override
        public void onEditPreOrder(String pre_order_info) {

        }

        @Override
        public void onEidtBillingAddress(String billingId, String paymentToken) {

        }

        @Override
        public void onOpenUrl(String param) {

        }

        @Override
        public void onGroupBuyingShare(String title, String content, String img) {

        }

        @Override
        public void hasNewCoupons() {

        }
    };

    private void getNickNameAndDefaultName() {
        // Both helper requests send the user id read from the "pref_user_id" preference.
        int userId = FileUtil.loadInt("pref_user_id");
        new GetNickNameAndDefaultNameRequest(this).get(userId);
    }

    private void getUserProfileHeaderImg(String type) {
        int userId = FileUtil.loadInt("pref_user_id");
        new GetUserProfileImage(this).get(type, userId);
    }

    private void loadUserProfileData() {
        new UserProfileGetRequest(this).get();
    }

    private void onRegisterFinished() {
        // The email is saved only when both fields are set, and the literal "LOCAL" is stored
        // under the password key instead of the typed password.
        if (!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(mPasswordText)) {
            logger.v("onSuccess email:" + mEmailText);
            FileUtil.saveString(this, "pref_email", mEmailText);
            FileUtil.saveString(this, "pref_passwd", "LOCAL");
        }
        hideProgressBar();
        AppUtil.sendLoginIntent();
        // RESULT_OK tells the calling activity that registration completed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void postRegistTodo(RequestType type, String sessionKey) {
        if (!TextUtils.isEmpty(sessionKey)) {
            // Mode 1 with a key is used here. syncCookies2 calls the same method with mode 0 and
            // null and uses its return value as the sessionKey cookie.
            AppUtil.handleSessionKey(AppUtil.getAppContext(), 1, sessionKey);
            AppUtil.registerDevice(AppUtil.getAppContext());
            LocalFavorites.getInstance().upload();
            // This calls onSuccess directly with a null entity, with no network request. The
            // TYPE_USER_REGISTER branch then starts the profile load.
            onSuccess(type, null);
            logger.v("sessionKey received");
            Track.getSingleton().GAEventTrack(40, "firebase_all", "sign_up", "sign_up", "", null);
            Track.getSingleton().GAScreenTrack(40, "sign_up");
            Bundle bundle = new Bundle();
            bundle.putString("sign_up_method", "local register");
            Track.getSingleton().sendFireBaseEvent("sign_up", bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String url = "https://" + MatchInterfaceFactory.getMatchInterface().getJupiterHost()
                + "/" + FileUtil.loadString("pref_language")
                + "/signin?part=2";
        getIntent().putExtra("url", url);
        getIntent().putExtra("title", getResources().getString(R.string.Register_SignUp));
        mLitbJavaScriptInterface.setJavaScriptInterface(mInterface);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(RequestType type, Object errorObj) {
        hideProgressBar();
        // The session is already stored by the time the profile requests run, so a failure in any
        // of them still completes registration instead of stopping it.
        switch (type) {
            // A failure of the existing-user check is ignored.
            case TYPE_USER_IS_EXISTS:
                break;
            case TYPE_USER_PROFILE_GET:
            case TYPE_NICKNAME_AND_DEFAULTNAME:
            case TYPE_PROFILE_IMG_GET:
                onRegisterFinished();
                break;
            case TYPE_USER_REGISTER:
            case TYPE_USER_REGISTER_TOKEN_GET:
                // Only a String error is shown to the user; other error objects are dropped
                // silently.
                if (errorObj != null && errorObj instanceof String) {
                    Toast.makeText(this, (String) errorObj, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(RequestType type, Object entity) {
        switch (type) {
            case TYPE_USER_IS_EXISTS:
                Boolean isHasRegisterd = (Boolean) entity;
                // A toast appears only when the entity is true; false does nothing.
                if (isHasRegisterd) {
                    Toast.makeText(this, getString(com.zalleren.android.R.string.Anaccountalreadyexistsforthisemailaddress), Toast.LENGTH_LONG).show();
                }
                break;
            case TYPE_USER_REGISTER:
                // When postRegistTodo reaches this branch, the entity is null, so the log prints
                // false; the key itself was already stored.
                String sessionKey = (String) entity;
                logger.v("onSuccess sessionkey received: " + !TextUtils.isEmpty(sessionKey));
                loadUserProfileData();
                break;
            case TYPE_USER_PROFILE_GET:
                // Both requests start together and can finish in either order, so each success
                // branch checks the other's flag.
                getUserProfileHeaderImg("LOCAL");
                getNickNameAndDefaultName();
                break;
            case TYPE_PROFILE_IMG_GET:
                mIsProfileImgComplete = true;
                // If the image arrives first, its flag is set and the name flag is still false, so
                // it waits. The nickname success then sees the image flag set and finishes.
                if (true && mIsUserNameComplete) {
                    onRegisterFinished();
                }
                break;
            case TYPE_NICKNAME_AND_DEFAULTNAME:
                mIsUserNameComplete = true;
                if (mIsProfileImgComplete && true) {
                    onRegisterFinished();
                }
                break;
            case TYPE_USER_REGISTER_TOKEN_GET:
                // The token is only logged as present or absent and is not used otherwise.
                String token = (String) entity;
                logger.v("onSuccess regist token received: " + !TextUtils.isEmpty(token));
                break;
            default:
                break;
        }

    }

    @Override
    public void syncCookies2(Context context, String url) {
        // createInstance must come before the CookieSyncManager.getInstance() call at the end of
        // this method.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String country = FileUtil.loadString("pref_country");
        String sessionKey = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String lang = FileUtil.loadString("pref_language");
        String currency = FileUtil.loadString("pref_currency");
        String ciSid = FileUtil.loadString("pref_sid");
        String email = FileUtil.loadString("pref_email");
        String host = MatchInterfaceFactory.getMatchInterface().getCookieHost();
        // Each cookie is written for the URL being loaded and scoped to the cookie host with path
        // "/", Secure and SameSite=None.
        cookieManager.setCookie(url, "ci-language=" + lang + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + currency + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + country + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci_sid=" + ciSid + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-client=android;domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_key=YOUR_APP_KEY;domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=YOUR_APP_SECRET;domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "sessionKey=" + sessionKey + ";domain=" + host + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-email=" + email + ";domain=" + host + ";path=/;Secure;SameSite=None");
        String argsString = AppUtil.getVersionEncode();
        // ex_args is added only when the version string is non-empty.
        if (!TextUtils.isEmpty(argsString))
            cookieManager.setCookie(url, "ex_args=" + argsString + ";domain=" + host + ";path=/;Secure;SameSite=None");

        // The string from getCookieMSRV is used as the name=value part, with the same attributes
        // appended.
        cookieManager.setCookie(url, JupiterLogUtil.getCookieMSRV()+";domain="+host + ";path=/;Secure;SameSite=None");

        List<HttpCookie> cookies = HttpManager.getInstance().getCookies();
        String apiHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        // A __cust cookie matches when its domain is a substring of the API host. No domain
        // attribute is written, so the cookie applies to the URL's own host.
        if (cookies != null && cookies.size() > 0) {
            // only the first matching __cust cookie is passed on
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals("__cust") && apiHost.contains(cookie.getDomain())) {
                    String value = cookie.getValue();
                    cookieManager.setCookie(url, "__cust=" + value + ";path=/;Secure;SameSite=None");
                    break;
                }
            }
        }

        //jupiter_开头的cookies
        ArrayList<HttpCookie> tempCookies = new ArrayList<>();
        // The loop runs over a copy of the list, not the list held by JupiterLogUtil.
        tempCookies.addAll(JupiterLogUtil.getInstance().getmCookies());
        if (tempCookies.size()>0){
            for (HttpCookie cookie: tempCookies){
                // Only names starting with "jupiter_" are copied, and they too get no domain
                // attribute.
                if (cookie.getName().startsWith("jupiter_")){
                    String key = cookie.getName();
                    String value = cookie.getValue();
                    cookieManager.setCookie(url, key + "=" + value + ";path=/;Secure;SameSite=None");
                }
            }
        }

        // Flushes the cookies written above to storage.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        // Cookies are rewritten on every URL override, so values changed during the flow, such as
        // the session key, reach the next page. The base class then decides whether to load the
        // URL.
        syncCookies2(this, url);
        return super.handleUrlOverride(view, url);
    }
}
