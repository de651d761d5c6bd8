package com.zalleren.android.business.cart.coupons;

import android.view.View;

/**
 * Click listener for the cart coupons dialog; kind 0 calls its dismissOnClose and any other value
 * its dismissOnConvert.
 */
public final class CouponsDialogClickListener implements View.OnClickListener {
    // Selects which click handler of the dialog is called.
    public final int kind;
    public final CartCouponsDialog dialog;

    public CouponsDialogClickListener(CartCouponsDialog cartCouponsDialog, int i) {
        this.kind = i;
        this.dialog = cartCouponsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind != 0) {
            this.dialog.dismissOnConvert(this.dialog, view);
        } else {
            this.dialog.dismissOnClose(this.dialog, view);
        }
    }
}
