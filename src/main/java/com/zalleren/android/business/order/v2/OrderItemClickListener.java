package com.zalleren.android.business.order.v2;

import android.view.View;
import android.widget.ImageView;

import com.zalleren.android.business.order.bean.ActionContent;
import com.zalleren.android.business.order.bean.BottomInfo;

/**
 * Click listener whose three Object fields are cast differently per selector before being passed,
 * with the clicked view, to a static handler. For 0 and 1, owner is an AllOrderFragment, item a
 * String and extra an ImageView, going to onOrderItemClick and onOrderItemAction respectively. Any
 * other selector treats them as OrderDetailActivityV2, ActionContent and BottomInfo and calls
 * handleToPayClick.
 */
public final class OrderItemClickListener implements View.OnClickListener {
    // Picks which handler this instance forwards to.
    public final int selector;
    public final Object owner;
    /**
     * Meaning depends on selector: a String for 0 and 1, an ActionContent otherwise.
     */
    public final Object item;
    /**
     * Meaning depends on selector: an ImageView for 0 and 1, a BottomInfo otherwise.
     */
    public final Object extra;

    public OrderItemClickListener(Object owner, Object item, Object extra, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                AllOrderFragment$fetchOrderInfo$1$2.onOrderItemClick((AllOrderFragment) owner, (String) item, (ImageView) extra, view);
                break;
            case 1:
                AllOrderFragment$fetchOrderInfo$1$3.onOrderItemAction((AllOrderFragment) owner, (String) item, (ImageView) extra, view);
                break;
            default:
                OrderDetailActivityV2.handleToPayClick((OrderDetailActivityV2) owner, (ActionContent) item, (BottomInfo) extra, view);
                break;
        }
    }
}
