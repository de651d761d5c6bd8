/*
 * Connects return-entrance buttons to LogisticsEntranceHolder. Each click passes the holder, the
 * return entry and the clicked view. Mode 0 checks the refund, and any other value opens the
 * fill-in-information flow.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.ReturnEntrance;

public final class ReturnEntranceClickListener implements View.OnClickListener{
    public final int mode;
    public final ReturnEntrance returnEntrance;
    public final LogisticsEntranceHolder viewHolder;

    public ReturnEntranceClickListener(LogisticsEntranceHolder logisticsEntranceHolder, ReturnEntrance returnEntrance, int mode) {
        this.mode = mode;
        this.viewHolder = logisticsEntranceHolder;
        this.returnEntrance = returnEntrance;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 checks the refund; every other value, not just 1, goes to onFillInfoClicked.
        switch (this.mode) {
            case 0:
                LogisticsEntranceHolder.onCheckRefundClicked(this.viewHolder, this.returnEntrance, view);
                return;
            default:
                LogisticsEntranceHolder.onFillInfoClicked(this.viewHolder, this.returnEntrance, view);
                return;
        }
    }
}
