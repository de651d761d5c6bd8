package com.zalleren.android.business.order.v2;

import com.zalleren.android.base.BaseActivityV2;

/**
 * Runnable that calls a static float-image handler on the activity it holds. Selector 0 casts
 * owner to LogisticsActivity, and any other value casts it to OrderDetailActivityV2.
 */
public final class ActivityRunnable implements Runnable {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final Object owner;

    public ActivityRunnable(BaseActivityV2 baseActivityV2, int selector) {
        this.selector = selector;
        // Stored as Object, so the selector must match the activity's real type; otherwise the
        // cast in run throws ClassCastException.
        this.owner = baseActivityV2;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                LogisticsActivity.showFloatImagesAfterScroll((LogisticsActivity) owner);
                break;
            default:
                OrderDetailActivityV2.handleScrollingFloatImages((OrderDetailActivityV2) owner);
                break;
        }
    }
}
