/*
 * Forwards clicks to the positive or negative handler in
 * ApologizeActivity$setClaimRewardsListener$1$2. Each call carries the ApologizeActivity and the
 * TicketPopResponse captured at construction.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import com.zalleren.android.business.order.bean.TicketPopResponse;

public final class ClaimRewardsClickListener implements View.OnClickListener {
    // Selects which handler onClick calls.
    public final int type;
    public final ApologizeActivity activity;
    public final TicketPopResponse response;

    public ClaimRewardsClickListener(ApologizeActivity activity, TicketPopResponse response, int type) {
        this.type = type;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 picks onPositiveClick; any other value, such as 1, picks onNegativeClick.
            case 0:
                ApologizeActivity$setClaimRewardsListener$1$2.onPositiveClick(this.activity, this.response, view);
                return;
            default:
                ApologizeActivity$setClaimRewardsListener$1$2.onNegativeClick(this.activity, this.response, view);
                return;
        }
    }
}
