/*
 * Routes a click on a top-list view to one of two static actions of the activity, chosen by an
 * integer mode fixed at construction.
 */
package com.zalleren.android.business.toplist;

import android.view.View;

public final class TopListClickListener implements View.OnClickListener {
    public final int mode;
    public final TopListActivity activity;

    public TopListClickListener(TopListActivity topListActivity, int mode) {
        this.mode = mode;
        this.activity = topListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 closes the activity; any other value, not just 1, opens the cart.
        switch (this.mode) {
            case 0:
                TopListActivity.closeActivity(this.activity, view);
                break;
            default:
                TopListActivity.openCart(this.activity, view);
                break;
        }
    }
}
