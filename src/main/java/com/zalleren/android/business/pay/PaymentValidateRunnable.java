/*
 * Runs one of two scroll actions on a PaymentActivity with an integer offset; classId is never
 * passed in but set by which constructor is called.
 */
package com.zalleren.android.business.pay;

// Scroll task for PaymentActivity; the constructor used decides which scroll is run.
public final class PaymentValidateRunnable implements Runnable {
    public final int classId;
    public final int offset;
    public final PaymentActivity activity;

    /**
     * Offset first gives classId 0, the scroll through ScrollToValidateCallback.
     */
    public PaymentValidateRunnable(int offset, PaymentActivity activity) {
        this.classId = 0;
        this.offset = offset;
        this.activity = activity;
    }

    /**
     * Activity first gives classId 1, the keyboard scroll; since both constructors take the same
     * two values, swapping the argument order changes the behaviour.
     */
    public PaymentValidateRunnable(PaymentActivity activity, int offset) {
        this.classId = 1;
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ScrollToValidateCallback.Companion.scrollToOffsetBelowTitleBar(this.offset, this.activity);
                return;
            default:
                PaymentActivity.scrollToKeyboardShown(this.activity, this.offset);
                return;
        }
    }
}
