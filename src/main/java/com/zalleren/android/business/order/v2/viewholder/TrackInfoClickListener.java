/*
 * Opens a contact dialog for a shipment from the tracking card by calling static
 * TrackInfoViewHolder methods. The holder and package are passed along with the clicked view. Mode
 * 0 shows the phone dialog, and any other value shows the email dialog.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.velsatia.protoapi.order.OrderPackage;

public final class TrackInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final OrderPackage orderPackage;
    public final TrackInfoViewHolder viewHolder;

    public TrackInfoClickListener(TrackInfoViewHolder trackInfoViewHolder, OrderPackage orderPackage, int mode) {
        this.mode = mode;
        this.viewHolder = trackInfoViewHolder;
        this.orderPackage = orderPackage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 falls to showEmailDialog.
        switch (this.mode) {
            case 0:
                TrackInfoViewHolder.showPhoneDialog(this.viewHolder, this.orderPackage, view);
                return;
            default:
                TrackInfoViewHolder.showEmailDialog(this.viewHolder, this.orderPackage, view);
                return;
        }
    }
}
