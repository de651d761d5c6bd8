/*
 * Bridge object for a web page's JavaScript, built around either a Cybersource or an Astropay
 * payment activity. Calls from the page are posted onto that activity's web view, so the
 * JavaScriptInterface listener set through setJavaScriptInterface runs on the UI thread rather
 * than on the WebView's JavaScript thread.
 */
package com.zalleren.android.javascriptinterface;

import android.webkit.JavascriptInterface;

import com.zalleren.android.ui.activity.AstropayPaymentWevViewActivity;
import com.zalleren.android.ui.activity.CybersourcePaymentActivity;

import org.json.JSONObject;

public class LitbCybersourceJavaScriptInterface {
    public CybersourcePaymentActivity cybersourcePaymentActivity;
    public AstropayPaymentWevViewActivity astropayPaymentWevViewActivity;
    public JavaScriptInterface mInterface;

    public LitbCybersourceJavaScriptInterface(CybersourcePaymentActivity activity) {
        cybersourcePaymentActivity = activity;
    }

    public LitbCybersourceJavaScriptInterface(AstropayPaymentWevViewActivity activity) {
        astropayPaymentWevViewActivity = activity;
    }

    @JavascriptInterface
    public void cybersource_showhtml(final String html) {
        if (cybersourcePaymentActivity != null) {
            cybersourcePaymentActivity.getWebView().post(new Runnable() {
                public void run() {
                    // The listener is checked when the posted task runs, so a listener set after
                    // the call still receives it.
                    if (mInterface != null) {
                        mInterface.show_html(html);
                    }
                }
            });
        } else if (astropayPaymentWevViewActivity != null) {
            astropayPaymentWevViewActivity.getWebView().post(new Runnable() {
                public void run() {
                    if (mInterface != null) {
                        mInterface.show_html(html);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void cybersource_callback(final JSONObject data) {
        // Posts only through the Cybersource activity's web view.
        cybersourcePaymentActivity.getWebView().post(new Runnable() {
            public void run() {
                if (mInterface != null) {
                    mInterface.call_back(data);
                }
            }
        });
    }

    public interface JavaScriptInterface {
        public void show_html(String htmlString);

        public void call_back(JSONObject data);
    }

    public void setJavaScriptInterface(JavaScriptInterface mInterface) {
        this.mInterface = mInterface;
    }
}
