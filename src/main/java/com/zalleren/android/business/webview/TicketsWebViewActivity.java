/*
 * Ticket web-view screen that reads two intent extras, sets the title from the URL of each
 * finished page, and can end itself when the page navigates to an order URL. The finish flag and
 * ticket id come from handleIntent; until it runs they keep their defaults, under which no
 * navigation is intercepted.
 */
package com.zalleren.android.business.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalleren.android.R;
import com.zalleren.android.business.order.MyOrderDetailWebViewActivity;
import com.zalleren.android.business.order.OrderTrackHelper;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.util.FileUtil;

public class TicketsWebViewActivity extends MyOrderDetailWebViewActivity {
    private static final ILogger logger = LoggerFactory.getLogger("[TicketsWebView]");
    private boolean mSetResultAndFinish = false;
    /**
     * -1000 marks that no ticket id was passed; only the value 1 triggers tracking.
     */
    private int ticketId = -1000;

    @Override
    public void handleIntent(Intent intent) {
        this.mSetResultAndFinish = intent.getBooleanExtra("extra_key_setresult_finish", false);
        this.ticketId = intent.getIntExtra("ticket_id", -1000);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Detail pages are checked first, so a URL that contains /ticket/detail/ and also ends in
        // /ticket/list gets the detail title.
        if (url.contains("/ticket/detail/")) {
            this.titleView.setText(R.string.TicketDetail);
            return;
        }
        if (url.endsWith("/ticket/list")) {
            this.titleView.setText(R.string.customer_service);
            // Stores the current time in milliseconds as the last refresh of the customer-service
            // list each time the list page finishes loading.
            FileUtil.saveString("pref_last_refresh_customer_service", String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public boolean handleUrlOverride(WebView webView, String url) {
        logger.v("url = " + url);
        // Both conditions are needed: an order URL without the finish flag, or any non-order URL,
        // loads normally.
        if (!url.contains("/order") || !this.mSetResultAndFinish) {
            return false;
        }
        // -1 is Activity.RESULT_OK.
        setResult(-1);
        if (this.ticketId == 1) {
            OrderTrackHelper.INSTANCE.getOrderDetail().cspSubmitClickFeatureATrack();
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
