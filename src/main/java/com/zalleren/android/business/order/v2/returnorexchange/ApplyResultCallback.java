/*
 * Receives activity results for ReturnOrExchangeApplyActivity and casts the untyped result by type
 * before passing it on. The type must match the launcher the callback is registered with. Type 0
 * expects a Boolean, 1 a List of picked contents, 2 a Map of permission results, and any other
 * value an ActivityResult.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

public final class ApplyResultCallback implements ActivityResultCallback {
    // Selects which handler onActivityResult calls.
    public final int type;
    public final ReturnOrExchangeApplyActivity activity;

    public ApplyResultCallback(ReturnOrExchangeApplyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                ReturnOrExchangeApplyActivity.onPermissionResult(this.activity, (Boolean) result);
                return;
            case 1:
                ReturnOrExchangeApplyActivity.onContentsPicked(this.activity, (List) result);
                return;
            case 2:
                ReturnOrExchangeApplyActivity.onPermissionsResult(this.activity, (Map) result);
                return;
            // A result of the wrong class for its type fails its cast with ClassCastException
            // before any handler runs.
            default:
                ReturnOrExchangeApplyActivity.onLauncherResult(this.activity, (ActivityResult) result);
                return;
        }
    }
}
