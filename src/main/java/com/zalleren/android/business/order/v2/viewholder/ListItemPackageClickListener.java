/*
 * Carries an order, one of its packages and the list view holder into one of two
 * ListItemViewHolder package actions. The action is fixed by which constructor is used, not by an
 * explicit mode argument. The first argument order selects tracking, and the second selects
 * delivery confirmation.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.OrderItemInfo;
import com.zalleren.android.business.order.bean.PackageItem;

public final class ListItemPackageClickListener implements View.OnClickListener{
    public final int mode;
    public final OrderItemInfo orderItemInfo;
    public final PackageItem packageItem;
    public final ListItemViewHolder viewHolder;

    /**
     * Order-first argument order sets mode 0, so clicks go to onTrackClick.
     */
    public ListItemPackageClickListener(OrderItemInfo orderItemInfo, PackageItem packageItem, ListItemViewHolder listItemViewHolder) {
        this.mode = 0;
        this.orderItemInfo = orderItemInfo;
        this.packageItem = packageItem;
        this.viewHolder = listItemViewHolder;
    }

    /**
     * Package-first argument order sets mode 1; swapping the argument order changes the action
     * even though the same three values are stored.
     */
    public ListItemPackageClickListener(PackageItem packageItem, ListItemViewHolder listItemViewHolder, OrderItemInfo orderItemInfo) {
        this.mode = 1;
        this.packageItem = packageItem;
        this.viewHolder = listItemViewHolder;
        this.orderItemInfo = orderItemInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler receives the three stored values in its own parameter order, plus the
        // clicked view.
        switch (this.mode) {
            case 0:
                ListItemViewHolder.onTrackClick(this.orderItemInfo, this.packageItem, this.viewHolder, view);
                return;
            // Only mode 1 can reach this branch, since the constructors set nothing else.
            default:
                ListItemViewHolder.onConfirmDeliveryClick(this.packageItem, this.viewHolder, this.orderItemInfo, view);
                return;
        }
    }
}
