package com.zalleren.android.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.zxing.BarcodeFormat;
import com.telnedor.litbcore.widget.ezdialog.EzDialog;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalleren.android.api.ForceUpdateManager;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.login.LoginParams;
import com.zalleren.android.business.signin.SignInActivity;
import com.zalleren.android.business.signin.SoftKeyBoardListener;
import com.zalleren.android.config.GoogleAdsManager;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Category;
import com.zalleren.android.model.CategoryTreeItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.system.DeviceRequest;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's static helpers: screen sizes and dp conversion, string checks, the session key and
 * login state, app-wide settings (country, language, currency) with their broadcasts, keyboard,
 * notification, Play Store and file helpers.
 */
public class AppUtil {

    private static final ILogger logger = LoggerFactory.getLogger("AppUtil");

    /** DES key for sent passwords and stored ids (placeholder, set per build). */
    private static final String DES_KEY = "YOUR_DES_KEY";

    private static final String PREF_SESSION_KEY = "pref_sessionkey";
    private static final String PREF_FIRST_LAUNCH_TIME = "pref_first_launch_time";
    private static final String PREF_UNIQUE_ID = "pref_unique_id";
    private static final String PREF_GONE_COLOR_NAME_CATE = "gone_color_name_cate_ids";
    private static final String PREF_LAST_LOGIN_DAY = "pref_last_login_day";
    private static final String PREF_CONTINUOUS_LOGIN_DAYS = "pref_continuous_login_days";
    private static final String PREF_NOTIFICATION_ENABLE = "pref_notification_enable";

    /** How the app was opened this time ("Notification" when from a push). */
    public static String OPEN_TYPE = "";

    /** Screen width in pixels, the same value {@link #getScreenWidth()} returns. */
    public static int screenWidth = 0;

    /** Paging of product lists as the server configures it ({@link #updatePreloadConfig}). */
    public static int preloadPageSize = 20;
    public static int preloadPicNum = 0;
    public static int preloadFirstPageSize = 20;
    public static int preloadTriggerNum = 5;

    public static Context getAppContext() {
        return BoxApplication.getInstance();
    }

    // ---------------------------------------------------------------- strings

    /** True for null, "", blank text and the literal "null". */
    public static boolean isEmptyString(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** True when the text is one or more digits. */
    public static boolean isNumric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String email) {
        if (isEmptyString(email)) {
            return false;
        }
        return Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$").matcher(email.trim()).matches();
    }

    /** The stricter e-mail rule of the sign-up form: no spaces, one @, a dotted domain. */
    public static boolean checkEmail(String email) {
        if (email == null || email.contains(" ")) {
            return false;
        }
        return isEmail(email);
    }

    public static boolean isUrlAddress(String text) {
        if (isEmptyString(text)) {
            return false;
        }
        return android.util.Patterns.WEB_URL.matcher(text.trim()).matches()
                && (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("www."));
    }

    public static String stringToUpperCase(String str) {
        if (str == null) {
            return "";
        }
        return str.toUpperCase(Constants.CURRENT_LOCAL);
    }

    /** Rounds half-up to the given number of decimals, as the text of the number ("12.50"). */
    public static String round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Bare "www." links in the text get an "http://" scheme so they can be opened. */
    public static String addSchemeForUrl(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("(?<![/\\w.])(www\\.[^\\s]+)").matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement("http://" + matcher.group(1)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /** True when the error message of a request means the network could not be reached. */
    public static boolean matchNetworkErrMsg(String msg) {
        if (msg == null) {
            return false;
        }
        String lower = msg.toLowerCase(Locale.ENGLISH);
        return lower.contains("noconnectionerror") || lower.contains("timeouterror")
                || lower.contains("networkerror") || lower.contains("unknownhostexception")
                || lower.contains("connectexception") || lower.contains("sockettimeoutexception")
                || lower.contains("unable to resolve host");
    }

    public static String MD5(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            logger.w("MD5 failed: " + e.getMessage());
            return "";
        }
    }

    /** DES-encrypts the text (base64), as passwords are sent. */
    public static String encryptDES(String text) {
        if (text == null) {
            return null;
        }
        try {
            DESKeySpec keySpec = new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            logger.w("encryptDES failed: " + e.getMessage());
            return text;
        }
    }

    /** The stored form of the customer id (DES, as {@link #encryptDES}). */
    public static String kdc(String customerId) {
        return encryptDES(customerId);
    }

    // ---------------------------------------------------------------- dates

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") from the server, or milliseconds since 1970 (the
     * community feeds' dates), as "MMM d, yyyy" in the app's language.
     */
    public static String getDate(String dateAdded) {
        if (isEmptyString(dateAdded)) {
            return "";
        }
        if (isNumric(dateAdded)) {
            return new SimpleDateFormat("MMM d, yyyy", Constants.CURRENT_LOCAL).format(new Date(Long.parseLong(dateAdded)));
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(dateAdded);
                if (date != null) {
                    return new SimpleDateFormat("MMM d, yyyy", Constants.CURRENT_LOCAL).format(date);
                }
            } catch (ParseException ignored) {
            }
        }
        return dateAdded;
    }

    /** A time label of a message: seconds since 1970 or a server date, shown as {@link #getDate}. */
    public static String getDisplayDate(String time) {
        if (isNumric(time)) {
            long seconds = Long.parseLong(time);
            return new SimpleDateFormat("MMM d, yyyy", Constants.CURRENT_LOCAL).format(new Date(seconds * 1000L));
        }
        return getDate(time);
    }

    // ---------------------------------------------------------------- screen, dp

    public static int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** True when the activity's content does not reach the bottom of the screen. */
    public static boolean isNavBarVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        View content = decorView.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return location[1] + content.getHeight() < real.heightPixels;
    }

    public static class DensityUtil {
        public static int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

        public static int px2dip(Context context, float pxValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }

        public static int sp2px(Context context, float spValue) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                    context.getResources().getDisplayMetrics());
        }
    }

    /** Dims what lies behind a showing popup window. */
    public static void dimBehind(PopupWindow popupWindow) {
        if (popupWindow == null || popupWindow.getContentView() == null) {
            return;
        }
        View container = popupWindow.getContentView().getRootView();
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (!(container.getLayoutParams() instanceof WindowManager.LayoutParams) || wm == null) {
            return;
        }
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.5f;
        wm.updateViewLayout(container, p);
    }

    // ---------------------------------------------------------------- resources

    /** The drawable with this name, or 0. */
    public static int getResId(String name) {
        return getIdentifier(name, "drawable");
    }

    /** The string resource with this name, or 0. */
    public static int getStringResId(String name) {
        return getIdentifier(name, "string");
    }

    /** The drawable named prefix + name (lower case), or 0. */
    public static int getStringResIdByParent(String prefix, String name) {
        if (name == null) {
            return 0;
        }
        return getIdentifier(prefix + name.toLowerCase(Locale.ENGLISH), "drawable");
    }

    private static int getIdentifier(String name, String type) {
        if (isEmptyString(name)) {
            return 0;
        }
        Context context = getAppContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void setBaseTextViewColor(Context context, int colorResId, TextView textView) {
        if (context != null && textView != null) {
            textView.setTextColor(ContextCompat.getColor(context, colorResId));
        }
    }

    public static void setBaseTextViewByResId(Context context, int stringResId, TextView textView) {
        if (context != null && textView != null) {
            textView.setText(context.getString(stringResId));
        }
    }

    // ---------------------------------------------------------------- links in text

    /** Makes web links in the text clickable (the text is set when given). */
    public static void addLinkForTextView(TextView textView, Context context, String text) {
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            textView.setText(addSchemeForUrl(text));
        }
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void addLinkForCommentTextView(TextView textView, Context context) {
        addLinkForTextView(textView, context, null);
    }

    /**
     * Like {@link #addLinkForTextView}, but a click on a link opens it in the app's web page
     * (action VIEW in this package) instead of any browser.
     */
    public static void interceptHyperLink(TextView textView, final Context context, String text) {
        if (textView == null) {
            return;
        }
        addLinkForTextView(textView, context, text);
        CharSequence content = textView.getText();
        if (!(content instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) content;
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans.length == 0) {
            return;
        }
        SpannableString replaced = new SpannableString(spannable);
        for (final URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            replaced.removeSpan(span);
            replaced.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getURL()));
                    intent.setPackage(widget.getContext().getPackageName());
                    try {
                        widget.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        super.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(replaced);
    }

    /** Records the text view's expand state for the item at this position. */
    public static void changeIsExpands(com.zalleren.android.ui.view.ExpandableTextView view, android.util.SparseArray<Integer> positionsAndStates, Integer position) {
        if (positionsAndStates == null || position == null) {
            return;
        }
        positionsAndStates.put(position, view.getExpandState());
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** True when the touch falls outside the focused EditText, so the keyboard should go. */
    public static boolean isShouldHideInputMethod(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" or "" when there is no connection. */
    public static String getNetWorkType() {
        Context context = getAppContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "";
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        return info.getTypeName() == null ? "" : info.getTypeName();
    }

    // ---------------------------------------------------------------- session and login state

    /**
     * Reads (op 0) or writes (op 1) the session key. Writing null or "" clears it. The key is
     * kept in the preferences and in {@code AppInfoManager}'s copy the request headers use.
     */
    public static String handleSessionKey(Context context, int op, String sessionKey) {
        if (op == 1) {
            String key = sessionKey == null ? "" : sessionKey;
            FileUtil.saveString(PREF_SESSION_KEY, key);
            return key;
        }
        return FileUtil.loadString(PREF_SESSION_KEY);
    }

    public static String handleSessionKey(int op, String sessionKey) {
        return handleSessionKey(getAppContext(), op, sessionKey);
    }

    /** Signed in while a session key is stored. */
    public static boolean isLogin(Context context) {
        return !isEmptyString(handleSessionKey(context, 0, null));
    }

    /** Same as {@link #isLogin(Context)} for the application context. */
    public static boolean isLogin() {
        return isLogin(getAppContext());
    }

    // ---------------------------------------------------------------- sign-in jumps

    /**
     * Opens the sign-in page as business/signin/LoginHelper.login does (the tab of the last sign-in
     * type when one is stored, the params as extra, for a result from an Activity).
     */
    public static void login(Context context, LoginParams params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SignInActivity.class);
        LoginParams loginParams = params != null ? params : new LoginParams();
        if (!isEmptyString(FileUtil.loadString("signInTypeKey", ""))) {
            loginParams.setSelectPosition(1);
        }
        intent.putExtra("params", loginParams);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, loginParams.getRequestCode());
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the sign-in page when no user is signed in; true when it did (the caller then stops),
     * false when a user is signed in. {@code from} becomes LoginParams.fromType, which LoginCallback
     * follows up after signing in.
     */
    public static boolean jumpLogin(Context context, String from) {
        LoginParams params = new LoginParams();
        params.setFromType(from);
        return jumpLogin(context, params);
    }

    public static boolean jumpLogin(Context context) {
        return jumpLogin(context, new LoginParams());
    }

    public static boolean jumpLogin(Context context, LoginParams params) {
        if (isLogin(context)) {
            return false;
        }
        login(context, params);
        return true;
    }

    /** As {@link #jumpLogin(Context, String)}, with the result going back to {@code requestCode}. */
    public static boolean jumpLoginForResult(Context context, String from, int requestCode) {
        LoginParams params = new LoginParams();
        params.setFromType(from);
        params.setRequestCode(requestCode);
        return jumpLogin(context, params);
    }

    /** Opens the sign-in tab (position 1) when no user is signed in. */
    public static boolean jumpLoginTab(Context context) {
        LoginParams params = new LoginParams();
        params.setSelectPosition(1);
        return jumpLogin(context, params);
    }

    /** Opens the register tab (position 0) when no user is signed in. */
    public static boolean jumpRegister(Context context) {
        LoginParams params = new LoginParams();
        params.setSelectPosition(0);
        return jumpLogin(context, params);
    }

    /** Signs in first when needed; LoginCallback then opens the ticket ("fromTicketDetail"). */
    public static boolean jumpLoginForTicketDetail(Context context, String ticketId) {
        LoginParams params = new LoginParams();
        params.setFromType("fromTicketDetail");
        params.setTicketId(ticketId);
        return jumpLogin(context, params);
    }

    /**
     * Signs in first when needed; LoginCallback then opens the order ("fromOrderDetail"). The order
     * path ("/preorder" or "") travels in LoginParams.other.
     */
    public static boolean jumpLoginForOrderDetail(Context context, String orderId, String preOrderId, String orderPath) {
        LoginParams params = new LoginParams();
        params.setFromType("fromOrderDetail");
        params.setOrderId(orderId);
        params.setPreOrderId(preOrderId);
        params.setOther(orderPath == null ? "" : orderPath);
        return jumpLogin(context, params);
    }

    /**
     * Counts the days in a row on which a signed-in user opened the app: a sign-in on the day after
     * the last one adds a day, a later one starts again at 1, the same day changes nothing.
     */
    public static void continuousLogin(Context context) {
        long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
        long lastDay = FileUtil.loadLong(PREF_LAST_LOGIN_DAY);
        if (lastDay == today) {
            return;
        }
        int days = lastDay == today - 1 ? FileUtil.loadInt(context, PREF_CONTINUOUS_LOGIN_DAYS, 0) + 1 : 1;
        FileUtil.saveLong(PREF_LAST_LOGIN_DAY, today);
        FileUtil.saveInt(PREF_CONTINUOUS_LOGIN_DAYS, days);
    }

    /** A returning customer: one who has signed in on this device before (a customer id is kept). */
    public static boolean isOldDriver() {
        return !isEmptyString(FileUtil.loadString("pref_customer_id"));
    }

    /** Prepares the customer's ids at an entry screen: the device id kept for this install. */
    public static void initCust(Context context) {
        getUniqueId(context);
    }

    // ---------------------------------------------------------------- product and category checks

    /** The ids of the nudity categories, whose categories and products are left out of lists; the app carries none. */
    private static final Set<String> NUDITY_CATEGORY_IDS = new HashSet<>();

    public static boolean isNudity(String categoryId) {
        return categoryId != null && NUDITY_CATEGORY_IDS.contains(categoryId);
    }

    public static boolean isNudityProduct(ProductInfo product) {
        return product != null && isNudity(String.valueOf(product.mMasterCategoryId));
    }

    public static boolean isNuditySalesCategory(Category category) {
        return category != null && isNudity(category.cid);
    }

    public static boolean isBelongToNudityCategory(CategoryTreeItem item) {
        return item != null && (isNudity(item.cid) || isNudity(item.parent_cid));
    }

    /** The status strings are ProductItemEntity.ProductItemStatusType's: "outofstock" and "discontinued" (sold out). */
    public static boolean isOutofStockOrSoldOut(ProductInfo product) {
        return product != null && ("outofstock".equals(product.item_status) || "discontinued".equals(product.item_status));
    }

    // ---------------------------------------------------------------- server switches (name-space config)

    /** The VAT_INCLUDED switch NameSpaceManager caches for the country ("1" = on). */
    public static boolean isShowVatIncluded() {
        return "1".equals(FileUtil.loadString("LITB.OTHER.COUNTRIESVAT_INCLUDED"));
    }

    /** The GST_INCLUDED switch (New Zealand) NameSpaceManager caches ("1" = on). */
    public static boolean isShowGstIncluded() {
        return "1".equals(FileUtil.loadString("LITB.OTHER.COUNTRIESGST_INCLUDED"));
    }

    /** Whether the cash-on-delivery SMS code is sent through Firebase (the cod_sms_service switch), else the SMS provider. */
    public static boolean isFirebaseVerificationCode() {
        return "firebase".equalsIgnoreCase(FileUtil.loadString("LITB.PAGE.PLACE_ORDERcod_sms_service"));
    }

    /**
     * Below the android_mini_version NameSpaceManager caches, asks to update (the forced-update text
     * of ForceUpdateManager) and opens the store page.
     */
    public static void checkVersion(final Activity activity) {
        int miniVersion;
        try {
            miniVersion = Integer.parseInt(FileUtil.loadString("LITB.APPandroid_mini_version").trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (activity == null || getAppVersionCode() >= miniVersion) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setMessage(ForceUpdateManager.Companion.getUpdateDesc())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openGooglePlay(activity, activity.getPackageName()))
                .show();
    }

    /** Whether the server named a recommendation type for product lists (ItemQueryZeusRequest stores it). */
    public static boolean isAvailableToRecommend() {
        return FileUtil.loadInt(getAppContext(), "pref_recommend_type", -1) > 0;
    }

    public static boolean getRecommendState() {
        return isAvailableToRecommend();
    }

    /** Asks SettingsActivity to close. */
    public static void finishSettingsActivity() {
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("finish_settings"));
    }

    /**
     * When the notification permission changed since the last look, the device is registered
     * again: registerDevice sends whether notifications are on.
     */
    public static void checkNotificationStatus(Context context) {
        if (context == null) {
            return;
        }
        boolean enabled = isNotificationEnable(context);
        if (FileUtil.loadBoolean(PREF_NOTIFICATION_ENABLE, false) != enabled) {
            FileUtil.saveBoolean(PREF_NOTIFICATION_ENABLE, enabled);
            registerDevice(context);
        }
    }

    /** Tells the open screens that the user signed in. */
    public static void sendLoginIntent() {
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.user.login"));
    }

    public static void sendCheckOutSuccessIntent() {
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.checkout.success"));
    }

    /** Asks RootActivity to close. */
    public static void finishRootActivity() {
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.finish.root"));
    }

    /** Signs out here: forgets the session and the user's stored details, tells the open screens. */
    public static void logOff() {
        handleSessionKey(getAppContext(), 1, null);
        String[] userKeys = {"pref_user_id", "pref_customer_id", "pref_email", "pref_passwd",
                "pref_nickname_or_defaultname", "pref_gender", "pref_birthday"};
        for (String key : userKeys) {
            FileUtil.remove(key);
        }
        Constants.CART_COUNT = "";
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.user.logout"));
    }

    // ---------------------------------------------------------------- app settings

    /**
     * Sets the app language and its locale; LanguageInitUtil stores its name and id, gives it to
     * the requests' headers (AppInfoManager) and tells the open screens.
     */
    public static void changeAppLanguage(String languageCode) {
        if (isEmptyString(languageCode)) {
            return;
        }
        FileUtil.saveString("pref_language", languageCode);
        applyLocale(languageCode);
        LanguageInitUtil.getInstance().changeLanguage(languageCode);
    }

    /** Puts the stored language back into the resources (after the system reset them). */
    public static void restoreAppLanguage(String languageCode) {
        if (isEmptyString(languageCode)) {
            return;
        }
        applyLocale(languageCode);
    }

    private static void applyLocale(String languageCode) {
        Locale locale = localeOf(languageCode);
        Constants.CURRENT_LOCAL = locale;
        Locale.setDefault(locale);
        Context context = getAppContext();
        if (context != null) {
            Resources resources = context.getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    private static Locale localeOf(String languageCode) {
        String code = languageCode.replace('_', '-');
        int dash = code.indexOf('-');
        if (dash > 0) {
            return new Locale(code.substring(0, dash), code.substring(dash + 1).toUpperCase(Locale.ENGLISH));
        }
        return new Locale(code);
    }

    /**
     * Sets the ship-to country (and, when given, the language id); {@code notify} tells the open
     * screens.
     */
    public static void changeAppCountry(Context context, String countryId, String languageId, boolean notify) {
        if (isEmptyString(countryId)) {
            return;
        }
        FileUtil.saveString("pref_country", countryId);
        AppInfoManager.Companion.getInstance().setCountryId(countryId);
        if (!isEmptyString(languageId)) {
            FileUtil.saveString("pref_language_id", languageId);
        }
        if (notify) {
            BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.change.country"));
        }
    }

    public static void changeAppCountry(Context context, String countryId, String languageId) {
        changeAppCountry(context, countryId, languageId, true);
    }

    public static void changeAppCountry(Context context, String countryId, String countryName,
                                        String isoCode2, String isoCode3) {
        if (isEmptyString(countryId)) {
            return;
        }
        if (countryName != null) {
            FileUtil.saveString("pref_country_name", countryName);
            AppInfoManager.Companion.getInstance().setCountryName(countryName);
        }
        if (isoCode2 != null) {
            FileUtil.saveString("pref_country_code2", isoCode2);
        }
        if (isoCode3 != null) {
            FileUtil.saveString("pref_country_code3", isoCode3);
            AppInfoManager.Companion.getInstance().setCountryISOCode(isoCode3);
        }
        changeAppCountry(context, countryId, null, true);
    }

    /** Sets the display currency; an empty text keeps the stored one. Tells the open screens. */
    public static void changeAppCurrency(Context context, String currencyCode, String currencyText) {
        if (isEmptyString(currencyCode)) {
            return;
        }
        FileUtil.saveString("pref_currency", currencyCode);
        AppInfoManager.Companion.getInstance().setCurrency(currencyCode);
        if (!isEmptyString(currencyText)) {
            FileUtil.saveString("pref_currency_text", currencyText);
        }
        BoxApplication.getLocalBroadcastManager().sendBroadcast(new Intent("action.change.currency"));
    }

    /** Stores how product lists page and preload, as the server configures it. */
    public static void updatePreloadConfig(int pageSize, int picNum, int firstPageSize, int triggerNum) {
        preloadPageSize = pageSize;
        preloadPicNum = picNum;
        preloadFirstPageSize = firstPageSize;
        preloadTriggerNum = triggerNum;
    }

    /** Category ids whose products show no colour name (stored comma-separated). */
    public static List<String> loadGoneColorNameCateList() {
        String saved = FileUtil.loadString(PREF_GONE_COLOR_NAME_CATE);
        if (isEmptyString(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    // ---------------------------------------------------------------- app and device

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        Context context = getAppContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The version and platform the web pages are told (base64 of "version=..&platform=android"). */
    public static String getVersionEncode() {
        String args = "version=" + getAppVersion() + "&platform=android";
        return android.util.Base64.encodeToString(args.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** A device id made once and kept. */
    public static String getUniqueId(Context context) {
        String id = FileUtil.loadString(PREF_UNIQUE_ID);
        if (isEmptyString(id)) {
            id = UUID.randomUUID().toString();
            FileUtil.saveString(PREF_UNIQUE_ID, id);
        }
        return id;
    }

    /** When the app first ran, in milliseconds (stored on the first call). */
    public static long getFirstLaunchTime() {
        long time = FileUtil.loadLong(PREF_FIRST_LAUNCH_TIME);
        if (time <= 0) {
            time = System.currentTimeMillis();
            FileUtil.saveLong(PREF_FIRST_LAUNCH_TIME, time);
        }
        return time;
    }

    /** True while this is the first run of the app. */
    public static boolean isFirstStart() {
        return FileUtil.loadInt("pref_first_launch_versioncode") == 0;
    }

    /** Whether a package is installed. */
    public static boolean isAvilible(String packageName) {
        return checkAppExist(getAppContext(), packageName);
    }

    public static boolean checkAppExist(Context context, String packageName) {
        if (context == null || isEmptyString(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkGooglePlayInstall() {
        return isAvilible("com.android.vending");
    }

    public static boolean googleServiceAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static void openGooglePlay(Context context, String packageName) {
        if (context == null || isEmptyString(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (checkGooglePlayInstall()) {
            intent.setPackage("com.android.vending");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.w("no store app: " + e.getMessage());
        }
    }

    /** Opens this app's page in the Play Store. */
    public static void launchAppDetailInGooglePlay() {
        Context context = getAppContext();
        openGooglePlay(context, context.getPackageName());
    }

    /** Shows the in-app Play review flow; {@code onDone} runs when it ends, however it ends. */
    public static void requestGoogleReview(final Activity activity, final Function0<Unit> onDone) {
        if (activity == null) {
            return;
        }
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(t -> onDone.invoke());
            } else {
                onDone.invoke();
            }
        });
    }

    /** Sets an exact alarm of the given type ({@link AlarmManager#RTC_WAKEUP} = 0 ...). */
    public static void setAlarm(int type, PendingIntent operation, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) getAppContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null || operation == null) {
            return;
        }
        alarmManager.set(type, triggerAtMillis, operation);
    }

    // ---------------------------------------------------------------- device and deep links

    /**
     * Registers this device with the backend: its id, push token, system, time zone, whether
     * notifications are on, and the Google Ads click ids GoogleAdsManager keeps.
     */
    public static void registerDevice(Context context) {
        GoogleAdsManager ads = GoogleAdsManager.INSTANCE;
        new DeviceRequest().get(getUniqueId(context), FileUtil.loadString("pref_device_token"), "android",
                DeviceUtil.getosVersion(), DeviceUtil.getDeviceName(), TimeZone.getDefault().getID(),
                isNotificationEnable(context) ? 1 : 0, ads.getGCLID(), ads.getGBRAID(), ads.getWBRAID());
    }

    /** Opens a link inside the app: the app's own deep-link screen handles it. */
    public static void jumpDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Context context = getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The deferred deep link of a Facebook ad. */
    public static void jumpDeepLinkForFacebook(String link) {
        jumpDeepLink(link);
    }

    /** The deep link of AppsFlyer's conversion data. */
    public static void jumpDeepLinkForAppsFlyer(String link) {
        jumpDeepLink(link);
    }

    // ---------------------------------------------------------------- notifications

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The notification dialog's button: closes the dialog and opens the notification settings. */
    public static Unit onDialogCallback(Context context, EzDialog dialog) {
        dialog.dismiss();
        intentToNotificationPolicy(context);
        return Unit.INSTANCE;
    }

    /** Tells listener when the activity's soft keyboard shows or hides. */
    public static void registerKeyboardListenerV2(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                listener.keyBoardShow(height);
            }

            @Override
            public void keyBoardHide(int height) {
                listener.keyBoardHide(height);
            }
        });
    }

    /** The group-buy rules page on the web site, in the app's language ("en" when none is stored). */
    public static String getGroupBuyLearnMoreUrl() {
        String language = FileUtil.loadString("pref_language");
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        return String.format("http://%s/%s/groupbuy/learn_more", MatchInterfaceFactory.getMatchInterface().getJupiterHost(), language);
    }

    /** Shows price in the product's currency, the symbol on the left. */
    public static void setProductPrice(ProductInfo product, double price, TextView textView) {
        textView.setText(CountryExtKt.textSymbolLeftPrice(price, product.currency));
    }

    /** Opens the app's notification settings. */
    public static void intentToNotificationPolicy(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    // ---------------------------------------------------------------- files and images

    /** A content Uri (through the app's FileProvider) for a file to hand to other apps. */
    public static Uri getUriFromFile(File file) {
        Context context = getAppContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** The file path behind a picked content Uri, or null. */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return android.os.Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            logger.w("getDataColumn: " + e.getMessage());
        }
        return null;
    }

    /** Decodes a screenshot file scaled down to at most the screen size. */
    public static Bitmap getBitmapFromScreenshotImage(String path) {
        if (isEmptyString(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, getScreenWidth(), getScreenHeight());
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The largest power-of-two sample size that keeps the image at least the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** A black-on-white QR code of the text, or null. */
    public static Bitmap createQRCode(String text, int width, int height) {
        if (isEmptyString(text) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            logger.w("createQRCode: " + e.getMessage());
            return null;
        }
    }
}
