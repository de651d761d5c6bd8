/*
 * Web view screen that, before its page loads, adds a Referer entry to the extraHeaders map it
 * inherits.
 */
package com.zalleren.android.business.order;

import com.zalleren.android.business.webview.LitbWebViewActivity;

public class Order17TrackWebViewActivity extends LitbWebViewActivity {

    @Override
    public void prepareWebLoad() {
        extraHeaders.put("Referer","http://gm.shop.example");
    }
}
