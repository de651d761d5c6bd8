/*
 * Forwards a click on a review entry to one of two static ProductAdapter handlers, passing the
 * stored adapter, review info and position with the clicked view. Id 0 calls
 * fulfillReviewQuestItemLambda72, and any other id calls dealBundleDiscountLambda67.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

import com.zalleren.android.entity.product.ProductItemReviewEntity;

/** Shared click listener; classId selects the target handler. */
public final class ReviewInfoClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductAdapter adapter;
    public final ProductItemReviewEntity.ItemReviewInfo info;
    /**
     * Fixed when the listener is built, so it is the position at that moment. If the list shifts
     * afterwards, the handler still receives the old value.
     */
    public final int position;

    public ReviewInfoClickListener(ProductAdapter productAdapter, ProductItemReviewEntity.ItemReviewInfo itemReviewInfo, int position, int classId) {
        this.classId = classId;
        this.adapter = productAdapter;
        this.info = itemReviewInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductAdapter.fulfillReviewQuestItemLambda72(this.adapter, this.info, this.position, view);
                return;
            default:
                ProductAdapter.dealBundleDiscountLambda67(this.adapter, this.info, this.position, view);
                return;
        }
    }
}
