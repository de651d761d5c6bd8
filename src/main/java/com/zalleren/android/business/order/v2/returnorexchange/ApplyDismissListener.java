/*
 * Forwards a dialog's dismissal to ReturnOrExchangeApplyActivity code, passing the activity and
 * the DialogInterface that was dismissed.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.content.DialogInterface;

public final class ApplyDismissListener implements DialogInterface.OnDismissListener {
    // Selects which handler onDismiss calls.
    public final int type;
    public final ReturnOrExchangeApplyActivity activity;

    public ApplyDismissListener(ReturnOrExchangeApplyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            // Type 0 goes to the dismiss handler in
            // ReturnOrExchangeApplyActivity$createTicket$1$3; any other type, for example 1, goes
            // to the activity's own onDialogDismiss.
            case 0:
                ReturnOrExchangeApplyActivity$createTicket$1$3.onDialogDismiss(this.activity, dialogInterface);
                return;
            default:
                ReturnOrExchangeApplyActivity.onDialogDismiss(this.activity, dialogInterface);
                return;
        }
    }
}
