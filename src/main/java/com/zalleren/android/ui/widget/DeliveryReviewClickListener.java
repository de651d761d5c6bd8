/*
 * Routes a click to one of three static review handlers on DeliveryReviewLayout, chosen by the
 * index fixed when the listener is built.
 */
package com.zalleren.android.ui.widget;

import android.view.View;

public final class DeliveryReviewClickListener implements View.OnClickListener {
    public final int index;
    public final DeliveryReviewLayout layout;

    public DeliveryReviewClickListener(DeliveryReviewLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override public final void onClick(View v) {
        // Index 0 picks dissatisfied and 1 picks fair; any other value, negatives included, falls
        // through to excellent.
        switch (this.index) {
            case 0:
                DeliveryReviewLayout.onDissatisfiedClick(this.layout, v);
                break;
            case 1:
                DeliveryReviewLayout.onFairClick(this.layout, v);
                break;
            default:
                DeliveryReviewLayout.onExcellentClick(this.layout, v);
                break;
        }
    }
}
