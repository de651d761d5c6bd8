/*
 * Passes a compound button's checked-state change on to one of five static CheckoutActivity
 * handlers, chosen by a kind code that is fixed when the listener is built; the activity, the
 * button and the new state go through unchanged.
 */
package com.zalleren.android.business.checkout;

import android.widget.CompoundButton;

public final class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CheckoutActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kinds 0 to 3 each select a named handler. Every other value, including negatives, falls
        // to the shipment handler, so kind 7 behaves like kind 4.
        switch (kind) {
            case 0:
                CheckoutActivity.onSwitchCheckedChanged(activity, button, isChecked);
                break;
            case 1:
                CheckoutActivity.onSwitchChecked(activity, button, isChecked);
                break;
            case 2:
                CheckoutActivity.onSwitchToggled(activity, button, isChecked);
                break;
            case 3:
                CheckoutActivity.onBottomSwitchChanged(activity, button, isChecked);
                break;
            default:
                CheckoutActivity.onShipmentSwitchChanged(activity, button, isChecked);
                break;
        }
    }

    /**
     * Both fields are final, so one instance stays bound to one handler for its whole life; a
     * different handler needs a new listener.
     */
    public ActivityCheckedListener(CheckoutActivity checkoutActivity, int i) {
        this.kind = i;
        this.activity = checkoutActivity;
    }
}
