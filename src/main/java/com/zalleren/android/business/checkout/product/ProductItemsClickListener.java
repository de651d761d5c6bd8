/*
 * Routes clicks to CheckoutProductItemsDialog: kind 0 calls its primary handler and any other kind
 * calls its secondary handler, passing the dialog and the clicked view.
 */
package com.zalleren.android.business.checkout.product;

import android.view.View;

public final class ProductItemsClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutProductItemsDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CheckoutProductItemsDialog.onPrimaryClick(dialog, view);
                break;
            default:
                CheckoutProductItemsDialog.onSecondaryClick(dialog, view);
                break;
        }
    }

    /**
     * The kind is stored as given, so for example 1 and 5 both select the secondary handler.
     */
    public ProductItemsClickListener(CheckoutProductItemsDialog checkoutProductItemsDialog, int i) {
        this.kind = i;
        this.dialog = checkoutProductItemsDialog;
    }
}
