/*
 * Turns clicks in the review result list into calls on static ReviewResultAdapter handlers. The
 * selector picks the write-review, view-order, continue-shopping or header action, and the adapter
 * is passed through so the handler can reach its state.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class ReviewResultAdapterClickListener implements View.OnClickListener {
    public final int selector;
    public final ReviewResultAdapter adapter;

    public ReviewResultAdapterClickListener(ReviewResultAdapter reviewResultAdapter, int selector) {
        this.selector = selector;
        this.adapter = reviewResultAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 2 are matched exactly; 3 and every other value, including negatives, fall
        // through to onHeaderClick.
        switch (this.selector) {
            case 0:
                ReviewResultAdapter.onWriteReviewClick(this.adapter, view);
                return;
            case 1:
                ReviewResultAdapter.onViewOrderClick(this.adapter, view);
                return;
            case 2:
                ReviewResultAdapter.onContinueShoppingClick(this.adapter, view);
                return;
            default:
                ReviewResultAdapter.onHeaderClick(this.adapter, view);
                return;
        }
    }
}
