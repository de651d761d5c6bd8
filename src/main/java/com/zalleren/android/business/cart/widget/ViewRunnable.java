/*
 * Wraps one View and a kind so that a static view handler can run as a Runnable. Kind 0 calls
 * InvalidDialogFragment.a, 1 calls PurchaseLimitDialogFragment.b, 2 calls
 * TrackingBottomSheetFragment.c, and any other value calls InformationZoneView.a.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import com.zalleren.android.business.order.v2.view.TrackingBottomSheetFragment;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class ViewRunnable implements Runnable {
    // Selects which task runs on the view.
    public final int kind;
    public final View view;

    /**
     * Nothing stops an instance from running more than once, and each run calls the handler again
     * with the same stored view.
     */
    public ViewRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InvalidDialogFragment.a(this.view);
                return;
            case 1:
                PurchaseLimitDialogFragment.b(this.view);
                return;
            case 2:
                TrackingBottomSheetFragment.c(this.view);
                return;
            default:
                InformationZoneView.a(this.view);
                return;
        }
    }
}
