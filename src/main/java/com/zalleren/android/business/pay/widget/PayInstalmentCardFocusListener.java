/*
 * Relays focus changes from the fields of a PayInstalmentCardLayout to the static handler chosen
 * by classId, passing the view and whether it gained or lost focus.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

// Focus listener for PayInstalmentCardLayout fields; classId selects the handler.
public final class PayInstalmentCardFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final PayInstalmentCardLayout layout;

    public PayInstalmentCardFocusListener(PayInstalmentCardLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The numbering differs from PayCreditCardFocusListener: here 0 is the person field and
        // the date handler is the default, so ids cannot be copied between the two listeners.
        switch (this.classId) {
            case 0:
                PayInstalmentCardLayout.onPersonFocusChange(this.layout, view, hasFocus);
                return;
            case 1:
                PayInstalmentCardLayout.onCardNumberFocusChange(this.layout, view, hasFocus);
                return;
            case 2:
                PayInstalmentCardLayout.onSecurityCodeFocusChange(this.layout, view, hasFocus);
                return;
            case 3:
                PayInstalmentCardLayout.onCardNameFocusChange(this.layout, view, hasFocus);
                return;
            // Any classId above 3 or below 0 reaches the date handler.
            default:
                PayInstalmentCardLayout.onCreditDateFocusChange(this.layout, view, hasFocus);
                return;
        }
    }
}
