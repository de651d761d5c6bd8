package com.zalleren.android.business.order.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.model.Advertisement;

/**
 * Observer that forwards each changed value to a static method of LogisticsActivity. Selector 0
 * expects an Advertisement.AdvertisementItem and calls initLotteryView. Any other selector expects
 * a String and calls loadProductCover.
 */
public final class LogisticsObserver implements Observer {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final LogisticsActivity activity;

    public LogisticsObserver(LogisticsActivity logisticsActivity, int selector) {
        this.selector = selector;
        this.activity = logisticsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast before the call, so it must be of the type expected for this selector,
        // or a ClassCastException is thrown.
        switch (selector) {
            case 0:
                LogisticsActivity.initLotteryView(activity, (Advertisement.AdvertisementItem) obj);
                break;
            default:
                LogisticsActivity.loadProductCover(activity, (String) obj);
                break;
        }
    }
}
