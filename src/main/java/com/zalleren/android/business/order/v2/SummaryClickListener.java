package com.zalleren.android.business.order.v2;

import android.view.View;

import com.zalleren.android.business.order.bean.SummaryInfo;

/**
 * Click listener that carries one OrderDetailActivityV2 and one SummaryInfo and passes both, with
 * the clicked view, to a static handler of that activity class. Selector 0 calls
 * handleSummaryCustomerServiceClick, and any other value calls handleSummaryHelpClick.
 */
public final class SummaryClickListener implements View.OnClickListener {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final OrderDetailActivityV2 activity;
    /**
     * The same SummaryInfo is passed unchanged on every click, so the handler sees the summary
     * captured when the listener was created.
     */
    public final SummaryInfo summary;

    public SummaryClickListener(OrderDetailActivityV2 orderDetailActivityV2, SummaryInfo summaryInfo, int selector) {
        this.selector = selector;
        this.activity = orderDetailActivityV2;
        this.summary = summaryInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                OrderDetailActivityV2.handleSummaryCustomerServiceClick(activity, summary, view);
                break;
            default:
                OrderDetailActivityV2.handleSummaryHelpClick(activity, summary, view);
                break;
        }
    }
}
