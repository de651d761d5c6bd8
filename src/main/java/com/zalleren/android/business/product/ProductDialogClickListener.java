/*
 * Passes a click to one of two static handlers along with the stored target. Id 0 treats the
 * target as a CommonDialog for ProductActivity.genDetailsInfoLambda22, and any other id treats it
 * as a SkuInfoBottomDialogFragment.
 */
package com.zalleren.android.business.product;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/** Shared click listener; classId selects the target handler. */
public final class ProductDialogClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Its runtime type must match classId, since onClick casts it without checking.
     */
    public final Object target;

    public ProductDialogClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductActivity.genDetailsInfoLambda22((CommonDialog) this.target, view);
                return;
            default:
                SkuInfoBottomDialogFragment.serviceLambda35((SkuInfoBottomDialogFragment) this.target, view);
                return;
        }
    }
}
