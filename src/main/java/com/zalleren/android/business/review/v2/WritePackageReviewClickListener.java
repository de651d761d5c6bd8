/*
 * Maps clicks on the package review form to WritePackageReviewActivity's static back, submit or
 * add-photo handlers. One class serves several buttons by varying only the selector.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class WritePackageReviewClickListener implements View.OnClickListener {
    public final int selector;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewClickListener(WritePackageReviewActivity writePackageReviewActivity, int selector) {
        this.selector = selector;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is submit; any other value runs the add-photo handler.
        switch (this.selector) {
            case 0:
                WritePackageReviewActivity.onBackClick(this.activity, view);
                return;
            case 1:
                WritePackageReviewActivity.onSubmitClick(this.activity, view);
                return;
            default:
                WritePackageReviewActivity.onAddPhotoClick(this.activity, view);
                return;
        }
    }
}
