/*
 * Binds a CommonDialog and its ReturnOrExchangeApplyActivity to a click, so the positive or
 * negative dialog handler receives both along with the clicked view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class ApplyDialogClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ReturnOrExchangeApplyActivity activity;
    public final CommonDialog dialog;

    /**
     * Type 0 selects the positive handler; every other value, including 1, selects the negative
     * one.
     */
    public ApplyDialogClickListener(CommonDialog dialog, ReturnOrExchangeApplyActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReturnOrExchangeApplyActivity.onDialogPositiveClick(this.dialog, this.activity, view);
                return;
            default:
                ReturnOrExchangeApplyActivity.onDialogNegativeClick(this.dialog, this.activity, view);
                return;
        }
    }
}
