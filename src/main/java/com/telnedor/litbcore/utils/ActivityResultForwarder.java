package com.telnedor.litbcore.utils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

// Passes the activity result on to one of two handlers, chosen by kind.
public final class ActivityResultForwarder implements ActivityResultCallback {

    public final int kind;
    public final ActivityResultCallback callback;

    public ActivityResultForwarder(ActivityResultCallback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only kind 0 uses the first handler; any other value uses the second.
        switch (this.kind) {
            case 0:
                IntentsExKt.forwardFirstResult(this.callback, (ActivityResult) obj);
                return;
            default:
                IntentsExKt.forwardSecondResult(this.callback, (ActivityResult) obj);
                return;
        }
    }
}
