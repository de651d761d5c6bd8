/*
 * Routes clicks on the return-or-exchange list and apply screens to static handlers. It holds two
 * untyped values whose classes depend on type.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.order.bean.CreateTicketResponse;
import com.zalleren.android.business.order.bean.CurrentRequestTickets;

public final class ListClickListener implements View.OnClickListener {
    // Selects which handler onClick calls and how the two captured values are cast.
    public final int type;
    /**
     * Cast per type: to CreateTicketResponse for 0, to ApologizeActivity for 1, and to
     * ReturnOrExchangeListAdapter otherwise.
     */
    public final Object owner;
    /**
     * Cast per type: to ReturnOrExchangeApplyActivity for 0, to String for 1, to BaseViewHolder
     * for 2, and to CurrentRequestTickets for the default.
     */
    public final Object item;

    public ListClickListener(Object owner, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // For type 0, owner holds the response and item holds the activity, the reverse of
                // the owner-first order the other types use.
                ReturnOrExchangeApplyActivity$createTicket$1$3.onTicketClick((CreateTicketResponse) this.owner, (ReturnOrExchangeApplyActivity) this.item, view);
                return;
            case 1:
                ApologizeActivity.onLinkClick((ApologizeActivity) this.owner, (String) this.item, view);
                return;
            case 2:
                ReturnOrExchangeListAdapter.onHolderClick((ReturnOrExchangeListAdapter) this.owner, (BaseViewHolder) this.item, view);
                return;
            default:
                ReturnOrExchangeListAdapter.onTicketsClick((ReturnOrExchangeListAdapter) this.owner, (CurrentRequestTickets) this.item, view);
                return;
        }
    }
}
