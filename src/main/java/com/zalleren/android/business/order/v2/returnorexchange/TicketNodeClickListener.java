/*
 * Routes clicks to ReturnTicketNodeAdapter or to ReturnRelatedInfoFillActivity, casting target to
 * whichever class the type selects.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

public final class TicketNodeClickListener implements View.OnClickListener {
    // Selects which handler onClick calls and how the target is cast.
    public final int type;
    public final Object target;

    public TicketNodeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ReturnTicketNodeAdapter.onNodeClick((ReturnTicketNodeAdapter) this.target, view);
                return;
            case 1:
                ReturnTicketNodeAdapter.onNodeActionClick((ReturnTicketNodeAdapter) this.target, view);
                return;
            // Any type other than 0 and 1 expects target to be a ReturnRelatedInfoFillActivity,
            // while 0 and 1 expect a ReturnTicketNodeAdapter.
            default:
                ReturnRelatedInfoFillActivity.onSubmitClick((ReturnRelatedInfoFillActivity) this.target, view);
                return;
        }
    }
}
