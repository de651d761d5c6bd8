/*
 * Builds tracking URLs from page templates and sends them as GET requests on one background
 * HandlerThread, then keeps the jupiter_ cookies that the WebView cookie store holds for that URL.
 * The send methods resolve a template against the tracker host and stored language, URL-encode and
 * fill in up to four parameters, and post the result to a Handler. The handler appends device,
 * locale and deep-link query pairs, sets cookie and referer headers, and fires the request. A
 * lazily created singleton owns the thread, the handler and the parsed cookie list, while static
 * fields cache the last stored cookie string, the MSRV time and, per thread, the last referer.
 * Send methods can be called from any thread, but all network work and referer updates run on the
 * handler thread, one message at a time.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.telnedor.litbcore.utils.LogUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalleren.android.analytics.v2.TrackerService;
import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.network.campaign.CampaignTrackerManager;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class JupiterLogUtil {

    /**
     * Holds, per thread, the last sent URL that matched referList. The handler reads it as the
     * referer header and replaces it after each match. Every write here happens on the handler
     * thread, so other threads see their own value, which is null unless set.
     */
    public static ThreadLocal<String> referer = new ThreadLocal<>();
    private static final ILogger logger = LoggerFactory.getLogger("JupiterLogUtil");

    /**
     * Path templates relative to <host>/<language>/. Each %s is filled in order by String.format
     * with URL-encoded arguments, e.g. MSG_SEND_CATEGORY_LIST_TAG with "dress" and "12" gives
     * "c/dress_12".
     */
    public static final String MSG_SEND_CATEGORY_MENU = "menu/%s";
    public static final String MSG_SEND_CATEGORY_LIST = "c/%s_%s?top_category=%s";
    public static final String MSG_SEND_CATEGORY_LIST_PAGE = "c/%s_%s/%s";
    public static final String MSG_SEND_CATEGORY_LIST_TAG = "c/%s_%s";
    public static final String MSG_SEND_CATEGORY_LIST_TAG_QUERY = "c/%s_%s?%s";
    public static final String MSG_SEND_CATEGORY_NARROW = "narrow/%s_%s?%s";
    public static final String MSG_SEND_CATEGORY_NARROW_PAGES = "narrow/%s_%s/%s?%s";
    public static final String MSG_SEND_PRODUCT_REVIEW_LIST = "reviews/%s_%s";
    public static final String MSG_SEND_PRODUCT_REVIEW_LIST_PAGE = "reviews/%s_%s/%s";
    public static final String SEND_PUSH_ARRIVE = "push/arrive?%s";
    public static final String MSG_SEND_SEARCH = "search";
    public static final String MSG_SEND_SEARCH_RESULT = "search/1?q=%s";
    public static final String MSG_SEND_SEARCH_RESULT_PAGE = "search/%s?q=%s";
    public static final String MSG_SEND_PRODUCT_BRAND = "brand/%s";
    public static final String MSG_SEND_PRODUCT_BRAND_PAGE = "brand/%s/%s";
    public static final String MSG_SEND_SUPPLIER = "supplier/%s";
    public static final String MSG_SEND_SUPPLIER_PAGE = "supplier/%s/%s";
    /**
     * The indices %1$s and %2$s bind arguments by position, so "hot/%1$s_%2$s" with "a" and "b"
     * yields "hot/a_b", as plain %s would. String.format ignores any extra arguments.
     */
    public static final String MSG_HOTSELECTION = "hot/%1$s_%2$s";
    public static final String MSG_HOTSELECTION_PAGE = "hot/%1$s_%2$s/%3$s";
    public static final String MSG_SEND_ABOUT="about";
    public static final String MSG_SEND_NEW_PRODUCTS_FILTER="newproducts/filter";
    public static final String MSG_URL_NEW_PRODUCTS = "newproducts/%s";
    public static final String MSG_URL_NEW_PRODUCTS_PAGE = "newproducts/%s/%s";
    public static final String MSG_MEN_FASHION_NEWIN = "MF/NewIn";
    public static final String MSG_MEN_FASHION_NEWIN_PAGE = "MF/NewIn/%s";
    public static final String MSG_MEN_FASION_BESTSELLER = "MF/BestSeller";
    public static final String MSG_MEN_FASION_BESTSELLER_PAGE = "MF/BestSeller/%s";
    public static final String MSG_WOMEN_FASHION_NEWIN = "WF/NewIn";
    public static final String MSG_WOMEN_FASHION_NEWIN_PAGE = "WF/NewIn/%s";
    public static final String MSG_WOMEN_FASION_BESTSELLER = "WF/BestSeller";
    public static final String MSG_WOMEN_FASION_BESTSELLER_PAGE = "WF/BestSeller/%s";
    public static final String MSG_SEND_PRODUCT_DESCRIPTION = "description/%s";
    public static final String MSG_SEND_SPECIFICATIONS = "specifications/%s_%s";
    public static final String MSG_SEND_SIZE_CHART = "sizechart/%s_%s";
    public static final String MSG_SEND_PRODUCT_DETAIL = "p/%s_p%s.html";
    public static final String MSG_SEND_PRODUCT_QA = "qa/%s_%s";
    public static final String MSG_SEND_SHARE_RPODUCT = "share/%s_%s";
    public static final String MSG_SEND_SKU_SELECT = "sku/%s_%s?page=%s";
    public static final String MSG_SEND_GROUP_BUY_PAGE = "c/groupbuy/%s";
    public static final String MSG_SEND_PRODUCT_COLLECTION = "productcollection/%s";
    public static final String MSG_SEND_SELL_POINT = "sellpoints/%s_%s";


    public static final String MSG_SEND_COMMUNITY = "community/%s";
    public static final String MSG_SEND_COMMUNITY_PAGE = "community/%s/%s";

    public static final String MSG_SEND_REVIEW_LIST = "review/list";
    public static final String MSG_SEND_REVIEW_LIST_PAGING = "review/list/%s";

    public static final String MSG_SEND_SHOPPING_CART = "cart";
    public static final String MSG_SEND_SHOPPING_CART_ADD = "cart/add/%s?page=%s";

    // address
    public static final String MSG_SEND_ADDRESS_LIST = "address/list?preorder_id=%s";
    public static final String MSG_SEND_ADDRESS_LIST_SUCCESS = "address/list/success?preorder_id=%s";
    public static final String MSG_SEND_ADDRESS_LIST_FAILED = "address/list/failed/%s?preorder_id=%s";
    public static final String MSG_SEND_ADDRESS_LIST_CANCEL = "address/list/cancel?preorder_id=%s";
    public static final String MSG_SEND_ADDRESS_EDIT = "address/edit?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_SUCCESS = "address/edit/success?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_FAILED = "address/edit/failed/%s?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_CANCEL = "address/edit/cancel?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD = "address/add?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_SUCCESS = "address/add/success?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_FAILED = "address/add/failed/%s?preorder_id=%s&address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_CANCEL = "address/add/cancel?preorder_id=%s&address_id=%s&source=%s";

    /**
     * Same address events as above, with preorder_id left out of the query.
     */
    public static final String MSG_SEND_ADDRESS_LIST_NOID = "address/list?source=%s";
    public static final String MSG_SEND_ADDRESS_LIST_SUCCESS_NOID = "address/list/success?source=%s";
    public static final String MSG_SEND_ADDRESS_LIST_FAILED_NOID = "address/list/failed/%s?source=%s";
    public static final String MSG_SEND_ADDRESS_LIST_CANCEL_NOID = "address/list/cancel?source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_NOID = "address/edit?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_SUCCESS_NOID = "address/edit/success?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_FAILED_NOID = "address/edit/failed/%s?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_EDIT_CANCEL_NOID = "address/edit/cancel?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_NOID = "address/add?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_SUCCESS_NOID = "address/add/success?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_FAILED_NOID = "address/add/failed/%s?address_id=%s&source=%s";
    public static final String MSG_SEND_ADDRESS_ADD_CANCEL_NOID = "address/add/cancel?address_id=%s&source=%s";

    public static final String MSG_SEND_HOME_PERSONAL_FLOW = "home/personal_flow";
    public static final String MSG_SEND_HOME_PERSONAL_FLOW_PAGE = "home/personal_flow/%s";
    public static final String MSG_SEND_HOME_OTHER_CATEGORY = "home/%s";
    public static final String MSG_SEND_HOME_OTHER_CATEGORY_PAGE = "home/%s/%s";

    public static final String MSG_SEND_COUNTRY_SELECT = "country";
    public static final String MSG_SEND_CURRENCY_SELECT = "currency";
    public static final String MSG_SEND_LANGUAGE_SELECT = "language";

    //订单列表
    public static final String MSG_SEND_ORDER_NATIVE_LIST = "order/list?type=%s";
    public static final String MSG_SEND_ORDER_LIST = "orders";
    public static final String MSG_SEND_ORDER_DETAIL = "order/detail?order_id=%s&unique_preorder_id=%s";
    public static final String MSG_SEND_ORDER_LIST_PAGING = "order/list/%s?type=%s";
    /**
     * The send methods match this by string equality. When param2 is empty they rewrite the URL to
     * <host>/<language>?host=%s, so param1 becomes the host query value.
     */
    public static final String MSG_URL_OUTSIDE = "%s?host=%s";
    /**
     * Message.what codes for the send handler. Codes 2 and 3 share one case, and code 3 forces the
     * stored deep-link query onto the URL. Codes 1 and 4 reach the default case and are dropped.
     */
    public static final int MSG_SEND_JUPITER_LOG_POST=1;
    public static final int MSG_SEND_JUPITER_LOG_GET=2;
    public static final int MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET=3;
    public static final int MSG_INIT_JUPITER_COOKIE_GET=4;
    /**
     * Stored in Message.arg1 by the send methods for the about template and the outside-website
     * template.
     */
    public static final int EXTRA_MSG_WHAT_IS_FIRST_VISIT = 1;
    public static final int EXTRA_MSG_WHAT_OUTSIDE_WEBSITE = 99;

    public static final String MEG_SEND_CART_CHECKOUT_LOGIN="cart/checkout/login";
    public static final String MEG_SEND_CART_CHECKOUT_LOGIN_SUCCESS="cart/checkout/login/success";
    public static final String MSA_SEND_PAYMENT_PAY_LOAD_SUCCESS="cashdesk?order_id=%s&cashdesk_id=%s";
    public static final String MEG_SEND_PAYMENT_CHECK_OUT_LOAD_SUCCESS="checkout";
    public static final String MEG_SEND_PAYMENT_CLICK_CART_CHECK_OUT="checkout/make";
    public static final String MSG_SEND_PAYMENT_CLICK_PAY="cashdesk/pay/%s/%s?cashdesk_id=%s";
    public static final String MSG_SEND_PAYMENT_PAY_RESULT="cashdesk/result/%s/%s?paymentSerialNo=%s&cashdesk_id=%s";

    public static final String MSG_SEND_MY_LITB = "mylitb";
    public static final String MSG_SEND_MY_ACCOUNT = "myaccount";
    public static final String MSG_SEND_USERNAME = "username";
    public static final String MSG_SEND_CHANGE_PASSWORD = "password";
    public static final String MSG_SEND_MY_POINTS = "mypoints";
    public static final String MSG_SEND_NOTIFICATION = "notifications";
    public static final String MSG_SEND_NOTIFICATION_PAGE = "notifications/%s";
    public static final String MSG_SEND_MY_HISTORY = "history";
    public static final String MSG_SEND_MY_FAVORITE = "favorites";
    public static final String MSG_SEND_FAVORITE_HISTORY = "favorite-and-history";
    public static final String MSG_SEND_HISTORY_PAGING = "history/%s";
    public static final String MSG_SEND_FAVORITES_PAGING = "favorites/%s";
    public static final String MSG_SEND_SETTINGS = "settings";
    public static final String MSG_SEND_SIDEBAR = "sidebar";
    public static final String MSG_SEND_FLASH_SALE = "flash-sales";
    public static final String MSG_SEND_FLASH_SALE_PAGE="flash-sales/%s";
    public static final String MSG_SNED_FLASH_SALES_LIST="flash-sales/list?cid=%s";
    public static final String MSG_SEND_FLASH_SALES_DETAIL="flash-sales/detail?cid=%s";
    public static final String MSG_SEND_FLASH_SALES_DETAIL_PAGING="flash-sales/detail/%s?cid=%s";
    // REVIEW
    public static final String MSG_SEND_WRITE_REVIEW = "reviews/%s/create";
    public static final String MSG_SEND_WRITE_PRODUCT_QA = "qa/%s/create";
    public static final String MSG_SEND_WRITE_PACKAGE_REVIEW="packagereview/create?order_id=%s&package_id=%s";
    public static final String MSG_SEND_REVIEW_POSG_DETAIL = "reviews/detail/%s";
    public static final String MSG_SEND_REVIEW_POSG_SHARE = "share/%s";
    public static final String MSG_URL_CHECK_IN="checkin";
    public static final String MSG_URL_INVITE_FRIENDS="invitefriends";
    public static final String MSG_SEND_LOGIN_REGISTER_GUIDE = "guide";
    public static final String MSG_SEND_SIGN_IN = "signin";
    public static final String MSG_SEND_SIGN_UP = "signup";
    public static final String MSG_SEND_NARROW="narrow?cid=%s";

    public static final String MSG_SEND_SOLD_BY="soldby/%s";
    public static final String MSG_SEND_SOLD_BY_PAGE="soldby/%s/%s";

    public static final String FROM="FROM";



    /**
     * Created lazily by getInstance under mLock.
     */
    private static JupiterLogUtil mJupiterLogUtilInstance;
    private HandlerThread mSendJupiterLogThread;
    private Handler mSendJupiterLogHandler;
    private final Context mContext;
    /**
     * jupiter_ cookies parsed from the persisted store at construction and after each response
     * that changes it. getmCookies returns this same list, not a copy.
     */
    private ArrayList<HttpCookie> mCookies = new ArrayList<>();
    public ArrayList<HttpCookie> getmCookies() {
        return mCookies;
    }

    /**
     * Static cache of the last non-empty jupiter_cookie_store value seen by
     * getJupiterCookieString. It stays null until the store has been read non-empty at least once.
     */
    private static String mJupiterCookieString;
    private static String mCustValue;
    /**
     * Set by setMSRVTime and read by getCookieMSRV; while it is null or empty, getCookieMSRV
     * appends a fixed suffix instead.
     */
    private static String mMSRVTime;
    private static final Object mLock = new Object();

    /**
     * Starts the send thread before loading the persisted cookies, so the handler exists as soon
     * as the constructor returns. The store string uses the ';'-joined name=value form that the
     * handler writes.
     */
    private JupiterLogUtil() {
        mContext = AppUtil.getAppContext();
        initSendJupiterLogThread();
        String cookies=FileUtil.loadString("jupiter_cookie_store");
        updateCookies(cookies);
    }

    /**
     * Regex forms of the page templates whose sent URLs become the next referer, built once when
     * the class loads.
     */
    private static final ArrayList<String> referList = recordReferList();

    /**
     * Turns each template into a regex by replacing %s with .* and escaping '?', so
     * "c/%s_%s?top_category=%s" becomes "c/.*_.*\?top_category=.*". Other regex characters are
     * left as they are, so the '.' in "p/%s_p%s.html" matches any character.
     */
    private static ArrayList<String> recordReferList() {
        ArrayList<String> referArrList = new ArrayList<>();
        referArrList.add(MSG_SEND_CATEGORY_MENU);
        referArrList.add(MSG_SEND_SHOPPING_CART);
        referArrList.add(MSG_SEND_CATEGORY_LIST);
        referArrList.add(MSG_SEND_CATEGORY_LIST_PAGE);
        referArrList.add(MSG_SEND_CATEGORY_LIST_TAG);
        referArrList.add(MSG_SEND_CATEGORY_LIST_TAG_QUERY);
        referArrList.add(MSG_SEND_MY_FAVORITE);
        referArrList.add(MSG_SEND_FAVORITES_PAGING);
        referArrList.add(MSG_SEND_MY_HISTORY);
        referArrList.add(MSG_SEND_HISTORY_PAGING);
        referArrList.add(MSA_SEND_PAYMENT_PAY_LOAD_SUCCESS);
        referArrList.add(MEG_SEND_PAYMENT_CHECK_OUT_LOAD_SUCCESS);
        referArrList.add(MSG_SEND_PRODUCT_DETAIL);

        ArrayList<String> strings = new ArrayList<>();
        for (String refer : referArrList) {
            String refer2 = refer.replace("%s", ".*").replace("?", "\\?");
            strings.add(refer2);
        }
        LogUtils.d("Jupiter Log refer 逻辑优化", strings.toString());


        return strings;
    }

    /**
     * Uses find rather than matches, so a pattern can hit anywhere in the URL: "cart" matches both
     * ".../en/cart?..." and ".../en/cart/add/5?page=x...". Patterns are compiled again on each
     * call, and the method returns on the first hit.
     */
    private static boolean regexRefer(String refer) {
        for (String tag : referList) {
            boolean result = Pattern.compile(tag).matcher(refer).find();
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the single worker thread and its Handler. Messages are handled one at a time in
     * arrival order, so requests never overlap and referer updates follow the order of sends.
     */
    private void initSendJupiterLogThread() {
        mSendJupiterLogThread = new HandlerThread("SendJupiterLogThread");
        mSendJupiterLogThread.start();


        mSendJupiterLogHandler = new Handler(mSendJupiterLogThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                HttpURLConnection connection = null;
                StringBuilder builder = null;
                switch (msg.what) {
                    // Both GET codes build the same request. Code 3 differs only in always taking
                    // the deep-link branch below.
                    case MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET:
                    case MSG_SEND_JUPITER_LOG_GET:
                        boolean isWithDeepLinkQuery =false;
                        if(MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET==msg.what){
                            isWithDeepLinkQuery = true;
                        }
                        String tempUrl = (String) msg.obj;
                        LogUtils.d("test_push_arrive", tempUrl);
                        // The incoming URL already ends in '?' or '&' from the send methods, so
                        // each pair is appended directly and followed by '&'.
                        builder = new StringBuilder(tempUrl);
                        // 追加is_first_visit
                        int isFirstVisit = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, 1);
                        builder.append("is_first_visit=").append(isFirstVisit).append("&");
                        String deeplinkQuery=FileUtil.loadString("deeplink_query");
                        // Deep-link pairs are added when the message asks for them or when a
                        // stored query exists. Both deep-link keys are then cleared, so a later
                        // request won't attach the same query again.
                        if(!isWithDeepLinkQuery&&TextUtils.isEmpty(deeplinkQuery)){}else {
                            String[] queryArrays=deeplinkQuery.split("&");
                            if(queryArrays.length>0){
                                for(String subString:queryArrays){
                                    if(subString!=null){
                                        // Keeps only pieces that split into exactly two parts:
                                        // "a=1" is kept, while "a=" and "a=1=2" are skipped.
                                        String[] subStringArrays=subString.split("=");
                                        if(subStringArrays.length==2){
                                            builder.append(subStringArrays[0]+"="+ subStringArrays[1]+"&");
                                        }
                                    }
                                }
                            }
                            FileUtil.saveString("deeplink_query",null);
                            FileUtil.saveString("deeplink_target",null);
                        }
                        // A stored uid is sent as uuid only when it is non-empty.
                        String appsflyerUid = FileUtil.loadString("appsflyer_uid");
                        if(!TextUtils.isEmpty(appsflyerUid)){
                            builder.append("uuid="+appsflyerUid+"&");
                        }
                        // idfa and device_uid are appended on every request in this branch,
                        // whatever getAdid returns.
                        builder.append(new StringBuilder("idfa=").append(CampaignTrackerManager.getInstance().getAdid()).append("&").toString());
                        builder.append("device_uid=" + AppUtil.getUniqueId(mContext) + "&");
                        String litbFrom = AppInfoManager.Companion.getInstance().getLitb_from();
                        if (!TextUtils.isEmpty(litbFrom)) {
                            builder.append("litb_from=" + litbFrom + "&");
                        }
                        String appVersionName = AppUtil.getAppVersion();
                        if (!TextUtils.isEmpty(appVersionName)) {
                            builder.append("cv=" + appVersionName + "&");
                        }
                        builder
                                .append(new StringBuilder("language=").append(FileUtil.loadString("pref_language", "")).append("&").toString());
                        builder.append("country=" + FileUtil.loadString("pref_country") + "&");
                        builder.append("client=android&");
                        // Removes the trailing '&'. Because client=android& is always appended
                        // last, this strips exactly that separator:
                        // "...country=us&client=android&" becomes "...client=android".
                        builder.deleteCharAt(builder.lastIndexOf("&"));
                        try {
                            String builderUrl = builder.toString();
                            URL url = new URL(builderUrl);
                            LogUtils.d("JupiterLogUtil  link = " + builderUrl);

                            // Wrapped by Firebase Performance so the request is measured.
                            // openConnection itself does not connect yet.
                            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            // The Cookie header is set only when the tracker customer cookie is
                            // non-empty. It joins that cookie,
                            // "client=android;__cust=<prefer_cust>" and, when cached, the jupiter_
                            // cookie string.
                            String creditCookie = TrackerService.INSTANCE.custCookieString();
                            if (!TextUtils.isEmpty(creditCookie)) {
                                // Called for its side effect: it refreshes the static cache from
                                // the store, and the next line reads that cache.
                                String jupiterCookie = readJupiterCookieString(JupiterLogUtil.this);
                                if (!TextUtils.isEmpty(getCachedJupiterCookieString())) {
                                    creditCookie = creditCookie + ";" + readCustCookie(JupiterLogUtil.this) + ";" + getCachedJupiterCookieString();
                                } else {
                                    creditCookie = creditCookie + ";" + readCustCookie(JupiterLogUtil.this);
                                }
                                connection.setRequestProperty("Cookie", creditCookie);
                            }

                            // 30-second connect timeout.
                            connection.setConnectTimeout(30 * 1000);
                            connection.setRequestMethod("GET");
                            String ua = "LITB/" + AppUtil.getAppVersion() + " (A; 21; 5.0)";
                            connection.setRequestProperty("User-Agent", ua);
                            // Sends the previous matching URL as the referer, then records this
                            // URL as the next referer if it matches referList. A URL that doesn't
                            // match leaves the old referer in place.
                            String referer = JupiterLogUtil.referer.get();
                            connection.setRequestProperty("referer", referer);
                            try {
                                if (regexRefer(builderUrl)) {
                                    JupiterLogUtil.referer.set(builderUrl);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                JupiterLogUtil.referer.remove();
                            }

                            // keep the jupiter_ cookies the server set and store them
                            CookieSyncManager.getInstance().sync();
                            // getResponseCode carries out the request; the response body is never
                            // read.
                            connection.getResponseCode();
                            CookieManager cookieManager = CookieManager.getInstance();
                            StringBuffer sb=new StringBuffer();
                            // Cookie store string
                            try{
                                // Reads the cookies the WebView CookieManager holds for the
                                // request URL, in "a=1; b=2" form. Spaces are removed before
                                // splitting on ';'.
                                String cookies = cookieManager.getCookie(connection.getURL().toString());
                                if(!TextUtils.isEmpty(cookies)) {
                                    Log.v("jupiter_log", cookies);
                                    if (cookies.contains(" ")) {
                                        cookies = cookies.replaceAll(" ", "");
                                    }
                                    String[] cookieArrays = cookies.split(";");
                                    if (cookieArrays != null && cookieArrays.length > 0) {

                                        for (String subString : cookieArrays) {
                                            String[] subCookieArrays = subString.split("=");
                                            // Keeps only jupiter_ cookies and excludes
                                            // jupiter_device* and jupiter_is_first*. For example,
                                            // "jupiter_a=1;jupiter_device=x;sid=2" yields
                                            // "jupiter_a=1;".
                                            if (subCookieArrays != null && subCookieArrays.length == 2
                                                    && !TextUtils.isEmpty(subCookieArrays[0])
                                                    && !subCookieArrays[0].startsWith("jupiter_device")
                                                    && !subCookieArrays[0].startsWith("jupiter_is_first")
                                                    && !TextUtils.isEmpty(subCookieArrays[1])
                                                    && subCookieArrays[0].startsWith("jupiter_")) {
                                                sb.append(subCookieArrays[0] + "=" + subCookieArrays[1] + ";");
                                            }
                                        }
                                        // Writes and reparses only when something was kept and it
                                        // differs, ignoring case, from the stored string, so
                                        // unchanged cookies cause no write.
                                        String jupiter_cookie_store = FileUtil.loadString("jupiter_cookie_store");
                                        if (!TextUtils.isEmpty(sb) && (TextUtils.isEmpty(jupiter_cookie_store) || !jupiter_cookie_store.equalsIgnoreCase(sb.toString()))) {
                                            FileUtil.saveString("jupiter_cookie_store", sb.toString());
                                            applyCookies(JupiterLogUtil.this, sb.toString());
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Releases the connection on every path, including after exceptions.
                            if (connection != null) {
                                connection.disconnect();
                            }
                            LogUtils.d("test_push_arrive", builder.toString());
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }
    /**
     * Static entry point that replaces the parsed cookie list of the given instance.
     */
    public static void applyCookies(JupiterLogUtil jupiterLogUtil, String cookies) {
        jupiterLogUtil.updateCookies(cookies);
    }
    /**
     * Parses "name=value;..." into HttpCookie objects, keeping jupiter_ names with non-empty
     * values and exactly one '='. After each accepted pair the list is cleared and refilled with
     * everything accepted so far, so it ends up holding all accepted pairs. If the string is empty
     * or no pair is accepted, the previous list stays unchanged.
     */
    private void updateCookies(String cookies){
        if(!TextUtils.isEmpty(cookies)) {
            String[] cookieArrays = cookies.split(";");
            if (cookieArrays != null && cookieArrays.length > 0) {
                ArrayList<HttpCookie> httpCookies = new ArrayList<>();
                for (String subString : cookieArrays) {
                    String[] subCookieArrays = subString.split("=");
                    if (subCookieArrays != null && subCookieArrays.length == 2
                            && !TextUtils.isEmpty(subCookieArrays[0])
                            && !TextUtils.isEmpty(subCookieArrays[1])
                            && subCookieArrays[0].startsWith("jupiter_")) {
                        HttpCookie cookie = new HttpCookie(subCookieArrays[0], subCookieArrays[1]);
                        httpCookies.add(cookie);
                    }
                    if (httpCookies.size() > 0) {
                        if (mCookies == null) mCookies = new ArrayList<>();
                        mCookies.clear();
                        mCookies.addAll(httpCookies);
                    }
                }
            }
        }
    }

    /**
     * Creation is guarded by mLock, so concurrent first calls build only one instance; the
     * constructor starts the worker thread.
     */
    public static JupiterLogUtil getInstance() {
        synchronized (mLock) {
            if (mJupiterLogUtilInstance == null) {
                mJupiterLogUtilInstance = new JupiterLogUtil();
            }
        }
        return mJupiterLogUtilInstance;
    }

    /**
     * Refreshes the static cache from the store only when the store is non-empty, so an empty
     * store returns the last cached value, which may be null.
     */
    private String getJupiterCookieString() {
        String jupiterCookie = FileUtil.loadString("jupiter_cookie_store");
        if (!TextUtils.isEmpty(jupiterCookie) ){
            mJupiterCookieString = jupiterCookie;
        }
        return mJupiterCookieString;
    }

    public static String readJupiterCookieString(JupiterLogUtil jupiterLogUtil) {
        return jupiterLogUtil.getJupiterCookieString();
    }

    public static String readCustCookie(JupiterLogUtil jupiterLogUtil) {
        return jupiterLogUtil.custCookie();
    }

    /**
     * Builds "client=android;__cust=<prefer_cust>" for the Cookie header.
     */
    private String custCookie() {
        String cust = FileUtil.loadString("prefer_cust");
        String base =  "client=android";
        return new StringBuilder(base).append(";__cust=").append(cust).toString();
    }

    /**
     * Returns the cache without reading storage; it may be null before the first non-empty read.
     */
    public static String getCachedJupiterCookieString() {
        return mJupiterCookieString;
    }

    public static String getMSRVTime() {
        return mMSRVTime;
    }

    public static void setMSRVTime(String mSRVTime) {
        mMSRVTime = mSRVTime;
    }

    /**
     * Builds "MSRV=" followed by the match interface's value and the stored time. When no time is
     * set, a fixed suffix is appended instead.
     */
    public static String getCookieMSRV(){
        StringBuilder msrv = new StringBuilder().append("MSRV=");
        msrv.append(MatchInterfaceFactory.getMatchInterface().getJupiterMSRV());
        String time = getMSRVTime();
        if (!TextUtils.isEmpty(time)) {
            return msrv.append(time).toString();
        } else {
            return msrv.append("_202003301000").toString();
        }
    }

    /**
     * Exposes the application context captured at construction.
     */
    public static Context getContext(JupiterLogUtil jupiterLogUtil) {
        return jupiterLogUtil.mContext;
    }

    /**
     * Public wrapper over regexRefer; it returns true, for example, for any URL containing
     * "favorites".
     */
    public static boolean matchesRefer(String input){
        return regexRefer(input);
    }

    /**
     * 发送到后台
     *
     * @param logActionParam
     */
    public void sendCategoryRequestUrlReportMsgJupiterLog(String logActionParam) {
        // The string reaches the handler unchanged, and the handler appends pairs to it directly,
        // so it should end with '?' or '&'.
        mSendJupiterLogHandler.obtainMessage(MSG_SEND_JUPITER_LOG_GET, logActionParam)
                .sendToTarget();
    }

    /**
     * @param url
     * @param param1 第一个参数
     * @param param2 第二个参数
     */
    public void sendMsgJupiterLog(String url, String param1, String param2, String param3) {
        // Resolves url against <host>/<language>/, then appends '?' or '&' so the handler can add
        // its pairs.
        String language = FileUtil.loadString("pref_language");
        String tempurl = TrackerService.getHOST() + "/" + language + "/" + url;
        if (MSG_URL_OUTSIDE.equalsIgnoreCase(url)) {
            if (TextUtils.isEmpty(param2)) {
                tempurl = TrackerService.getHOST() + "/" + language + "?host=%s";
            }
        } else if (MSG_SEND_ABOUT.equalsIgnoreCase(url)) {
            tempurl = TrackerService.getHOST() + "/" + language + "/" + url;
        }
        if (!tempurl.contains("?")) {
            tempurl = new StringBuilder(tempurl).append("?").toString();
        }else {
            tempurl = new StringBuilder(tempurl).append("&").toString();
        }
        // The deep-link route below depends on whether the stored target names this template, or
        // is "auto" while a query is stored.
        String deeplinkTarget=FileUtil.loadString("deeplink_target");
        String deeplinkQuery=FileUtil.loadString("deeplink_query");
        if(TextUtils.isEmpty(param1)){
            param1 = "";
        }
        if(TextUtils.isEmpty(param2)){
            param2 = "";
        }
        if(TextUtils.isEmpty(param3)){
            param3 = "";
        }
        // Empty or null params become "", which still encodes to "", so the emptiness checks below
        // give the same result after encoding.
        param1 = URLEncoder.encode(param1);
        param2 = URLEncoder.encode(param2);
        param3 = URLEncoder.encode(param3);
        // A target equal to this template hands off to the deep-link sender and returns. Otherwise
        // the next if does the same when the target is "auto" and a query is stored.
        if(deeplinkTarget.equalsIgnoreCase(url)){
            sendMsgJupiterLogWithDeepLinkQuery(url,param1,param2,param3);
            return;
        } if("auto".equalsIgnoreCase(deeplinkTarget)&&!TextUtils.isEmpty(deeplinkQuery)){
            sendMsgJupiterLogWithDeepLinkQuery(url,param1,param2,param3);
        }else {
            try {
                Message message= new Message();
                if (MSG_SEND_ABOUT.equals(url)) {
                    message.arg1=EXTRA_MSG_WHAT_IS_FIRST_VISIT;
                } else if (MSG_URL_OUTSIDE.equals(url)) {
                    message.arg1=EXTRA_MSG_WHAT_OUTSIDE_WEBSITE;
                }
                // Picks the format arity from which params are non-empty: "brand/%s/%s" with
                // "shoes" and "2" gives ".../brand/shoes/2?". Other mixes, such as an empty param1
                // with a non-empty param2, leave what at 0, which the handler's default case
                // drops.
                if (TextUtils.isEmpty(param3) && TextUtils.isEmpty(param2) && TextUtils.isEmpty(param1)) {
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                } else if (TextUtils.isEmpty(param3) && TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                    tempurl = String.format(tempurl, param1);
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                } else if (TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                    tempurl = String.format(tempurl, param1, param2);
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                } else if (!TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                    tempurl = String.format(tempurl, param1, param2, param3);
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                }
                mSendJupiterLogHandler.sendMessage(message);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Four-parameter form of sendMsgJupiterLog, with the same URL resolution and deep-link
     * routing. The deep-link path forwards only param1 to param3.
     */
    public void sendMsgJupiterLogV2(String url, String param1, String param2, String param3, String param4) {
        String language = FileUtil.loadString("pref_language");
        String tempurl = TrackerService.getHOST() + "/" + language + "/" + url;
        if (MSG_URL_OUTSIDE.equalsIgnoreCase(url)) {
            if (TextUtils.isEmpty(param2)) {
                tempurl = TrackerService.getHOST() + "/" + language + "?host=%s";
            }
        } else if (MSG_SEND_ABOUT.equalsIgnoreCase(url)) {
            tempurl = TrackerService.getHOST() + "/" + language + "/" + url;
        }
        if (!tempurl.contains("?")) {
            tempurl = new StringBuilder(tempurl).append("?").toString();
        }else {
            tempurl = new StringBuilder(tempurl).append("&").toString();
        }

        String deeplinkTarget=FileUtil.loadString("deeplink_target");
        String deeplinkQuery=FileUtil.loadString("deeplink_query");
        if(TextUtils.isEmpty(param1)){
            param1 = "";
        }
        if(TextUtils.isEmpty(param2)){
            param2 = "";
        }
        if(TextUtils.isEmpty(param3)){
            param3 = "";
        }
        if(TextUtils.isEmpty(param4)){
            param4 = "";
        }
        param1 = URLEncoder.encode(param1);
        param2 = URLEncoder.encode(param2);
        param3 = URLEncoder.encode(param3);
        param4 = URLEncoder.encode(param4);
        if(deeplinkTarget.equalsIgnoreCase(url)){
            sendMsgJupiterLogWithDeepLinkQuery(url,param1,param2,param3);
            return;
        } if("auto".equalsIgnoreCase(deeplinkTarget)&&!TextUtils.isEmpty(deeplinkQuery)){
            sendMsgJupiterLogWithDeepLinkQuery(url,param1,param2,param3);
        } else {
            try {
                Message message= new Message();
                if (MSG_SEND_ABOUT.equals(url)) {
                    message.arg1=EXTRA_MSG_WHAT_IS_FIRST_VISIT;
                } else if (MSG_URL_OUTSIDE.equals(url)) {
                    message.arg1=EXTRA_MSG_WHAT_OUTSIDE_WEBSITE;
                }
                // Only two shapes are sent: all four params, or the first three with param4 empty.
                // Any other mix leaves what at 0, and the handler ignores it.
                if (!TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param4)) {
                    tempurl = String.format(tempurl, param1, param2, param3, param4);
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                }else if (!TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1) && TextUtils.isEmpty(param4)) {
                    tempurl = String.format(tempurl, param1, param2, param3);
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                    message.obj = tempurl;
                }
                mSendJupiterLogHandler.sendMessage(message);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins path to the tracker host with no language segment and no encoding or formatting, so
     * each param must already be a "key=value" pair. For example, path "cart" with "a=1" gives
     * "<host>/cart?a=1&". The stored deep-link target is not consulted, so the handler adds
     * deep-link pairs only when a query is stored.
     */
    public void sendMsgJupiterLogV3(String path, String... params) {
        String language = TrackerService.getHOST();
        // A leading '/' on path serves as the separator, which avoids a double slash.
        String host = path.startsWith("/") ? language + path : language + "/" + path;
        if (!host.contains("?")) {
            host = host + "?";
        }else {
            host = host + "&";
        }

        StringBuilder sb = new StringBuilder(host);
        if (params != null && params.length > 0) {
            for (String param: params) {
                sb.append(param);
                sb.append("&");
            }
        }

        try {
            Message message= new Message();
            if (MSG_SEND_ABOUT.equals(path)) {
                message.arg1=EXTRA_MSG_WHAT_IS_FIRST_VISIT;
            } else if (MSG_URL_OUTSIDE.equals(path)) {
                message.arg1=EXTRA_MSG_WHAT_OUTSIDE_WEBSITE;
            }
            message.what=MSG_SEND_JUPITER_LOG_GET;
            message.obj = sb.toString();
            mSendJupiterLogHandler.sendMessage(message);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds "?" after the template, or "&" when the template already contains one. The handler
     * then attaches the stored deep-link query and clears it.
     */
    public void sendMsgJupiterLogWithDeepLinkQuery(String url, String param1, String param2, String param3) {
        // Params are formatted as given; both callers above pass them already URL-encoded.
        String language = FileUtil.loadString("pref_language");
        String tempurl = TrackerService.getHOST() + "/" + language + "/" + url;
        if (MSG_URL_OUTSIDE.equalsIgnoreCase(url) && TextUtils.isEmpty(param2)) {
            tempurl = TrackerService.getHOST() + "/" + language + "?host=%s";
        }
        tempurl = tempurl + (tempurl.contains("?") ? "&" : "?");
        try {
            // Uses the same arity choice as sendMsgJupiterLog, but every message sent uses code 3.
            // The handler therefore always enters its deep-link branch and then clears the stored
            // keys.
            if (TextUtils.isEmpty(param3) && TextUtils.isEmpty(param2) && TextUtils.isEmpty(param1)) {
                Message message= new Message();
                message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                message.obj = tempurl;
                mSendJupiterLogHandler.sendMessage(message);
            } else if (TextUtils.isEmpty(param3) && TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                tempurl = String.format(tempurl, param1);
                Message message= new Message();
                message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                message.obj = tempurl;
                mSendJupiterLogHandler.sendMessage(message);
            } else if (TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                tempurl = String.format(tempurl, param1, param2);
                Message message= new Message();
                message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                message.obj = tempurl;
                mSendJupiterLogHandler.sendMessage(message);
            } else if (!TextUtils.isEmpty(param3) && !TextUtils.isEmpty(param2) && !TextUtils.isEmpty(param1)) {
                tempurl = String.format(tempurl, param1, param2, param3);
                Message message= new Message();
                message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                message.obj = tempurl;
                mSendJupiterLogHandler.sendMessage(message);
            }
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /***
     *
     * @param url 第一个参数
     * @param param1 第二个参数
     * @param param2 prm
     * @param topCategory 顶级分类
     */
    public void sendProductDetailMsgWithPrm(String url, String param1, String param2, String topCategory) {
        // Always fills MSG_SEND_PRODUCT_DETAIL with the encoded url and param1. prm and
        // top_category are appended as given, without encoding.
        String language = FileUtil.loadString("pref_language");
        String tempurl = TrackerService.getHOST() + "/" + language + "/" + MSG_SEND_PRODUCT_DETAIL;
        String deeplinkTarget=FileUtil.loadString("deeplink_target");
        String deeplinkQuery=FileUtil.loadString("deeplink_query");
        //如果url值为空用空字符串代替
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (TextUtils.isEmpty(param1)) {
            param1 = "";
        }
        url =URLEncoder.encode(url);
        param1 = URLEncoder.encode(param1);

            try {
                // For example, url "dress", param1 "123" and param2 "x" give
                // ".../p/dress_p123.html?prm=x&". With no prm and no topCategory, the URL ends in
                // '?', ready for the handler's pairs.
                tempurl = String.format(tempurl, url, param1) + "?";
                if (!TextUtils.isEmpty(param2)) {
                    tempurl = tempurl + "prm=" + param2 + "&";
                }
                if (!TextUtils.isEmpty(topCategory)) {
                    tempurl = tempurl + "top_category=" + topCategory + "&";
                }
                Message message= new Message();
                // Deep-link routing compares the stored target with the product detail template,
                // not with the url argument.
                if(deeplinkTarget.equalsIgnoreCase(MSG_SEND_PRODUCT_DETAIL)){
                    message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                }else if("auto".equalsIgnoreCase(deeplinkTarget)&&!TextUtils.isEmpty(deeplinkQuery)){
                    message.what=MSG_SEND_JUPITER_LOG_WITH_DEEPLINKQUERY_GET;
                }else {
                    message.what=MSG_SEND_JUPITER_LOG_GET;
                }
                message.obj = tempurl;
                mSendJupiterLogHandler.sendMessage(message);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
    }


}
