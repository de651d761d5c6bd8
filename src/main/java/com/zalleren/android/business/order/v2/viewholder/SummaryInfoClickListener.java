/*
 * Wires the order-summary buttons in the detail screen to DetailSummaryInfoViewHolder. Each click
 * passes the holder, the summary data and the clicked view. Mode 0 cancels the order, and any
 * other value opens customer service.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.SummaryInfo;

public final class SummaryInfoClickListener implements View.OnClickListener{
    public final int mode;
    public final SummaryInfo summaryInfo;
    public final DetailSummaryInfoViewHolder viewHolder;

    public SummaryInfoClickListener(DetailSummaryInfoViewHolder detailSummaryInfoViewHolder, SummaryInfo summaryInfo, int mode) {
        this.mode = mode;
        this.viewHolder = detailSummaryInfoViewHolder;
        this.summaryInfo = summaryInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 reaches the customer-service handler, so a wrong value opens
        // support rather than cancelling.
        switch (this.mode) {
            case 0:
                DetailSummaryInfoViewHolder.onCancelOrderClick(this.viewHolder, this.summaryInfo, view);
                return;
            default:
                DetailSummaryInfoViewHolder.onCustomerServiceClick(this.viewHolder, this.summaryInfo, view);
                return;
        }
    }
}
