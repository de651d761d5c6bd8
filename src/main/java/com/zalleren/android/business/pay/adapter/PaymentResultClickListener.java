/*
 * Binds a PayResultInfoModel and its PaymentResultAdapter to a click, so that the adapter's static
 * handler receives both; classId picks the continue or order detail handler.
 */
package com.zalleren.android.business.pay.adapter;

import android.view.View;

import com.zalleren.android.business.pay.PayResultInfoModel;

// Click listener for payment result items; classId selects the handler.
public final class PaymentResultClickListener implements View.OnClickListener {
    public final int classId;
    public final PayResultInfoModel model;
    public final PaymentResultAdapter adapter;

    public PaymentResultClickListener(PayResultInfoModel model, PaymentResultAdapter adapter, int classId) {
        this.classId = classId;
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 maps to the continue handler; every other value goes to order detail handling, so
        // a wrong id routes there instead of failing.
        switch (this.classId) {
            case 0:
                PaymentResultAdapter.onContinueClick(this.model, this.adapter, view);
                return;
            default:
                PaymentResultAdapter.onOrderDetailClick(this.model, this.adapter, view);
                return;
        }
    }
}
