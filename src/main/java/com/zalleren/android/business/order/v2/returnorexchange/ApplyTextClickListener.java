/*
 * Routes confirm clicks that read from input views to handlers on the list or apply screens. The
 * three Object fields are read differently for each type, so the caller must pass objects that
 * match the chosen type.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class ApplyTextClickListener implements View.OnClickListener {
    // Selects which handler onClick calls and how the captured values are cast.
    public final int type;
    /**
     * Cast to EditText for type 1 and to RecyclerView for type 0 and the default.
     */
    public final Object sourceView;
    /**
     * Cast to ReturnOrExchangeApplyActivity for type 1 and to RecyclerView for type 0 and the
     * default.
     */
    public final Object companion;

    public final TextView textView;
    /**
     * Cast to ReturnOrExchangeListActivity for type 0, to CommonDialog for type 1, and to
     * ReturnOrExchangeApplyActivity otherwise.
     */
    public final Object handler;

    public ApplyTextClickListener(View sourceView, Object companion, TextView textView, Object handler, int type) {
        this.type = type;
        this.sourceView = sourceView;
        this.companion = companion;
        this.textView = textView;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 is the one branch that targets the list screen, passing the
                // ReturnOrExchangeListActivity to
                // ReturnOrExchangeListActivity$fetchTicketReasons$2.
                ReturnOrExchangeListActivity$fetchTicketReasons$2.onSubmitClick((RecyclerView) this.sourceView, (RecyclerView) this.companion, this.textView, (ReturnOrExchangeListActivity) this.handler, view);
                return;
            case 1:
                ReturnOrExchangeApplyActivity.onInputConfirmClick((EditText) this.sourceView, (ReturnOrExchangeApplyActivity) this.companion, this.textView, (CommonDialog) this.handler, view);
                return;
            default:
                ReturnOrExchangeApplyActivity.onReasonConfirmClick((RecyclerView) this.sourceView, (RecyclerView) this.companion, this.textView, (ReturnOrExchangeApplyActivity) this.handler, view);
                return;
        }
    }
}
