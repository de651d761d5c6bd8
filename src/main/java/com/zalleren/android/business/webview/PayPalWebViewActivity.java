/*
 * Runs a PayPal payment page in the shared web view activity and checks the URLs passed to
 * handleUrlOverride. handleIntent copies the launch extras into fields. Each decoded URL is then
 * compared with the return URL by prefix and with the scheme-less cancel URL by substring. A
 * return match opens the checkout-success screen in the place-order flow, or the place-order
 * screen with the EC token otherwise, then finishes and calls AppUtil.sendCheckOutSuccessIntent. A
 * cancel match goes back to the cart or the root screen, and handleReturnUrl repeats only the
 * return branch.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zalleren.android.R;
import com.zalleren.android.business.order.ZeusPlaceOrderActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.ui.activity.CheckoutSuccessActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.util.AppUtil;

import java.net.URLDecoder;

public class PayPalWebViewActivity extends LitbWebViewActivity {
    public static final ILogger logger = LoggerFactory.getLogger("[PayPalWebViewActivity]");

    /**
     * Intent extra keys read in handleIntent; a fromType equal to PLACEORDER selects the
     * place-order flow in every branch below.
     */
    public static final String FROMTYPE = "fromType";
    public static final String PLACEORDER = "placeOrder";
    public static final String CHECKOUTSESSIONKEY = "checkoutsessionkey";

    public static final String PAYPAL_EC_TOKEN = "paypal_ec_token";
    public static final String PAYPAL_RETURN_URL = "paypal_return_url";
    public static final String PAYPAL_CANCEL_URL = "paypal_cancel_url";

    public String return_url;
    public String cancel_url;
    public String fromType;
    public String mCheckoutsessionkey;
    public String ec_token;

    @Override
    public void handleIntent(Intent intent) {
        fromType = intent.getStringExtra(FROMTYPE);

        ec_token = intent.getStringExtra(PAYPAL_EC_TOKEN);
        return_url = intent.getStringExtra(PAYPAL_RETURN_URL);
        logger.v(" return url = " + return_url);
        cancel_url = intent.getStringExtra(PAYPAL_CANCEL_URL);
        if (cancel_url != null) {
            cancel_url = cancel_url.replaceAll("^(http|https)://", "");
        }
        if (PLACEORDER.equals(fromType)) {
            // The session key is read only in the place-order flow; otherwise it stays null.
            mCheckoutsessionkey = intent.getStringExtra(CHECKOUTSESSIONKEY);
        }
    }

    /**
     * Returns true after starting the next screen when the decoded URL starts with return_url, and
     * false for empty or non-matching URLs; unlike handleUrlOverride it never handles the cancel
     * URL.
     */
    public boolean handleReturnUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String mreturnUrl = URLDecoder.decode(url);
        if (mreturnUrl.startsWith(return_url)) {
            Intent intent = null;
            if (PLACEORDER.equals(fromType)) {
                intent = new Intent(PayPalWebViewActivity.this, CheckoutSuccessActivity.class);
                intent.putExtra("checkoutsessionkey", mCheckoutsessionkey);
            } else {
                intent = new Intent(PayPalWebViewActivity.this, ZeusPlaceOrderActivity.class);
                // Sent as boolean true under the fromType key, while handleIntent here reads that
                // key as a string.
                intent.putExtra("fromType", true);
                intent.putExtra(PAYPAL_EC_TOKEN, ec_token);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
            AppUtil.sendCheckOutSuccessIntent();

            return true;
        }
        return false;
    }

    @Override
    public boolean handleUrlOverride(WebView view, String url) {
        logger.v("================override url = " + url);
        if (TextUtils.isEmpty(url)) {
            // An empty URL is reported as handled here, whereas handleReturnUrl returns false for
            // it.
            return true;
        }

        String mreturnUrl = URLDecoder.decode(url);
        // The return check runs first, so a URL matching both the return and cancel addresses
        // takes the return path.
        if (mreturnUrl.startsWith(return_url)) {
            Intent intent = null;
            if (PLACEORDER.equals(fromType)) {
                intent = new Intent(PayPalWebViewActivity.this, CheckoutSuccessActivity.class);
                intent.putExtra("checkoutsessionkey", mCheckoutsessionkey);
            } else {
                intent = new Intent(PayPalWebViewActivity.this, ZeusPlaceOrderActivity.class);
                intent.putExtra("fromType", true);
                intent.putExtra(PAYPAL_EC_TOKEN, ec_token);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();

            AppUtil.sendCheckOutSuccessIntent();

            return true;
        } else if (mreturnUrl.contains(cancel_url)) {
            Intent intent = null;
            if (!PLACEORDER.equals(fromType)) {
                intent = new Intent(PayPalWebViewActivity.this, ShoppingCartActivity.class);
            } else {
                intent = new Intent(PayPalWebViewActivity.this, RootActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing root screen and drops the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();

            return true;
        }
        return false;
    }
}
