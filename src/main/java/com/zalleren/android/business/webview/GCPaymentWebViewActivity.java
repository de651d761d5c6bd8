/*
 * Closes a payment web page once its URL shows how the payment ended. handleIntent keeps the
 * checkout session key from the launching intent. handleUrlOverride decodes each URL: a success
 * marker opens the checkout success screen with that key, a failure or error marker just finishes,
 * and any other URL returns false so the web view loads it.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zalleren.android.R;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.ui.activity.CheckoutSuccessActivity;
import com.zalleren.android.util.AppUtil;

import java.net.URLDecoder;

public class GCPaymentWebViewActivity extends LitbWebViewActivity {
    public static final ILogger logger = LoggerFactory.getLogger("[" + GCPaymentWebViewActivity.class.getSimpleName() + "]");
    public static final String CHECKOUTSESSIONKEY = "checkoutsessionkey";
    public static final String SUCCESS_TOKEN = "main_page=checkout_success";
    public static final String FAILED_TOKEN = "checkout_gc_billing";
    public static final String VIEW_ORDERS_TOKEN = "view_orders";
    public static final String ERROR_TOKEN= "status=ERROR";
    /**
     * Set only by handleIntent; if the extra is missing it stays null and is still passed to the
     * success screen.
     */
    public String mCheckoutsessionkey;

    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        // A null or empty URL returns true, so it counts as handled and nothing is loaded.
        if (TextUtils.isEmpty(url))
            return true;
        // Decoding first lets encoded markers match, e.g. "main_page%3Dcheckout_success" becomes
        // "main_page=checkout_success".
        url = URLDecoder.decode(url);
        if (url.contains(SUCCESS_TOKEN)) {
            Intent intent = new Intent(this, CheckoutSuccessActivity.class);
            intent.putExtra(CHECKOUTSESSIONKEY, mCheckoutsessionkey);
            intent.putExtra("from_type", "gc_payment");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            // Runs after finish(), which only marks the activity to close, so this broadcast still
            // goes out.
            AppUtil.sendCheckOutSuccessIntent();
            return true;
        }
        if (url.contains(FAILED_TOKEN) || url.contains(ERROR_TOKEN)) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void handleIntent(Intent intent) {
        mCheckoutsessionkey = intent.getStringExtra(CHECKOUTSESSIONKEY);
    }
}
