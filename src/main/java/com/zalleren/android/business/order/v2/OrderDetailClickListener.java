package com.zalleren.android.business.order.v2;

import android.view.View;

/**
 * Click listener for one OrderDetailActivityV2 that passes each click, with the clicked view, to a
 * static handler of that class. Selector 0 calls handleCartClick, and any other value calls
 * handleBackClick.
 */
public final class OrderDetailClickListener implements View.OnClickListener {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final OrderDetailActivityV2 activity;

    public OrderDetailClickListener(OrderDetailActivityV2 orderDetailActivityV2, int selector) {
        this.selector = selector;
        this.activity = orderDetailActivityV2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                OrderDetailActivityV2.handleCartClick(activity, view);
                break;
            default:
                OrderDetailActivityV2.handleBackClick(activity, view);
                break;
        }
    }
}
