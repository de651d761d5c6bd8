/*
 * Forwards clicks from cart screen controls to static handlers on CartFragmentV2, passing the
 * fragment held at construction with the clicked view. Kinds 0 to 4 pick the coupon button,
 * checkout button, select-all, PayPal button and floating coupon handlers. Any other kind,
 * including negative ones, falls to onGoTopClick.
 */
package com.zalleren.android.business.cart;

import android.view.View;

public final class CartClickListener implements View.OnClickListener {
    // Selects which click handler of the fragment is called.
    public final int kind;
    public final CartFragmentV2 fragment;

    public CartClickListener(CartFragmentV2 cartFragmentV2, int kind) {
        this.kind = kind;
        this.fragment = cartFragmentV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                CartFragmentV2.onCouponButtonClick(this.fragment, view);
                return;
            case 1:
                CartFragmentV2.onCheckoutButtonClick(this.fragment, view);
                return;
            case 2:
                CartFragmentV2.onSelectAllClick(this.fragment, view);
                return;
            case 3:
                CartFragmentV2.onPaypalButtonClick(this.fragment, view);
                return;
            case 4:
                CartFragmentV2.onCouponFloatingClick(this.fragment, view);
                return;
            default:
                CartFragmentV2.onGoTopClick(this.fragment, view);
                return;
        }
    }
}
