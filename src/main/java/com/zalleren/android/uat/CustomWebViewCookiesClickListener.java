/*
 * Routes a view click to one of two static handlers on CustomWebViewCookiesActivity and passes
 * along the activity captured at construction, so one class can serve two buttons.
 */
package com.zalleren.android.uat;

import android.view.View;

public final class CustomWebViewCookiesClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomWebViewCookiesActivity activity;

    public CustomWebViewCookiesClickListener(CustomWebViewCookiesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode selects which activity handler receives the click
        switch (this.mode) {
            case 0:
                CustomWebViewCookiesActivity.onClearCookiesClick(this.activity, view);
                return;
            // Every mode other than 0, not just 1, reaches the add-cookie handler.
            default:
                CustomWebViewCookiesActivity.onAddCookieClick(this.activity, view);
                return;
        }
    }
}
