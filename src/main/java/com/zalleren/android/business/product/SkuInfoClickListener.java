package com.zalleren.android.business.product;

import android.view.View;

import com.zalleren.android.entity.product.SkuInfoModel;

/** Shared click listener; classId selects the target handler. */
public final class SkuInfoClickListener implements View.OnClickListener {
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * Wrong ordering of first and second only shows up as a ClassCastException on click.
     */
    public SkuInfoClickListener(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // The meaning of first and second swaps by branch: case 0 expects (fragment,
        // SkuInfoModel), the default expects (String, ProductActivity).
        switch (this.classId) {
            case 0:
                CombineSaleSkuBottomDialogFragment.otherItemViewLambda43((CombineSaleSkuBottomDialogFragment) this.first, (SkuInfoModel) this.second, view);
                return;
            default:
                ProductActivity.initEventLambda3((String) this.first, (ProductActivity) this.second, view);
                return;
        }
    }
}
