/*
 * Routes activity results to ReturnRelatedInfoFillActivity after casting the untyped result by
 * type. Here 0 expects a Map, 1 an ActivityResult, 2 a List and the default a Boolean.
 * ApplyResultCallback maps the same numbers to different result classes.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

public final class RelatedInfoResultCallback implements ActivityResultCallback {
    // Selects which handler onActivityResult calls.
    public final int type;
    public final ReturnRelatedInfoFillActivity activity;

    public RelatedInfoResultCallback(ReturnRelatedInfoFillActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                ReturnRelatedInfoFillActivity.onPermissionsResult(this.activity, (Map) result);
                return;
            case 1:
                ReturnRelatedInfoFillActivity.onLauncherResult(this.activity, (ActivityResult) result);
                return;
            case 2:
                ReturnRelatedInfoFillActivity.onContentsPicked(this.activity, (List) result);
                return;
            // Type 3 and any unlisted value treat the result as a Boolean, so an ActivityResult
            // arriving here fails the cast.
            default:
                ReturnRelatedInfoFillActivity.onPermissionResult(this.activity, (Boolean) result);
                return;
        }
    }
}
