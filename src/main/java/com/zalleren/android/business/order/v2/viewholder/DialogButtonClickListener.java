/*
 * Routes dialog button clicks to one of several static handlers chosen by an integer mode fixed at
 * construction. A static initializer builds one shared instance for each of modes 0 through 4.
 * Those instances can be handed to any dialog as its OnClickListener, since the only state is the
 * immutable mode. The dialog and the button index are passed through unchanged to the chosen
 * handler.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.content.DialogInterface;

import com.zalleren.android.uat.UatTestActivity;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;
import com.stripe.android.view.AlertDisplayer;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public static final DialogButtonClickListener DefaultAlertAction;
    public static final DialogButtonClickListener PaymentMethodsAction;
    public static final DialogButtonClickListener SummaryDialogAction;
    public static final DialogButtonClickListener UatAltAction;
    public static final DialogButtonClickListener UatTestAction;
    /**
     * Selects the handler in onClick: 0 summary dialog, 1 and 2 the two UAT dialogs, 3 the
     * payment-methods fragment, and any other value the default alert displayer.
     */
    public final int mode;

    static {
        // Each constant wraps the mode value its handler expects, for example SummaryDialogAction
        // is built with 0 so onClick routes to DetailSummaryInfoViewHolder.
        DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(0);
        SummaryDialogAction = dialogButtonClickListener;
        DialogButtonClickListener dialogButtonClickListener2 = new DialogButtonClickListener(1);
        UatTestAction = dialogButtonClickListener2;
        DialogButtonClickListener dialogButtonClickListener3 = new DialogButtonClickListener(2);
        UatAltAction = dialogButtonClickListener3;
        DialogButtonClickListener dialogButtonClickListener4 = new DialogButtonClickListener(3);
        PaymentMethodsAction = dialogButtonClickListener4;
        DialogButtonClickListener dialogButtonClickListener5 = new DialogButtonClickListener(4);
        DefaultAlertAction = dialogButtonClickListener5;
    }

    /**
     * Public, so callers may build extra instances; an out-of-range mode such as 7 falls through
     * to the default branch.
     */
    public DialogButtonClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                DetailSummaryInfoViewHolder.onDialogButtonClick(dialogInterface, i);
                return;
            case 1:
                UatTestActivity.dismissJupiterDialog(dialogInterface, i);
                return;
            case 2:
                UatTestActivity.dismissZeusDialog(dialogInterface, i);
                return;
            case 3:
                BasePaymentMethodsListFragment.c(dialogInterface, i);
                return;
            // Reached for mode 4 (DefaultAlertAction) and also for every value outside 0 to 3,
            // including negatives.
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialogInterface, i);
                return;
        }
    }
}
