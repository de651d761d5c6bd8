/*
 * Routes clicks from ApologizeActivity views to one of five static handlers on that activity,
 * chosen by the type given at construction, and passes the activity and the clicked view through
 * unchanged.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

public final class ApologizeClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ApologizeActivity activity;

    public ApologizeClickListener(ApologizeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ApologizeActivity.onBackClick(this.activity, view);
                return;
            case 1:
                ApologizeActivity.onActionClick(this.activity, view);
                return;
            case 2:
                ApologizeActivity.onConfirmClick(this.activity, view);
                return;
            case 3:
                ApologizeActivity.onCancelClick(this.activity, view);
                return;
            // Any type outside 0 to 3, such as 4 or -1, ends here and calls onOptionClick, so an
            // out-of-range type is not rejected.
            default:
                ApologizeActivity.onOptionClick(this.activity, view);
                return;
        }
    }
}
