/*
 * Gives dialogs across several screens one shared click adapter that carries only a CommonDialog.
 * The type code picks one of twelve static handlers. Each handler receives just the dialog and the
 * clicked view, so none of them gets an activity reference from this class.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class DialogClickRouter implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final CommonDialog dialog;

    /**
     * Codes group by screen: 0 to 2 call into ApologizeActivity$ classes, and 3, 4, 9 and 10 into
     * ReturnOrExchangeListActivity and its $ classes. Codes 5 to 8 call into
     * ReturnOrExchangeApplyActivity, and 11 or any unlisted value into
     * ReturnRelatedInfoFillActivity.
     */
    public DialogClickRouter(CommonDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ApologizeActivity$onCreate$1$1$2.onDismissClick(this.dialog, view);
                return;
            case 1:
                ApologizeActivity$onCreate$1$1$4.onDismissClick(this.dialog, view);
                return;
            case 2:
                ApologizeActivity$setClaimRewardsListener$1$2.onDismissClick(this.dialog, view);
                return;
            case 3:
                ReturnOrExchangeListActivity$fetchTicketReasons$2.onDismissClick(this.dialog, view);
                return;
            case 4:
                ReturnOrExchangeListActivity$mAdapter$2$1$6$2.onDismissClick(this.dialog, view);
                return;
            case 5:
                ReturnOrExchangeApplyActivity.onDialogCloseClick(this.dialog, view);
                return;
            case 6:
                ReturnOrExchangeApplyActivity.onDialogCancelClick(this.dialog, view);
                return;
            case 7:
                ReturnOrExchangeApplyActivity.onDialogConfirmClick(this.dialog, view);
                return;
            case 8:
                ReturnOrExchangeApplyActivity.onDialogDismissClick(this.dialog, view);
                return;
            case 9:
                ReturnOrExchangeListActivity.onDialogPositiveClick(this.dialog, view);
                return;
            case 10:
                ReturnOrExchangeListActivity.onDialogNegativeClick(this.dialog, view);
                return;
            // Any code outside 0 to 10, for example 11 or -1, ends here.
            default:
                ReturnRelatedInfoFillActivity.onDialogCloseClick(this.dialog, view);
                return;
        }
    }
}
