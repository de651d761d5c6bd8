/*
 * Shows category and promotion pages in a web view that keeps cookies in sync with the app.
 * Currency, login, logout and language callbacks only set a reload flag, and onResume acts on it
 * later. The static shouldJumpActivity checks a url and, for a site home path, leaves the web view
 * for the native home screen. A url whose path contains "presale" gets its own title bar
 * background.
 */
package com.zalleren.android.business.category;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.ui.activity.RewardsAndCreditActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.util.FileUtil;

public class CategoryWebViewActivity extends WebViewCookiesBaseActivity {

    /**
     * Set by the account, currency and language callbacks. It is cleared only when onResume
     * reloads, so for urls without "/promotions/super-sale" it stays set.
     */
    private boolean mShouldReloadUrl = false;
    private View titlerl;

    @Override
    public void onCurrencyChanged() {
        mShouldReloadUrl = true;
    }

    @Override
    public void onUserLogin() {
        mShouldReloadUrl = true;
    }

    @Override
    public void onUserLogout() {
        mShouldReloadUrl = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlerl = findViewById(R.id.webViewtitle);
        if (url != null && url.contains("presale")) {
            titlerl.setBackgroundResource(R.drawable.new_presale_webview_bg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mShouldReloadUrl && url != null && url.contains("/promotions/super-sale")) {
            mShouldReloadUrl = false;
            // State is reset and cookies are synced for the current url before the reload, so the
            // reloaded page sees the new login, currency or language cookies.
            resetVelaStatus();
            syncCookies2(this, url);
            webView.reload();
        }

    }

    @Override
    public void onTitleReceived(String title) {
        // The page's own title is shown only when no title was already set on this screen.
        if (TextUtils.isEmpty(this.title))
            titleView.setText(title);
    }

    // 跳转APP
    public static boolean shouldJumpActivity(Activity activity, String url) {
        // Delegates with checkLogin set to true.
        return shouldJumpActivity(activity, url, true);
    }

    /**
     * Returns false on every path. Its effect is the side effect of opening the home screen and
     * finishing the given activity, and a null url does nothing.
     */
    public static boolean shouldJumpActivity(Activity activity, String url, boolean checkLogin) {
        Intent intent;
        if (url != null) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();

            String isWebQueryFlag = "main_page";
            String query = uri.getQuery();

            String[] queryPairs = null;
            // When the query contains "main_page", the method never navigates. For
            // "a=1&main_page=1" the pair main_page=1 returns at once. For "x=main_page" no pair
            // has that name, so the loop ends and the home branch is skipped.
            if (query != null && !"".equals(query) && query.contains(isWebQueryFlag)) {
                queryPairs = query.split("&");
                if (queryPairs != null && queryPairs.length > 0) {
                    for (String queryPair : queryPairs) {
                        String[] params;
                        if (queryPair == null) {
                            continue;
                        }
                        params = queryPair.split("=");
                        if (params != null && params.length == 2) {
                            String queryName = params[0];
                            String queryValue = params[1];
                            if ("main_page".equals(queryName)) {
                                return false;
                            }
                        }

                    }
                }

            } else {
                // go to HomePage
                if (TextUtils.isEmpty(path) || TextUtils.equals("/", path)
                        || TextUtils.equals("/" + FileUtil.loadString("pref_language"), path)) {

                    // An empty path, "/", or "/" followed by the stored pref_language string
                    // counts as the site home. RootActivity is reused with the activities above it
                    // cleared, told "go_home", and the calling activity finishes.
                    intent = new Intent(activity, RootActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("on_new_intent", "go_home");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    activity.finish();
                }
            }
        }
        return false;
    }

    @Override
    public void onLanguageChanged() {
        super.onLanguageChanged();
        // The superclass handles the change first, and the reload happens in the next onResume.
        mShouldReloadUrl = true;
    };

    @SuppressWarnings("unused")
    private void gotoMyRewards() {
        Intent intent = new Intent(CategoryWebViewActivity.this, RewardsAndCreditActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
