/*
 * Relays focus changes on the phone and SMS code fields of a PayValidatePhoneMethodLayout,
 * forwarding two drawables captured at construction along with the view and its focus state.
 */
package com.zalleren.android.business.pay.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

// Focus listener for PayValidatePhoneMethodLayout fields; classId selects the handler.
public final class PayPhoneMethodFocusListener implements View.OnFocusChangeListener {
    public final int classId;
    public final PayValidatePhoneMethodLayout layout;
    /**
     * Both drawables go unchanged, in this order, to whichever handler runs.
     */
    public final Drawable firstDrawable;
    public final Drawable secondDrawable;

    public PayPhoneMethodFocusListener(PayValidatePhoneMethodLayout layout, Drawable firstDrawable, Drawable secondDrawable, int classId) {
        this.classId = classId;
        this.layout = layout;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only 0 is the phone field; any other value goes to the SMS code handler.
        switch (this.classId) {
            case 0:
                PayValidatePhoneMethodLayout.onPhoneFocusChange(this.layout, this.firstDrawable, this.secondDrawable, view, hasFocus);
                return;
            default:
                PayValidatePhoneMethodLayout.onSmsCodeFocusChange(this.layout, this.firstDrawable, this.secondDrawable, view, hasFocus);
                return;
        }
    }
}
