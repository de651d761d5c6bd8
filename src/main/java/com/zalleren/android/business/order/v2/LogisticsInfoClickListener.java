package com.zalleren.android.business.order.v2;

import android.view.View;

import com.zalleren.android.base.BaseActivityV2;

/**
 * Click listener that carries an activity and a string value and passes both, with the clicked
 * view, to a static handler. Selector 0 treats owner as LogisticsActivity and calls
 * onLogisticsInfoClick. Any other selector treats it as OrderDetailActivityV2 and calls
 * onFeedbackClick.
 */
public final class LogisticsInfoClickListener implements View.OnClickListener {

    // Picks which handler this instance forwards to.
    public final int selector;
    /**
     * Typed as Object so one class serves both activities; onClick casts it according to the
     * selector, and a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final String value;

    public LogisticsInfoClickListener(BaseActivityV2 baseActivityV2, String value, int selector) {
        this.selector = selector;
        this.owner = baseActivityV2;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                LogisticsActivity$setLogisticsInfo$5.onLogisticsInfoClick((LogisticsActivity) owner, value, view);
                break;
            default:
                OrderDetailActivityV2$loadData$1$1.onFeedbackClick((OrderDetailActivityV2) owner, value, view);
                break;
        }
    }
}
