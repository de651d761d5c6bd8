/*
 * Relays focus changes from the card entry fields of a PayCreditCardLayout to a static handler for
 * each field, passing the view and the new focus state; each field needs its own instance with a
 * distinct classId.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

// Focus listener for PayCreditCardLayout fields; classId selects the handler.
public final class PayCreditCardFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final PayCreditCardLayout layout;

    public PayCreditCardFocusListener(PayCreditCardLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Ids 0 to 2 select the card, date and CVN handlers; every other id is treated as the name
        // field, so a new field needs its own case ahead of the default.
        switch (this.classId) {
            case 0:
                PayCreditCardLayout.onCreditCardFocusChanged(this.layout, view, hasFocus);
                return;
            case 1:
                PayCreditCardLayout.onCreditDateFocusChanged(this.layout, view, hasFocus);
                return;
            case 2:
                PayCreditCardLayout.onCreditCvnFocusChanged(this.layout, view, hasFocus);
                return;
            default:
                PayCreditCardLayout.onCreditNameFocusChanged(this.layout, view, hasFocus);
                return;
        }
    }
}
