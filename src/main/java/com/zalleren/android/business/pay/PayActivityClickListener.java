/*
 * Routes a click to one of four static handlers on the payment screens. The integer fixed at
 * construction picks the handler, and the stored target is cast to the type that handler takes, so
 * one instance always calls the same handler.
 */
package com.zalleren.android.business.pay;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Click listener shared by the payment screens; classId selects the handler and the target type.
public final class PayActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public PayActivityClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any classId other than 0, 1 or 2 falls to the default and casts target to
        // PaymentWebActivity; a target of another type throws ClassCastException at click time,
        // not at construction.
        switch (this.classId) {
            case 0:
                PayResultActivity.onCartIconClick((PayResultActivity) this.target, view);
                return;
            case 1:
                // In case 1 the target is the AlertDialog itself, not an activity.
                PaymentActivity.dismissDialog((AlertDialog) this.target, view);
                return;
            case 2:
                PaymentActivity.onCancelOrderClick((PaymentActivity) this.target, view);
                return;
            default:
                PaymentWebActivity.onBackClick((PaymentWebActivity) this.target, view);
                return;
        }
    }
}
