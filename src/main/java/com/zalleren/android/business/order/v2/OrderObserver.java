package com.zalleren.android.business.order.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.model.Advertisement;

/**
 * Observer that casts owner and the changed value according to selector and passes both to a
 * static handler. 0 sends an AdvertisementItem to AllOrderFragment.handleAdvertisement. 1 sends a
 * Boolean to AllOrderFragment.handleLoading. Any other value sends a String to
 * OrderListActivityV2.loadProductCover.
 */
public final class OrderObserver implements Observer {
    // Picks which handler this instance forwards to.
    public final int selector;
    /**
     * Typed as Object because it is an AllOrderFragment for selectors 0 and 1 and an
     * OrderListActivityV2 otherwise.
     */
    public final Object owner;

    public OrderObserver(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0:
                AllOrderFragment.handleAdvertisement((AllOrderFragment) owner, (Advertisement.AdvertisementItem) obj);
                break;
            case 1:
                AllOrderFragment.handleLoading((AllOrderFragment) owner, (Boolean) obj);
                break;
            default:
                OrderListActivityV2.loadProductCover((OrderListActivityV2) owner, (String) obj);
                break;
        }
    }
}
