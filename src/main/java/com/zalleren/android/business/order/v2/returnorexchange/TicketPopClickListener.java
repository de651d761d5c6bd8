/*
 * Forwards clicks to the positive or negative handler in ApologizeActivity$onCreate$1$1$4. Each
 * call passes the ApologizeActivity, TicketPopResponse and CommonDialog captured at construction,
 * along with the clicked view.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.order.bean.TicketPopResponse;

public final class TicketPopClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ApologizeActivity activity;
    public final CommonDialog dialog;
    public final TicketPopResponse response;

    /**
     * The argument order matches the handlers, with activity, then response, then dialog, rather
     * than the order the fields are declared in.
     */
    public TicketPopClickListener(ApologizeActivity activity, TicketPopResponse response, CommonDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 picks onPositiveClick; any other value picks onNegativeClick.
            case 0:
                ApologizeActivity$onCreate$1$1$4.onPositiveClick(this.activity, this.response, this.dialog, view);
                return;
            default:
                ApologizeActivity$onCreate$1$1$4.onNegativeClick(this.activity, this.response, this.dialog, view);
                return;
        }
    }
}
