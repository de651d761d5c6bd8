/*
 * Runnable that runs one of two static operations on a web-view activity, selected by the mode
 * given at construction.
 */
package com.zalleren.android.business.webview;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final LitbWebViewActivity activity;

    public ActivityRunnable(LitbWebViewActivity litbWebViewActivity, int mode) {
        this.mode = mode;
        this.activity = litbWebViewActivity;
    }

    @Override
    public final void run() {
        // Mode 0 reloads the page; every other mode requests focus for the web view.
        switch (this.mode) {
            case 0:
                LitbWebViewActivity.reloadWebPageFor(this.activity);
                break;
            default:
                LitbWebViewActivity.requestWebViewFocus(this.activity);
                break;
        }
    }
}
