/*
 * Delivers an ActivityResult from a launcher to one of three static handlers, each receiving the
 * stored target and the result. Id 0 expects an AbsSkuBottomDialogFragment, id 1 a
 * CombineSaleSkuBottomDialogFragment, and any other id a ProductActivity.
 */
package com.zalleren.android.business.product;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Shared activity result callback; classId selects the target handler. */
public final class ProductActivityResultCallback implements ActivityResultCallback {
    public final int classId;
    /**
     * Typed as Object so one class can serve all three owners. The cast in onActivityResult throws
     * ClassCastException if the target does not match the id.
     */
    public final Object target;

    public ProductActivityResultCallback(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            case 0:
                AbsSkuBottomDialogFragment.loginLambda18((AbsSkuBottomDialogFragment) this.target, (ActivityResult) obj);
                return;
            case 1:
                CombineSaleSkuBottomDialogFragment.launcherLambda18((CombineSaleSkuBottomDialogFragment) this.target, (ActivityResult) obj);
                return;
            default:
                ProductActivity.siteChangedLauncherLambda1((ProductActivity) this.target, (ActivityResult) obj);
                return;
        }
    }
}
