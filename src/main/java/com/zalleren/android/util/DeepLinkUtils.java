/*
 * Turns an incoming link into route parameters by writing into the caller's String array: slot 0
 * names the screen, slot 1 usually an id or value, and slots 2 and 3 extra data such as the full
 * link, a query, tags or a title. Web links are recognised by a host suffix in slot 0, rewritten
 * to https and classified in turn by query, by URL regexes tried in a fixed order, and finally by
 * their path segments. Any other link is treated as an app route: the language and country from
 * its query are applied first, then a switch on slot 0 fills the remaining slots from the path
 * list and the query. Results come back only through the array.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.text.PathStringHelpers;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.application.BoxApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Parses web links and app-scheme deep links into route parameters.
 */
public class DeepLinkUtils {

    /**
     * Route names; the web branch writes them to ary[0] and the app-route switch dispatches on
     * them, so changing a value here changes which links reach each case.
     */
    public static final String DEEPLINK_CONSTATNS_NOTIFICATION = "notification";
    public static final String DEEPLINK_CONSTATNS_NOTIFICATIONS = "notifications";
    public static final String DEEPLINK_CONSTANTS_HOMEPAGE = "homepage";
    public static final String DEEPLINK_CONSTANTS_FAVORITES = "favorites";
    public static final String DEEPLINK_CONSTANTS_SHOPPINGCART = "shopping_cart";
    public static final String DEEPLINK_CONSTANTS_CART = "cart";
    public static final String DEEPLINK_CONSTANTS_PRODUCT = "product";
    public static final String DEEPLINK_CONSTANTS_REVIEWS = "reviews";
    public static final String DEEPLINK_CONSTANTS_MYPOINTS = "mypoints";
    public static final String DEEPLINK_CONSTANTS_REWARDS = "rewards";
    public static final String DEEPLINK_CONSTANTS_REWARD = "reward";
    public static final String DEEPLINK_CONSTANTS_CATEGORIES = "categories";
    public static final String DEEPLINK_CONSTANTS_SETTINGS = "settings";
    public static final String DEEPLINK_CONSTANTS_CATEGORY = "category";
    public static final String DEEPLINK_CONSTANTS_DEALS = "deals";
    public static final String DEEPLINK_CONSTANTS_MYQA = "my_QA";
    public static final String DEEPLINK_CONSTANTS_NEWPRODUCT = "newproduct";
    public static final String DEEPLINK_CONSTANTS_SEARCH = "search";
    public static final String DEEPLINK_CONSTANTS_NARROW = "narrow";
    public static final String DEEPLINK_CONSTANT_SIMILAR = "similar";
    public static final String DEEPLINK_CONSTANTS_LOGIN = "login";
    public static final String DEEPLINK_CONSTANTS_ORDERS = "orders";
    public static final String DEEPLINK_CONSTANTS_ORDER_LIST = "orderList";
    public static final String DEEPLINK_CONSTANTS_PRODUCTREVIEW = "product_reviews";
    public static final String DEEPLINK_CONSTANTS_TICKIT = "ticket";
    public static final String DEEPLINK_CONSTANTS_TICKITDETAIL = "ticket_detail";
    public static final String DEEPLINK_CONSTANTS_MYTICKITS = "my_tickets";
    public static final String DEEPLINK_CONSTANTS_SALES = "sales";
    public static final String DEEPLINK_CONSTANTS_HISTORY = "history";
    public static final String DEEPLINK_CONSTANTS_FAVORITE_HISTORY = "favorite_history";
    public static final String DEEPLINK_CONSTANTS_CHEKOUT = "checkout";
    public static final String DEEPLINK_CONSTANTS_CHECKIN = "checkin";
    public static final String DEEPLINK_CONSTANTS_NEWFLASH = "newFlash";
    public static final String DEEPLINK_CONSTANTS_EDMPRODUCT = "edm_product";
    public static final String DEEPLINK_CONSTANTS_COUPONS = "coupons";
    public static final String DEEPLINK_CONSTANTS_ORDER = "order";
    public static final String DEEPLINK_CONSTANTS_PACKAGEREVIEW = "packagereview";
    public static final String DEEPLINK_CONSTANTS_PRODUCTCOLLECTION = "productcollection";
    public static final String DEEPLINK_CONSTANTS_PREORDER = "preorder";
    public static final String DEEPLINK_CONSTANTS_PAY = "pay";
    public static final String DEEPLINK_CONSTANTS_PAY_PAL = "paypal";
    public static final String DEEPLINK_CONSTANTS_WALLET = "wallet";
    public static final String DEEPLINK_CONSTANTS_ACCOUNT = "account";
    public static final String DEEPLINK_CONSTANTS_ADDRESS = "address";
    public static final String DEEPLINK_CONSTANTS_COMMUNITY = "community";
    public static final String DEEPLINK_CONSTANTS_EMAILSUBSCRIPTIONS = "email_subscriptions";
    public static final String DEEPLINK_CONSTANTS_USERREVIEW = "user_review";
    public static final String DEEPLINK_INVITE_FRIENDS = "inviteFriend";
    public static final String DEEPLINK_CONSTANTS_REVIEW = "review";
    public static final String DEEPLINK_CONSTANTS_WEB_URL = "webUrl";
    public static final String DEEPLINK_CONSTANTS_WEB = "web";
    public static final String DEEPLINK_PACKAGE_TRACK = "packageTrack";
    public static final String DEEPLINK_APP_CALLER = "appCaller";
    /**
     * These patterns are used with String.matches, which must match the whole string, so each is
     * wrapped in .* to act as a contains test on a piece of the path.
     */
    public static final String FAVORITE_PATTERN = ".*\\/favorites.*";
    public static final String SHOPPINGCART_PATTERN = ".*\\/shopping_cart.*";
    public static final String CART_PATTERN = ".*\\/cart.*";
    public static final String REWARDS_PATTERN = ".*\\/rewards.*";
    public static final String PRODUCT_PATTERN = ".*\\/p\\/.*";
    public static final String CATEGORIES_PARTERN = ".*\\/categories.*";
    public static final String SETTINGS_PARTERN = ".*\\/settings.*";
    public static final String EMAILSUB_PARTERN = ".*\\/settings/email_preference.*";
    public static final String HELPCENTER_PATTERN = ".*\\/help_center.*";
    public static final String FORGOT_PASSWORD_PATTERN = ".*\\/forgot.*";
    public static final String ORDER_LIST_PATTERN = ".*\\/orders.*";
    public static final String SIGNIN = ".*\\/signin.*";
    public static final String PRODCUT_REVIEW_PATTERN = ".*\\/reviews\\/.*_p.*";
    public static final String NARROW_PATTERN = ".*\\/narrow\\/.*";
    public static final String TICKETLIST_PATTERN = ".*\\/ticket/list.*";
    public static final String TICKET_PATTERN = ".*\\/ticket/detail.*";
    public static final String TICKET_CREATE_PATTERN = ".*\\/ticket/create.*";
    public static final String CHECKOUT = ".*\\/checkout\\/.*";
    public static final String CHECKIN_PATTERN = ".*\\/app/checkin.*";
    public static final String COMMUNITYINSIDER_PARTERN = ".*\\/community/insider.*";
    public static final String COMMUNITYOFFICIAL_PARTERN = ".*\\/community/official.*";
    public static final String COMMUNITYUSERS_PARTERN = ".*\\/community/users.*";
    public static final String ACCOUNT_PARTERN = ".*\\/account.*";
    public static final String ADDRESS_PARTERN = ".*\\/address.*";
    public static final String ORDER_TIGHTS_PATTERN = ".*\\/active\\/.*\\/.*.html.*";
    public static final String ORDER_TIGHTS_PATTERN_TWO = ".*\\/promotions\\/.*.html.*";
    public static final String TELNEDOR_WEB_PATTERN = "telnedor";

    /**
     * Precondition: ary has at least four slots and ary[0] is not null, because the host test and
     * the String switch both read slot 0 and several cases write up to ary[3]. path holds the
     * link's path segments for the app-route cases. The method may return early from inside a
     * query loop once the wanted value is found, leaving later slots as they were.
     */
    public static void getDeeplinkParams(String[] ary, Uri get_data, List<String> path) {

        LogUtils.d("getDeeplinkParams ", Arrays.toString(ary));

        // The link as received; the app-route part copies it into ary[2] for many routes and
        // searches it for preorder.
        String codePath = get_data.toString();
        // Slot 0 holds host text here; any of the three suffixes sends the link down the web
        // branch, which always returns before the app-route code.
        if (ary[0] != null && ary[0].contains(".miniinthebox.com") || ary[0].contains(".zalleren.com") || ary[0].contains(".tbox.me")) {
            // Swapping the litb scheme for https lets Uri.parse yield a normal host, path and
            // query; String.replace swaps every occurrence, not only the prefix.
            String lastString = codePath.replace("litb://", "https://");
            Uri tmpuri = Uri.parse(lastString);
            String query = tmpuri.getQuery();
            // Slot 2 defaults to the rewritten link; the branches below overwrite it only where
            // they set their own extra value.
            ary[2] = lastString;
            // Checked before every URL pattern, so a link carrying edmdiscountkey is always routed
            // as edm_product. Example: .../dress_p123.html?edmdiscountkey=k9 gives ary[1] = 123,
            // the text from two past the last _p up to the last .html.
            if (lastString.contains("edmdiscountkey")) { //EDM link with discount key
                ary[0] = "edm_product";
                int lastIndexPid = lastString.lastIndexOf("_p");
                int pos = lastString.lastIndexOf(".html");
                //id is lastIndexPid +2
                ary[1] = lastString.substring(lastIndexPid + 2, pos);

                // The query is split into name=value pairs and a pair with more or fewer than one
                // equals sign is skipped. The first edmdiscountkey value is saved under
                // pref_edm_key_ plus the product id, then the method returns.
                if (query != null) {
                    String[] params = query.split("&");
                    if (params != null && params.length > 0) {
                        for (String param : params) {
                            if (param != null) {
                                String paraInfo[] = param.split("=");
                                if (paraInfo != null && paraInfo.length == 2) {
                                    if ("edmdiscountkey".equalsIgnoreCase(paraInfo[0])) {
                                        FileUtil.saveString(PathStringHelpers.newBuilderFrom("pref_edm_key_").append(ary[1]).toString(), paraInfo[1]);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (lastString.contains("reviews/detail/")) {
                // Review detail links take the text after the last reviews/detail/ up to the last
                // .html, so .../reviews/detail/789.html gives 789. This runs before the pattern
                // chain, so the product review pattern below only sees other review links.
                ary[0] = "review";
                int indexPidCode = lastString.lastIndexOf("reviews/detail/") + "reviews/detail/".length();
                int pos = lastString.lastIndexOf(".html");
                ary[1] = lastString.substring(indexPidCode, pos);
            } else {
                // A main_page query wins over every path rule: only ary[1] gets the value and
                // ary[0] keeps its host text. If the query merely contains main_page with no exact
                // main_page=value pair, nothing is set, and the pattern chain is still skipped
                // because it sits in the same else-if.
                if (query != null && !"".equals(query) && query.contains("main_page")) {
                    String[] params = query.split("&");
                    if (params != null && params.length > 0) {
                        for (String param : params) {
                            if (param != null) {
                                String paraInfo[] = param.split("=");
                                if (paraInfo != null && paraInfo.length == 2) {
                                    if ("main_page".equalsIgnoreCase(paraInfo[0])) {
                                        ary[1] = paraInfo[1];
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else if (lastString.matches(TICKETLIST_PATTERN)) {
                    // The patterns are tried in this order and the first match wins, so more
                    // specific paths must come first: the email preference path before settings,
                    // and address before account, since a path like /account/address matches both.
                    ary[0] = DEEPLINK_CONSTANTS_MYTICKITS;
                } else if (lastString.matches(EMAILSUB_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_EMAILSUBSCRIPTIONS;
                } else if (lastString.matches(CATEGORIES_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_CATEGORIES;
                } else if (lastString.matches(COMMUNITYINSIDER_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_COMMUNITY;
                    // The three community paths differ only in the code written to ary[1]; the
                    // app-route community case below maps official and users to the same codes.
                    ary[1] = "1";
                } else if (lastString.matches(COMMUNITYOFFICIAL_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_COMMUNITY;
                    ary[1] = "2";
                } else if (lastString.matches(COMMUNITYUSERS_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_COMMUNITY;
                    ary[1] = "100";
                } else if (lastString.matches(SETTINGS_PARTERN)) {
                    ary[0] = DEEPLINK_CONSTANTS_SETTINGS;
                } else if (lastString.matches(REWARDS_PATTERN)) { //rewards
                    ary[0] = DEEPLINK_CONSTANTS_REWARDS;
                    // indexOf looks for reward/ in the singular, which a /rewards/ segment alone
                    // does not contain; ary[1] is set only when text follows it, so
                    // .../rewards/reward/55 gives 55.
                    int indexPrewardCode = lastString.indexOf("reward/");
                    if (indexPrewardCode >= 0 && indexPrewardCode + "reward/".length() < lastString.length()) {
                        ary[1] = lastString.substring(indexPrewardCode + "reward/".length());
                    }
                } else if (lastString.matches(SHOPPINGCART_PATTERN)) { //shopping cart
                    ary[0] = DEEPLINK_CONSTANTS_SHOPPINGCART;
                } else if (lastString.matches(CART_PATTERN)) { //cart
                    ary[0] = DEEPLINK_CONSTANTS_CART;
                } else if (lastString.matches(FAVORITE_PATTERN)) { //favorites
                    ary[0] = DEEPLINK_CONSTANTS_FAVORITES;
                } else if (lastString.matches(ADDRESS_PARTERN)) { //address
                    ary[0] = DEEPLINK_CONSTANTS_ADDRESS;
                } else if (lastString.matches(ACCOUNT_PARTERN)) { //account
                    ary[0] = DEEPLINK_CONSTANTS_ACCOUNT;
                } else if (lastString.matches(PRODCUT_REVIEW_PATTERN)) { //product reviews
                    ary[0] = DEEPLINK_CONSTANTS_PRODUCTREVIEW;
                    // Slices from two past the last _p up to the last .html, so
                    // .../reviews/dress_p456.html gives 456; when the end index falls before the
                    // start, substring throws and the id becomes empty instead.
                    int indexPidCode = lastString.lastIndexOf("_p");
                    int pos = lastString.lastIndexOf(".html");
                    //id is lastIndexPid +2
                    try {
                        ary[1] = lastString.substring(indexPidCode + 2, pos);
                    } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundException) {
                        stringIndexOutOfBoundException.printStackTrace();
                        ary[1] = "";
                    }
                } else if (lastString.matches(NARROW_PATTERN)) { //narrow
                    ary[0] = DEEPLINK_CONSTANTS_NARROW;
                    // The id is the text after the last underscore of the value
                    // PathStringHelpers.getFromEnd returns for path and 1, so x_5 gives 5; path
                    // here is the caller's list, not the rewritten URI's segments.
                    String firstParam = (String) PathStringHelpers.getFromEnd(path, 1);
                    if (!AppUtil.isEmptyString(firstParam)) {
                        int indexPid = firstParam.lastIndexOf("_");
                        if (indexPid >= 0) {
                            ary[1] = firstParam.substring(indexPid + 1);
                        }
                    }
                    // Slot 2 carries the raw query, null when there is none, instead of the full
                    // link.
                    ary[2] = query;
                } else if (lastString.matches(CHECKOUT)) { //to checkout
                    ary[0] = DEEPLINK_CONSTANTS_CHEKOUT;
                    // Checkout keeps the whole rewritten link in slot 1 and empties slot 2.
                    ary[1] = lastString;
                    ary[2] = "";
                } else {
                    // No pattern matched, so the rewritten URI's path segments decide the route.
                    List<String> list = tmpuri.getPathSegments();
                    int length = list.size();
                    // A second-to-last segment of list marks a category page. The id is the last
                    // segment after its first underscore with every letter c removed: phones_c123
                    // has the underscore at index 6, giving c123 and then 123. Without an
                    // underscore indexOf returns -1, so the whole segment is used.
                    if (length > 1 && "list".equalsIgnoreCase(list.get(length - 2))) { //category page
                        ary[0] = DEEPLINK_CONSTANTS_CATEGORY;
                        int id_index = length - 1;
                        int indexPid = list.get(id_index).indexOf("_");
                        String id = list.get(id_index).substring(indexPid + 1).replaceAll("c", "");
                        ary[1] = id;
                        ary[2] = "";
                        // Tags are read from the original get_data, repeated tag parameters joined
                        // with commas: tag=a&tag=b gives a,b; with no tag slot 2 stays empty.
                        List<String> tagList = get_data.getQueryParameters("tag");
                        if (tagList != null && tagList.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String tag : tagList) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(tag);
                            }
                            ary[2] = sb.toString();
                        }
                    } else if (length > 1 && "c".equalsIgnoreCase(list.get(length - 2))) { //category page
                        ary[0] = DEEPLINK_CONSTANTS_CATEGORY;
                        int id_index = length - 1;
                        int indexPid = list.get(id_index).indexOf("_");
                        String id = list.get(id_index).substring(indexPid + 1).replaceAll("c", "");
                        ary[1] = id;
                        ary[2] = "";
                        List<String> tagList = get_data.getQueryParameters("tag");
                        if (tagList != null && tagList.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String tag : tagList) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(tag);
                            }
                            ary[2] = sb.toString();
                        }
                    } else if (length > 1 && "flash-sales".equalsIgnoreCase(list.get(length - 2))) { //deals
                        ary[0] = DEEPLINK_CONSTANTS_DEALS;
                        if (length > 2) {
                            int id_index = length - 1;
                            int indexPid = list.get(id_index).indexOf("_");
                            ary[1] = list.get(id_index).substring(indexPid + 1);
                            ary[2] = "";
                        }
                    }else if (length > 0) {
                        // Falls back on the last segment alone, tested in order for search,
                        // product page, preorder and finally the _c category form.
                        String last = list.get(length - 1);
                        if (DEEPLINK_CONSTANTS_SEARCH.equalsIgnoreCase(last)) {
                            ary[0] = DEEPLINK_CONSTANTS_SEARCH;
                            // A search link without a query returns with ary[1] untouched;
                            // otherwise the first q=value pair becomes the search term.
                            if (query == null || "".equals(query)) {
                                return;
                            }
                            String[] params = query.split("&");
                            if (params != null && params.length > 0) {
                                for (String param : params) {
                                    if (param != null) {
                                        String paraInfo[] = param.split("=");
                                        if (paraInfo != null && paraInfo.length == 2) {
                                            if ("q".equalsIgnoreCase(paraInfo[0])) {
                                                ary[1] = paraInfo[1];
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (last.endsWith(".html")) {
                            // A last segment ending in .html is a product page; the id lies
                            // between two past the last _p and the last dot, so
                            // red-dress_p4567.html gives 4567. Without _p, lastIndexOf gives -1
                            // and the slice starts at index 1.
                            ary[0] = DEEPLINK_CONSTANTS_PRODUCT;

                            int indexPidCode = last.lastIndexOf("_p");
                            int pos = last.lastIndexOf(".");
                            //id is lastIndexPid +2
                            try {
                                ary[1] = last.substring(indexPidCode + 2, pos);
                            } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundException) {
                                stringIndexOutOfBoundException.printStackTrace();
                                ary[1] = "";
                            }

                        } else if (last.contains(".html")) {
                            // Here .html appears but not at the end, so the cut is at the last
                            // .html rather than the last dot, which may come after it.
                            ary[0] = DEEPLINK_CONSTANTS_PRODUCT;

                            int indexPidCode = last.lastIndexOf("_p");
                            int pos = last.lastIndexOf(".html");
                            //id is lastIndexPid +2
                            try {
                                ary[1] = last.substring(indexPidCode + 2, pos);
                            } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundException) {
                                stringIndexOutOfBoundException.printStackTrace();
                                ary[1] = "";
                            }

                        } else if (DEEPLINK_CONSTANTS_PREORDER.equalsIgnoreCase(last)) {
                            // The route keeps the segment as written; with more than two segments
                            // the one before it becomes ary[1], so /a/b/preorder gives b.
                            ary[0] = last;
                            if (list.size() > 2) {
                                ary[1] = list.get(length - 2);
                            }
                            ary[2] = "";
                        } else {
                            //there base on '_c'
                            ary[0] = last;
                            // The segment itself is the route name unless it holds _c after at
                            // least one character and what follows is accepted by
                            // AppUtil.isNumric, which turns it into a category: dresses_c1234
                            // gives 1234 with tags gathered as above.
                            if (last.contains("_c")) {
                                int index = last.indexOf("_c");
                                if (index > 0) {
                                    try {
                                        String categoryId = last.substring(index + 2);
                                        if (!TextUtils.isEmpty(categoryId) && AppUtil.isNumric(categoryId)) {
                                            ary[0] = DEEPLINK_CONSTANTS_CATEGORY;
                                            ary[1] = categoryId;
                                            ary[2] = "";
                                            List<String> tagList = get_data.getQueryParameters("tag");
                                            if (tagList != null && tagList.size() > 0) {
                                                StringBuilder sb = new StringBuilder();
                                                for (String tag : tagList) {
                                                    if (sb.length() > 0) {
                                                        sb.append(",");
                                                    }
                                                    sb.append(tag);
                                                }
                                                ary[2] = sb.toString();
                                            }
                                        }
                                    } catch (StringIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                    } else if (length == 0 && query != null) { //main_page
                        // A bare host with a query: the route is everything after the first equals
                        // sign, so page=deals gives deals; with no equals sign indexOf returns -1
                        // and the whole query is used.
                        ary[0] = query.substring(query.indexOf("=") + 1);
                    }
                }
            }
            // Web links end here; the code below runs only for links whose slot 0 failed the host
            // test.
            return;
        }

        /**
         * This is deeplings code
         */
        LogUtils.d("deeplinkUtils ", PathStringHelpers.newBuilderFrom("switch  ").append(ary[0]).toString());
        // Every app-route link applies its lang and countryId query values before dispatch,
        // whatever the route; an absent parameter comes back from getQueryParameter as null and is
        // passed on as such.
        String countryId = get_data.getQueryParameter("countryId");
        String tmpLang = get_data.getQueryParameter("lang");
        AppUtil.changeAppLanguage(tmpLang);
        Context context = BoxApplication.getInstance().getApplicationContext();

        AppUtil.changeAppCountry(context, countryId, null, true);
        String arry_one = ary[0];
        // A switch on a String compares with equals, so the route name must match a constant
        // exactly, unlike the case-insensitive tests above.
        switch (arry_one) {
            case DEEPLINK_CONSTANTS_HOMEPAGE:
            case DEEPLINK_CONSTANTS_CATEGORIES:
            case DEEPLINK_CONSTATNS_NOTIFICATION:
            case DEEPLINK_CONSTATNS_NOTIFICATIONS:
            case DEEPLINK_CONSTANTS_FAVORITES:
            case DEEPLINK_CONSTANTS_SHOPPINGCART:
            case DEEPLINK_CONSTANTS_CART:
            case DEEPLINK_CONSTANTS_WALLET:
            case DEEPLINK_CONSTANTS_DEALS:
            case DEEPLINK_CONSTANTS_MYPOINTS:
            case DEEPLINK_CONSTANTS_REWARD:
            case DEEPLINK_CONSTANTS_HISTORY:
            case DEEPLINK_CONSTANTS_FAVORITE_HISTORY:
            case DEEPLINK_CONSTANTS_REVIEWS:
            case DEEPLINK_CONSTANTS_NEWPRODUCT:
            case DEEPLINK_CONSTANTS_ACCOUNT:
            case DEEPLINK_CONSTANTS_PRODUCT:
            case DEEPLINK_CONSTANTS_SEARCH:
            case DEEPLINK_CONSTANTS_MYQA:
            case DEEPLINK_CONSTANTS_CHECKIN:
            case DEEPLINK_CONSTANTS_TICKITDETAIL:
            case DEEPLINK_CONSTANTS_TICKIT:
            case DEEPLINK_CONSTANTS_ORDERS:
            case DEEPLINK_CONSTANTS_SETTINGS:
            case DEEPLINK_CONSTANTS_COUPONS:
            case DEEPLINK_CONSTANTS_PRODUCTREVIEW:
            case DEEPLINK_CONSTANTS_REVIEW:
            case DEEPLINK_CONSTANTS_USERREVIEW:
                // These routes share one rule: the first path segment goes to ary[1] and the
                // untouched link to ary[2], and an edmdiscountkey query value is saved under
                // pref_edm_key_ plus that segment. With a null or empty path the slots keep the
                // caller's values.
                if (path != null && path.size() > 0) {
                    ary[1] = path.get(0);
                    ary[2] = codePath;
                    String edmcode = get_data.getQueryParameter("edmdiscountkey");
                    if (!TextUtils.isEmpty(edmcode)) {
                        FileUtil.saveString(PathStringHelpers.newBuilderFrom("pref_edm_key_").append(ary[1]).toString(), edmcode);
                    }
                }
                break;
            case DEEPLINK_CONSTANTS_COMMUNITY:
                // Code 1 is the default; a first segment of official or users maps to 2 or 100,
                // matching the web branch's community patterns.
                ary[1] = "1";
                if (path != null && path.size() > 0) {
                    String item = path.get(0);
                    if ("official".equalsIgnoreCase(item)) {
                        ary[1] = "2";
                    } else if ("users".equalsIgnoreCase(item)) {
                        ary[1] = "100";
                    }
                }
                break;
            case DEEPLINK_CONSTANTS_CATEGORY:
            case DEEPLINK_CONSTANTS_PREORDER:
            case DEEPLINK_CONSTANTS_ORDER:
                // cid and title come from the query and are null when absent, overwriting slots 1
                // and 3 either way.
                String cid = get_data.getQueryParameter("cid");
                String categoryTitle = get_data.getQueryParameter("title");
                ary[1] = cid;
                ary[3] = categoryTitle;
                break;
            case DEEPLINK_CONSTANTS_NARROW:
                // Same id rule as the web narrow branch, but slot 2 takes the query of the link as
                // received.
                String firstParam = (String) PathStringHelpers.getFromEnd(path, 1);
                if (!AppUtil.isEmptyString(firstParam)) {
                    int indexPid = firstParam.lastIndexOf("_");
                    if (indexPid >= 0) {
                        ary[1] = firstParam.substring(indexPid + 1);
                    }
                }
                ary[2] = get_data.getQuery();
                break;
            case DEEPLINK_CONSTANTS_WEB:
            case DEEPLINK_CONSTANTS_WEB_URL:
                String url = get_data.toString();
                if (url.startsWith("litb://")) {
                    url = url.replace("litb://", "");
                } else if (url.startsWith("mini://")) {
                    url = url.replace("mini://", "");
                }
                int indexUrl = url.indexOf("http");
                if (indexUrl >= 0) {
                    url = url.substring(indexUrl);
                }
                String decodeHttpUrl = Uri.decode(url);
                ary[1] = decodeHttpUrl;
                break;
            case DEEPLINK_CONSTANTS_PRODUCTCOLLECTION:
                if (path != null && path.size() > 0) {
                    ary[1] = path.get(0);
                }
                if (path != null && path.size() > 1) {
                    ary[2] = path.get(1);
                } else {
                    ary[2] = "";
                }
                // Any occurrence of preorder anywhere in the link turns a collection into a
                // preorder route, and its second value is cleared.
                if (codePath.contains("preorder")) {
                    ary[0] = DEEPLINK_CONSTANTS_PREORDER;
                    ary[2] = "";
                }
                break;

            case DEEPLINK_CONSTANTS_NEWFLASH:
            case DEEPLINK_CONSTANTS_SALES:
                // Flash and sales routes read three query values into slots 1 to 3; a missing one
                // is written as null.
                String productId = get_data.getQueryParameter("productId");
                String flashId = get_data.getQueryParameter("flashId");
                String categoryId = get_data.getQueryParameter("categoryId");
                ary[1] = flashId;
                ary[2] = productId;
                ary[3] = categoryId;
                break;
            case DEEPLINK_CONSTANTS_PACKAGEREVIEW:
                // Copies up to three path segments into slots 1 to 3; slots beyond the path's
                // length keep their previous values.
                if(path!=null){
                    if(path.size()> 0){
                        ary[1] = path.get(0);
                    }
                    if(path.size()> 1){
                        ary[2] = path.get(1);
                    }
                    if(path.size()> 2){
                        ary[3] = path.get(2);
                    }
                }
                break;
            default:
                String[] tmpStr = new String[path.size()];
                tmpStr = path.toArray(tmpStr);
                break;
        }
    }
}
