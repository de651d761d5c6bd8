/*
 * Attaches a Spanned text and the adapter to a click and forwards both to one of three static
 * adapter handlers, chosen by classId.
 */
package com.zalleren.android.business.pay.adapter;

import android.text.Spanned;
import android.view.View;

// Click listener for text actions in payment result items; classId selects the handler.
public final class PaymentResultLinkClickListener implements View.OnClickListener {
    public final int classId;
    public final Spanned spanned;
    public final PaymentResultAdapter adapter;

    /**
     * The three-argument form lets the caller pick any handler and takes the adapter before the
     * Spanned.
     */
    public PaymentResultLinkClickListener(PaymentResultAdapter adapter, Spanned spanned, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.spanned = spanned;
    }

    /**
     * The two-argument form, with the Spanned first, always sets classId 0, the copy info handler.
     */
    public PaymentResultLinkClickListener(Spanned spanned, PaymentResultAdapter adapter) {
        this.classId = 0;
        this.spanned = spanned;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Any classId other than 0 or 1 selects the copy password handler.
        switch (this.classId) {
            case 0:
                PaymentResultAdapter.onCopyInfoClick(this.spanned, this.adapter, view);
                return;
            case 1:
                // Unlike case 0, both password handlers take the adapter before the Spanned.
                PaymentResultAdapter.onChangePasswordClick(this.adapter, this.spanned, view);
                return;
            default:
                PaymentResultAdapter.onCopyPasswordClick(this.adapter, this.spanned, view);
                return;
        }
    }
}
