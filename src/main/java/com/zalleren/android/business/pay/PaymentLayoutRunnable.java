/*
 * Runs one of two deferred actions against a PaymentActivity, the choice fixed by classId when the
 * task is built.
 */
package com.zalleren.android.business.pay;

// Layout task for PaymentActivity; classId selects the action.
public final class PaymentLayoutRunnable implements Runnable {
    public final int classId;
    public final PaymentActivity activity;

    public PaymentLayoutRunnable(PaymentActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 selects the scroll; every other classId runs the bottom icon padding adjustment.
        switch (this.classId) {
            case 0:
                ScrollUpOnLayoutCallback.Companion.scrollUpByDp(this.activity);
                return;
            default:
                PaymentActivity.adjustBottomIconPadding(this.activity);
                return;
        }
    }
}
