/*
 * Adapts one activity-result callback so each result goes to one of two forwarding helpers, with
 * kind, fixed at construction, choosing which.
 */
package com.telnedor.litbcore.utils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Passes the activity result on to one of two handlers, chosen by kind.
public final class ActivityResultForwarder implements ActivityResultCallback {

    public final int kind;
    public final ActivityResultCallback callback;

    public ActivityResultForwarder(ActivityResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Only kind 0 takes the first helper; every other value, negatives included, takes the
        // second. The cast throws ClassCastException if anything but an ActivityResult arrives.
        switch (this.kind) {
            case 0:
                IntentsExKt.forwardFirstResult(this.callback, (ActivityResult) result);
                return;
            default:
                IntentsExKt.forwardSecondResult(this.callback, (ActivityResult) result);
                return;
        }
    }
}
