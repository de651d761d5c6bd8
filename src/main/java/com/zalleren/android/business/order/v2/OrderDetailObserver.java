package com.zalleren.android.business.order.v2;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.zalleren.android.model.Advertisement;

/**
 * Observer that forwards each changed value to a static OrderDetailActivityV2 handler, casting it
 * for that handler. Selector 0 expects a Resource for handleLoadingResource. Selector 1 expects a
 * String for handleProductCoverLoad. Any other value expects an Advertisement.AdvertisementItem
 * for handleLotteryItem.
 */
public final class OrderDetailObserver implements Observer {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final OrderDetailActivityV2 activity;

    public OrderDetailObserver(OrderDetailActivityV2 orderDetailActivityV2, int selector) {
        this.selector = selector;
        this.activity = orderDetailActivityV2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0:
                OrderDetailActivityV2.handleLoadingResource(activity, (Resource) obj);
                break;
            case 1:
                OrderDetailActivityV2.handleProductCoverLoad(activity, (String) obj);
                break;
            // Default covers 2 and any other unmatched selector, so the observed value must then
            // be an AdvertisementItem.
            default:
                OrderDetailActivityV2.handleLotteryItem(activity, (Advertisement.AdvertisementItem) obj);
                break;
        }
    }
}
