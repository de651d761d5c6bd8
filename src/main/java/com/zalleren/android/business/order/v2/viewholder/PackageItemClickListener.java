/*
 * Sends a track click for one package of an order to ListItemViewHolder. The stored mode picks
 * between the older track handler (0) and the current one (any other value). No view holder is
 * kept, so the handlers work from the order, the package and the clicked view alone.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.OrderItemInfo;
import com.zalleren.android.business.order.bean.PackageItem;

public final class PackageItemClickListener implements View.OnClickListener{
    public final int mode;
    public final OrderItemInfo orderItemInfo;
    public final PackageItem packageItem;

    public PackageItemClickListener(OrderItemInfo orderItemInfo, PackageItem packageItem, int mode) {
        this.mode = mode;
        this.orderItemInfo = orderItemInfo;
        this.packageItem = packageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects the old handler; 1 or any other value selects onViewTrackClick.
        switch (this.mode) {
            case 0:
                ListItemViewHolder.onOldViewTrackClick(this.orderItemInfo, this.packageItem, view);
                return;
            default:
                ListItemViewHolder.onViewTrackClick(this.orderItemInfo, this.packageItem, view);
                return;
        }
    }
}
