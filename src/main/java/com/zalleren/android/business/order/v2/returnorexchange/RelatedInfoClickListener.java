/*
 * Forwards dialog button clicks for ReturnRelatedInfoFillActivity, passing the CommonDialog and
 * the activity captured at construction along with the clicked view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class RelatedInfoClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ReturnRelatedInfoFillActivity activity;
    public final CommonDialog dialog;

    public RelatedInfoClickListener(CommonDialog dialog, ReturnRelatedInfoFillActivity activity, int type) {
        this.type = type;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 and 1 go to the positive and negative handlers in
            // ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2. Type 2 and any other value,
            // such as 3, go to the activity's own positive and negative handlers.
            case 0:
                ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2.onPositiveClick(this.dialog, this.activity, view);
                return;
            case 1:
                ReturnRelatedInfoFillActivity$createLogisticsInfo$3$2.onNegativeClick(this.dialog, this.activity, view);
                return;
            case 2:
                ReturnRelatedInfoFillActivity.onDialogPositiveClick(this.dialog, this.activity, view);
                return;
            default:
                ReturnRelatedInfoFillActivity.onDialogNegativeClick(this.dialog, this.activity, view);
                return;
        }
    }
}
