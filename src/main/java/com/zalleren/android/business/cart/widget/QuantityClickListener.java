/*
 * Wires the controls of one QuantityLayout to its static click handlers, passing the layout and
 * the clicked view. Kind 0 calls QuantityLayout.c, kind 1 calls a, and every other value,
 * including negatives, calls b.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

public final class QuantityClickListener implements View.OnClickListener {
    // Selects which click handler of the quantity layout is called.
    public final int kind;
    public final QuantityLayout layout;

    public QuantityClickListener(QuantityLayout quantityLayout, int i) {
        this.kind = i;
        this.layout = quantityLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuantityLayout.c(this.layout, view);
                return;
            case 1:
                QuantityLayout.a(this.layout, view);
                return;
            default:
                QuantityLayout.b(this.layout, view);
                return;
        }
    }
}
