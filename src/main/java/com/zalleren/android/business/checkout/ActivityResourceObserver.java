/*
 * Receives LiveData updates and hands each value, cast to Resource, to one of four static
 * CheckoutActivity observers chosen by the stored kind.
 */
package com.zalleren.android.business.checkout;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class ActivityResourceObserver implements Observer {
    public final int kind;
    public final CheckoutActivity activity;

    @Override
    public final void onChanged(Object resource) {
        // The untyped value is cast before the call, so a value that is not a Resource throws
        // ClassCastException here; null passes the cast. Kind 3 and any unlisted value go to the
        // order observer.
        switch (kind) {
            case 0:
                CheckoutActivity.observeInitialResource(activity, (Resource) resource);
                return;
            case 1:
                CheckoutActivity.observeCouponResource(activity, (Resource) resource);
                return;
            case 2:
                CheckoutActivity.observePaymentResource(activity, (Resource) resource);
                return;
            default:
                CheckoutActivity.observeOrderResource(activity, (Resource) resource);
                return;
        }
    }

    public ActivityResourceObserver(CheckoutActivity checkoutActivity, int i) {
        this.kind = i;
        this.activity = checkoutActivity;
    }
}
