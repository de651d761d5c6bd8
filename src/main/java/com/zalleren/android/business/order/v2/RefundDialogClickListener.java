package com.zalleren.android.business.order.v2;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

/**
 * Click listener that forwards each click to a static handler chosen by selector, casting owner to
 * match. 0 and 1 treat owner as a CommonDialog and call onCloseClick or onSubmitClick. Any other
 * value treats it as an AllOrderFragment and calls handleRefundClick.
 */
public final class RefundDialogClickListener implements View.OnClickListener {
    // Picks which handler this instance forwards to.
    public final int selector;
    /**
     * Holds a CommonDialog for selectors 0 and 1 and an AllOrderFragment otherwise; the wrong kind
     * makes the cast in onClick throw.
     */
    public final Object owner;

    public RefundDialogClickListener(Object owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                OrderDetailActivityV2$onCheckRefundClick$2.onCloseClick((CommonDialog) owner, view);
                break;
            case 1:
                OrderDetailActivityV2$onCheckRefundClick$2$2$1$3$2.onSubmitClick((CommonDialog) owner, view);
                break;
            default:
                AllOrderFragment.handleRefundClick((AllOrderFragment) owner, view);
                break;
        }
    }
}
