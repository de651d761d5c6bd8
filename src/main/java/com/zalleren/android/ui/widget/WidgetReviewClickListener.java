/*
 * Forwards a click to WidgetReviewApprove's static approve or un-approve handler, passing the
 * bound instance and the clicked view.
 */
package com.zalleren.android.ui.widget;

import android.view.View;

public final class WidgetReviewClickListener implements View.OnClickListener {
    public final int index;
    public final WidgetReviewApprove approve;

    public WidgetReviewClickListener(WidgetReviewApprove approve, int index) {
        this.index = index;
        this.approve = approve;
    }

    @Override public final void onClick(View v) {
        // Only index 0 approves; every other index, not just 1, un-approves.
        switch (this.index) {
            case 0:
                WidgetReviewApprove.onApproveClicked(this.approve, v);
                break;
            default:
                WidgetReviewApprove.onUnApproveClicked(this.approve, v);
                break;
        }
    }
}
