/*
 * Handles clicks on the buttons of a CommonDialog shown from the package review screen. It passes
 * both the dialog and the activity to a static handler, so the handler gets the dialog as well as
 * the activity.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class WritePackageReviewDialogClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Kept alongside the activity because each dialog handler takes the dialog first, then the
     * activity, then the clicked view.
     */
    public final CommonDialog dialog;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewDialogClickListener(CommonDialog commonDialog, WritePackageReviewActivity writePackageReviewActivity, int selector) {
        this.selector = selector;
        this.dialog = commonDialog;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 confirms, 1 cancels, and any other value closes.
        switch (this.selector) {
            case 0:
                WritePackageReviewActivity.onDialogConfirmClick(this.dialog, this.activity, view);
                return;
            case 1:
                WritePackageReviewActivity.onDialogCancelClick(this.dialog, this.activity, view);
                return;
            default:
                WritePackageReviewActivity.onDialogCloseClick(this.dialog, this.activity, view);
                return;
        }
    }
}
