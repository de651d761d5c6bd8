package com.zalleren.android.business.order.v2;

/**
 * Runnable bound to one AllOrderFragment. When run, it either refreshes that fragment's orders
 * (selector 0) or shows its empty state (any other selector) through static methods of the
 * fragment class.
 */
public final class AllOrderRunnable implements Runnable {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final AllOrderFragment fragment;

    public AllOrderRunnable(AllOrderFragment allOrderFragment, int selector) {
        this.selector = selector;
        this.fragment = allOrderFragment;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                AllOrderFragment.refreshOrders(fragment);
                break;
            default:
                AllOrderFragment.showEmptyState(fragment);
                break;
        }
    }
}
