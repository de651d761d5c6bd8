/*
 * Receives activity-launcher results, casts each one to ActivityResult, and passes it to
 * CheckoutActivity's payment resolver for kind 0 or to its web-view result handler for any other
 * kind.
 */
package com.zalleren.android.business.checkout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final CheckoutActivity activity;

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                CheckoutActivity.resolvePaymentForResult(activity, (ActivityResult) result);
                break;
            default:
                CheckoutActivity.onWebViewResult(activity, (ActivityResult) result);
                break;
        }
    }

    /**
     * The switch never looks inside the result, so the kind given here alone decides which handler
     * sees this launcher's results.
     */
    public ActivityResultHandler(CheckoutActivity checkoutActivity, int i) {
        this.kind = i;
        this.activity = checkoutActivity;
    }
}
