/*
 * Passes view clicks on to one of ten static CheckoutActivity click handlers, picked by a kind
 * code stored with the activity at construction. The clicked view is passed through unchanged, so
 * a handler can tell which view fired. Each instance serves exactly one handler, so each button
 * needs its own listener.
 */
package com.zalleren.android.business.checkout;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        // Kinds 0 through 8 map one-to-one onto handlers. Any other value, such as 9 or -1,
        // reaches the address handler.
        switch (kind) {
            case 0:
                CheckoutActivity.onCreateButtonClick(activity, view);
                break;
            case 1:
                CheckoutActivity.onUnShippingCloseClick(activity, view);
                break;
            case 2:
                CheckoutActivity.onOpenAddressClick(activity, view);
                break;
            case 3:
                CheckoutActivity.onContinueProductClick(activity, view);
                break;
            case 4:
                CheckoutActivity.onBackCartClick(activity, view);
                break;
            case 5:
                CheckoutActivity.onShipmentInfoClick(activity, view);
                break;
            case 6:
                CheckoutActivity.onShipmentClick(activity, view);
                break;
            case 7:
                CheckoutActivity.onShipmentButtonClick(activity, view);
                break;
            case 8:
                CheckoutActivity.onCouponClick(activity, view);
                break;
            default:
                CheckoutActivity.onAddressClick(activity, view);
                break;
        }
    }

    /**
     * The kind is not range-checked. A mistyped code quietly selects the default address handler
     * instead of failing.
     */
    public ActivityClickListener(CheckoutActivity checkoutActivity, int i) {
        this.kind = i;
        this.activity = checkoutActivity;
    }
}
