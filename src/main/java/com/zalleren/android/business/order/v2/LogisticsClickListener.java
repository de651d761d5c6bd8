package com.zalleren.android.business.order.v2;

import android.view.View;

/**
 * Click listener for one LogisticsActivity that passes each click, with the clicked view, to a
 * static handler picked by selector. 0 calls openCartFromTrack, 1 calls
 * openCustomerServiceFromClick, and any other value calls finishFromBackButton.
 */
public final class LogisticsClickListener implements View.OnClickListener {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final LogisticsActivity activity;

    public LogisticsClickListener(LogisticsActivity logisticsActivity, int selector) {
        this.selector = selector;
        this.activity = logisticsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                LogisticsActivity.openCartFromTrack(activity, view);
                break;
            case 1:
                LogisticsActivity.openCustomerServiceFromClick(activity, view);
                break;
            // The default branch takes 2 and every value above 1, so an unknown selector ends in
            // finishFromBackButton rather than doing nothing.
            default:
                LogisticsActivity.finishFromBackButton(activity, view);
                break;
        }
    }
}
