/*
 * Routes clicks on ReturnOrExchangeApplyActivity to static handlers, one listener per type code
 * given at construction. Types 1 to 4 and the default call methods on the activity itself. Type 0
 * goes to ReturnOrExchangeApplyActivity$createTicket$1$3.onCloseClick. In every case the activity
 * and the clicked view are passed on as they are.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ReturnOrExchangeApplyActivity activity;

    public ApplyClickListener(ReturnOrExchangeApplyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReturnOrExchangeApplyActivity$createTicket$1$3.onCloseClick(this.activity, view);
                return;
            case 1:
                ReturnOrExchangeApplyActivity.onBackClick(this.activity, view);
                return;
            case 2:
                ReturnOrExchangeApplyActivity.onSubmitClick(this.activity, view);
                return;
            case 3:
                ReturnOrExchangeApplyActivity.onReasonClick(this.activity, view);
                return;
            case 4:
                ReturnOrExchangeApplyActivity.onStatusClick(this.activity, view);
                return;
            // Types 5 and up, and all negative types, land on onUploadClick.
            default:
                ReturnOrExchangeApplyActivity.onUploadClick(this.activity, view);
                return;
        }
    }
}
