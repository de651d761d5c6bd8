/*
 * Dispatches clicks on the review result screen to ReviewResultActivity's static back or
 * continue-review handler. A selector that stays fixed for the listener's lifetime picks between
 * them.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class ReviewResultClickListener implements View.OnClickListener {
    public final int selector;
    public final ReviewResultActivity activity;

    public ReviewResultClickListener(ReviewResultActivity reviewResultActivity, int selector) {
        this.selector = selector;
        this.activity = reviewResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; every other selector runs the continue-review handler.
        switch (this.selector) {
            case 0:
                ReviewResultActivity.onBackClick(this.activity, view);
                return;
            default:
                ReviewResultActivity.onContinueReviewClick(this.activity, view);
                return;
        }
    }
}
