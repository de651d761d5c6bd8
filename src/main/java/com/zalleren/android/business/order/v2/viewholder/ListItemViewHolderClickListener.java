/*
 * Binds a list view holder and an order so that an order-list row button calls one of four
 * ListItemViewHolder handlers. The handler is chosen by the mode passed in. Each handler receives
 * the holder, the order and the clicked view.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.OrderItemInfo;

public final class ListItemViewHolderClickListener implements View.OnClickListener {
    /**
     * 0 pay, 1 the older customer-service entry, 2 order detail, and any other value the current
     * customer-service entry.
     */
    public final int mode;
    public final OrderItemInfo orderItemInfo;
    public final ListItemViewHolder viewHolder;

    public ListItemViewHolderClickListener(ListItemViewHolder listItemViewHolder, OrderItemInfo orderItemInfo, int mode) {
        this.mode = mode;
        this.viewHolder = listItemViewHolder;
        this.orderItemInfo = orderItemInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ListItemViewHolder.onPayClick(this.viewHolder, this.orderItemInfo, view);
                return;
            case 1:
                ListItemViewHolder.onOldCustomerServiceClick(this.viewHolder, this.orderItemInfo, view);
                return;
            case 2:
                ListItemViewHolder.onOrderDetailClick(this.viewHolder, this.orderItemInfo, view);
                return;
            // Mode 3 is the intended value here, but any value other than 0 to 2 also lands in
            // this branch.
            default:
                ListItemViewHolder.onCustomerServiceClick(this.viewHolder, this.orderItemInfo, view);
                return;
        }
    }
}
