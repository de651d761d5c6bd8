package com.zalleren.android.business.order.v2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback that casts the result to ActivityResult and forwards it, with its
 * owner, to a static handler. Selector 0 treats owner as AllOrderFragment and calls
 * handleOrderResult. Any other selector treats it as OrderDetailActivityV2 and calls
 * handleWriteReviewResult.
 */
public final class OrderResultCallback implements ActivityResultCallback {

    // Picks which handler this instance forwards to.
    public final int selector;
    public final Object owner;

    public OrderResultCallback(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (selector) {
            case 0:
                AllOrderFragment.handleOrderResult((AllOrderFragment) owner, (ActivityResult) obj);
                break;
            default:
                OrderDetailActivityV2.handleWriteReviewResult((OrderDetailActivityV2) owner, (ActivityResult) obj);
                break;
        }
    }
}
