/*
 * Forwards a click on a promotion label to one of two static ProductAdapter handlers, passing the
 * stored adapter, the label and the clicked view. Id 0 runs addEntryLabelLambda6 and every other
 * id runs addEntryLabelLambda7.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

import com.zalleren.android.entity.product.ProductItemEntity;

/** Shared click listener; classId selects the target handler. */
public final class PromotionLabelClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductAdapter adapter;
    /**
     * Captured once at construction; the listener never replaces it.
     */
    public final ProductItemEntity.PromotionLabel label;

    public PromotionLabelClickListener(ProductAdapter productAdapter, ProductItemEntity.PromotionLabel promotionLabel, int classId) {
        this.classId = classId;
        this.adapter = productAdapter;
        this.label = promotionLabel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductAdapter.addEntryLabelLambda6(this.adapter, this.label, view);
                return;
            default:
                ProductAdapter.addEntryLabelLambda7(this.adapter, this.label, view);
                return;
        }
    }
}
