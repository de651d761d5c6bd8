/*
 * Forwards a click to one of two static ProductActivity handlers, passing the stored activity, the
 * Pair captured at construction and the clicked view. Id 0 calls gatherReviewContentLambda69 and
 * any other id calls publishListenerReviewLambda77.
 */
package com.zalleren.android.business.product;

import android.view.View;

import kotlin.Pair;

/** Shared click listener; classId selects the target handler. */
public final class ProductPairClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductActivity activity;
    /**
     * Stored as given and handed to the handler on every click, so repeated clicks all see the
     * same Pair.
     */
    public final Pair pair;

    public ProductPairClickListener(ProductActivity productActivity, Pair pair, int classId) {
        this.classId = classId;
        this.activity = productActivity;
        this.pair = pair;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductActivity.gatherReviewContentLambda69(this.activity, this.pair, view);
                return;
            default:
                ProductActivity.publishListenerReviewLambda77(this.activity, this.pair, view);
                return;
        }
    }
}
