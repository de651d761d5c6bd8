package com.zalleren.android.business.order.v2;

import android.view.View;

/**
 * Click listener for one OrderListActivityV2 that passes each click, with the clicked view, to a
 * static handler of that class. Selector 0 calls onCartClick, and any other value calls
 * onBackClick.
 */
public final class OrderListClickListener implements View.OnClickListener {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final OrderListActivityV2 activity;

    public OrderListClickListener(OrderListActivityV2 orderListActivityV2, int selector) {
        this.selector = selector;
        this.activity = orderListActivityV2;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                OrderListActivityV2.onCartClick(activity, view);
                break;
            default:
                OrderListActivityV2.onBackClick(activity, view);
                break;
        }
    }
}
