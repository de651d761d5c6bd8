/*
 * Intercepts URLs loaded in a web view and opens recognised shop pages as native screens.
 * shouldOverrideUrlLoading first calls shouldJumpActivity, which tests the URL against the deals,
 * category and item patterns in that order, pulling ids out with getCategoryIdFromUrl and
 * getIdFromUrl. It also hands order and checkout paths to the router, and sends an empty, root or
 * language-root path to the home activity. Remaining URLs are checked for promotion pages
 * (reopened in a separate web view), sign-in and rewards. Login results return through
 * onActivityResult under request codes 1 (sign-in) and 2 (rewards).
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import app.text.PathStringHelpers;

import com.zalleren.android.R;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.ui.activity.RewardsAndCreditActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWebJumpNativeFragment extends WebViewCookiesBaseFragment {
    /**
     * Matches "/c/" or "/list/" URLs that end in digits, end in a "digits/digits" pair, or have
     * ".html" followed by a query; e.g. ".../list/bags/12/3" matches through the pair alternative.
     */
    public static final String CATEGORY_PATTERN = ".*\\/c\\/.*\\d*\\.html\\?.*|.*\\/c\\/.*\\d*(\\.html)*$|.*\\/c\\/.*\\d*\\/\\d*(\\.html)*$|.*\\/list\\/.*\\d*(\\.html)*$|.*\\/list\\/.*\\d*\\/\\d*(\\.html)*$";
    public static final String DEALS_PATTERN = ".*\\/flash-sales.*";
    /**
     * Needs a two-word-character path segment followed by a path ending in "p" plus digits and
     * ".html", optionally with a query; e.g. ".../en/red-dress_p4567.html".
     */
    public static final String ITEM_PATTERN = ".*\\/\\w{2}\\/.*p\\d*\\.html$|.*\\/\\w{2}\\/.*p\\d*\\.html\\?.*";
    public static final String REWARDS_PATTERN = ".*\\/[a-z]{2}\\/rewards.*";
    public ILogger logger = LoggerFactory.getLogger("BaseWebJumpNativeFragment");

    /**
     * Extracts the category id: the digits before ".html?query" or "?query", else the first number
     * of a trailing "digits/digits" pair, else trailing digits with an optional ".html". Example:
     * ".../c/shoes_1234.html?x=1" gives "1234".
     */
    public static String getCategoryIdFromUrl(String url) {
        // The leftmost match starts at a digit run (possibly empty) directly followed by ".html?"
        // or "?", so a query without a preceding number yields ""; e.g. ".../c/shoes?x=1" gives
        // "".
        Matcher matcher = Pattern.compile("\\d*(\\.html)*\\?.*").matcher(url);
        StringBuffer matherBuffer = new StringBuffer();
        if (matcher.find()) {
            matherBuffer.append(matcher.group());
            return Pattern.compile("(\\.html)*\\?.*").matcher(matherBuffer.toString()).replaceAll("").trim();
        }
        // The "\d*$" alternative can match empty, so this find almost always succeeds; the
        // "digits/digits" branch is therefore checked first.
        Matcher matcher1 = Pattern.compile("\\d*\\.html$|\\d*$").matcher(url);
        // For ".../list/bags/12/3.html" this finds "12/3.html", and stripping "/3.html" leaves
        // "12".
        Pattern pattern2 = Pattern.compile("\\d+\\/\\d+(\\.html)*$");
        Matcher matcher2 = pattern2.matcher(url);
        if (matcher2.find()) {
            matherBuffer.append(matcher2.group());
            return Pattern.compile("\\/\\d*(\\.html)*$").matcher(matherBuffer.toString()).replaceAll("").trim();
        } else if (matcher1.find()) {
            matherBuffer.append(matcher1.group());
            return Pattern.compile("\\.html").matcher(matherBuffer.toString()).replaceAll("").trim();
        } else {
            return "";
        }
    }

    /**
     * Called from shouldJumpActivity only after ITEM_PATTERN matched, which guarantees ".html" at
     * the end or before "?", so one of the two branches finds the id; e.g.
     * ".../en/dress_p4567.html?a=1" gives "4567".
     */
    public static String getIdFromUrl(String url) {
        Matcher matcher = Pattern.compile("\\d*\\.html\\?.*").matcher(url);
        StringBuffer matherBuffer = new StringBuffer();
        if (matcher.find()) {
            matherBuffer.append(matcher.group());
            return Pattern.compile("\\.html\\?.*").matcher(matherBuffer.toString()).replaceAll("").trim();
        }
        Matcher matcher1 = Pattern.compile("\\d*\\.html$").matcher(url);
        while (matcher1.find()) {
            matherBuffer.append(matcher1.group());
        }
        // strip the trailing ".html"
        return matherBuffer.toString().substring(0, matherBuffer.length() - 5);
    }

    /**
     * The order of checks matters: a flash-sales URL goes to deals even when it would also match
     * the category or item patterns.
     */
    public static boolean shouldJumpActivity(Activity activity, String urlStr) {
        if (urlStr != null) {
            String urlPath = Uri.parse(urlStr).getPath();
            if (urlStr.matches(DEALS_PATTERN)) {
                activity.startActivity(new Intent(activity, DealsActivity.class));
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return true;
            } else if (urlStr.matches(CATEGORY_PATTERN)) {
                String cateId = getCategoryIdFromUrl(urlStr);
                ProductListActivity.Companion.openCategoryActivity(activity, cateId, "", "category_type");
                return true;
            } else if (urlStr.matches(ITEM_PATTERN)) {
                String itemId = getIdFromUrl(urlStr);
                NativeJumper.INSTANCE.jumpProductDetail(activity, itemId);
                return true;
            } else if (!TextUtils.isEmpty(urlPath) && !TextUtils.equals("/", urlPath) && !TextUtils.equals(PathStringHelpers.newBuilderFrom("/").append(FileUtil.loadString("pref_language")).toString(), urlPath)) {
                if (urlStr.contains("/order")) {
                    return LitbRouter.INSTANCE.navigation(urlStr);
                } else if (urlStr.matches(".*\\/checkout\\/.*")) {
                    return LitbRouter.INSTANCE.navigation(urlStr);
                }
            } else {
                Intent intent = new Intent(activity, RootActivity.class);
                intent.addFlags(872415232);
                intent.putExtra("on_new_intent", "go_home");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                activity.finish();
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlStr) {
        // Without an attached activity nothing can be started, so the web view is left to load the
        // URL itself.
        if (isDetached() || getActivity() == null) {
            return false;
        }
        this.logger.i("shouldOverrideUrlLoading -- > urlLoading --> url is : " + urlStr);
        if (shouldJumpActivity(getActivity(), urlStr)) {
            return true;
        }
        // Promotion, reward and similar pages are reopened in CategoryWebViewActivity with an
        // empty title instead of loading in this web view.
        if (urlStr.contains("/promotion/") || urlStr.contains("main_page=rewards_promotion") || urlStr.contains("main_page=coupons_promotion") || urlStr.contains("/reward/") || urlStr.contains("/add_items") || urlStr.contains("/active")) {
            Intent intent = new Intent(getActivity(), CategoryWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", urlStr);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return true;
        } else if (urlStr.contains("signin")) {
            AppUtil.jumpLoginForResult(getActivity(), "fromJupiterWeb", 1);
            return true;
        } else if (urlStr.contains("/rewards")) {
            if (AppUtil.jumpLoginForResult(getActivity(), "fromJupiterWeb", 2)) {
                openRewardsActivity();
            }
            return false;
        } else {
            return false;
        }
    }

    public void openRewardsActivity() {
       startActivity(new Intent(getActivity(), RewardsAndCreditActivity.class));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the sign-in branch and 2 from the rewards branch of
        // shouldOverrideUrlLoading.
        switch (requestCode) {
            case 1:
                onLoginResult();
                break;
            case 2:
                openRewardsActivity();
                break;
        }
    }

}
