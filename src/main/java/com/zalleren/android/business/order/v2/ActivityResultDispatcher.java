/*
 * Activity result callback that forwards each result, cast to ActivityResult, to one of two static
 * handlers chosen by an int selector. Selector 0 goes to AllOrderFragment.handleAllOrderResult.
 * Any other value, including 1, goes to ReturnRelatedInfoViewActivity.onPreviewPictureResult.
 */
package com.zalleren.android.business.order.v2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalleren.android.business.order.v2.returnorexchange.ReturnRelatedInfoViewActivity;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Shared static instances hold no state beyond the selector, so the same object can be
     * registered wherever that handler is needed.
     */
    public static final ActivityResultDispatcher allOrderCallback = new ActivityResultDispatcher(0);
    public static final ActivityResultDispatcher returnInfoCallback = new ActivityResultDispatcher(1);

    // Picks which handler this instance forwards to.
    public final int selector;

    public ActivityResultDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (selector) {
            case 0:
                AllOrderFragment.handleAllOrderResult((ActivityResult) obj);
                break;
            default:
                ReturnRelatedInfoViewActivity.onPreviewPictureResult((ActivityResult) obj);
                break;
        }
    }
}
