/*
 * Turns a cancel-reason click into a static call on OrderPresenter$clickCancelOrderReason$1. The
 * call carries the dialog, presenter and reason data captured when the listener is built. The
 * constructor picks the route: the one taking a CancelOrderTipEntity sets type 0 and sends clicks
 * to onTipReasonClick. The one taking a second Integer sets type 1 and sends clicks to
 * onReasonClick. All fields are final, so the captured values cannot change after construction.
 */
package com.zalleren.android.business.order.v2.presenter;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.order.bean.TicketItem;
import com.zalleren.android.business.order.v2.cancelorder.CancelOrderTipEntity;

public final class CancelReasonClickListener implements View.OnClickListener {
    // Selects which handler onClick calls; fixed by the constructor used.
    public final int type;
    public final CommonDialog dialog;
    public final OrderPresenter presenter;
    public final String text;
    public final int value;
    public final String detail;
    public final Integer number;
    // Holds a CancelOrderTipEntity for type 0 and an Integer for type 1.
    public final Object extra;
    public final TicketItem ticketItem;

    /**
     * Parameter order matches onTipReasonClick, with number second; the type 1 constructor puts
     * number after detail.
     */
    public CancelReasonClickListener(CommonDialog dialog, Integer number, OrderPresenter presenter, String text, CancelOrderTipEntity tipEntity, int value, String detail, TicketItem ticketItem) {
        this.type = 0;
        this.dialog = dialog;
        this.number = number;
        this.presenter = presenter;
        this.text = text;
        this.extra = tipEntity;
        this.value = value;
        this.detail = detail;
        this.ticketItem = ticketItem;
    }

    /**
     * Stores extraNumber in extra, and onClick casts it back to Integer; a null extraNumber passes
     * that cast unchanged.
     */
    public CancelReasonClickListener(CommonDialog dialog, OrderPresenter presenter, String text, int value, String detail, Integer number, Integer extraNumber, TicketItem ticketItem) {
        this.type = 1;
        this.dialog = dialog;
        this.presenter = presenter;
        this.text = text;
        this.value = value;
        this.detail = detail;
        this.number = number;
        this.extra = extraNumber;
        this.ticketItem = ticketItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // This cast only works because type 0 is set by just the constructor that stores a
                // CancelOrderTipEntity in extra.
                OrderPresenter$clickCancelOrderReason$1.onTipReasonClick(this.dialog, this.number, this.presenter, this.text, (CancelOrderTipEntity) this.extra, this.value, this.detail, this.ticketItem, view);
                return;
            default:
                OrderPresenter$clickCancelOrderReason$1.onReasonClick(this.dialog, this.presenter, this.text, this.value, this.detail, this.number, (Integer) this.extra, this.ticketItem, view);
                return;
        }
    }
}
