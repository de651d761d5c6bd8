/*
 * Routes a click on the picture review screen to one of two static PictureReviewActivity handlers.
 * A selector fixed at construction picks the handler, so one class serves both the back and the
 * action buttons.
 */
package com.zalleren.android.business.review.picture;

import android.view.View;

public final class PictureReviewClickListener implements View.OnClickListener {
    public final int selector;
    public final PictureReviewActivity activity;

    public PictureReviewClickListener(PictureReviewActivity pictureReviewActivity, int selector) {
        this.selector = selector;
        this.activity = pictureReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to onBackClick; any other value, not only 1, goes to onActionClick.
        switch (this.selector) {
            case 0:
                PictureReviewActivity.onBackClick(this.activity, view);
                return;
            default:
                PictureReviewActivity.onActionClick(this.activity, view);
                return;
        }
    }
}
