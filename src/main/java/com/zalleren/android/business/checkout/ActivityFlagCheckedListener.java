/*
 * Passes checked-state changes on to one of two CheckoutActivity shipment handlers, adding a
 * boolean stored at construction ahead of the button and the new state.
 */
package com.zalleren.android.business.checkout;

import android.widget.CompoundButton;

public final class ActivityFlagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CheckoutActivity activity;
    public final boolean flag;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only kind 0 selects the insurance handler; any other kind selects the option handler.
        switch (kind) {
            case 0:
                CheckoutActivity.onShipmentInsuranceToggled(activity, flag, button, isChecked);
                break;
            default:
                CheckoutActivity.onShipmentOptionToggled(activity, flag, button, isChecked);
                break;
        }
    }

    /**
     * The flag is fixed per instance, so the same handler can be bound with true on one button and
     * false on another.
     */
    public ActivityFlagCheckedListener(CheckoutActivity checkoutActivity, boolean z, int i) {
        this.kind = i;
        this.activity = checkoutActivity;
        this.flag = z;
    }
}
