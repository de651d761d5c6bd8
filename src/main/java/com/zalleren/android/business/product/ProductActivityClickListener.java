package com.zalleren.android.business.product;

import android.view.View;

/** Shared click listener; classId selects the target handler. */
public final class ProductActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductActivity activity;

    public ProductActivityClickListener(ProductActivity productActivity, int i) {
        this.classId = i;
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 goes to a handler on ProductActivity$initEvent$1 rather than ProductActivity
        // itself.
        // ProductActivity creates ids 1 to 5 only; the handlers of 0, 6 to 8 and the default were
        // compiler lambdas of another build and stand nowhere, so those ids do nothing.
        switch (this.classId) {
            case 0:
                return;
            case 1:
                ProductActivity.initEventLambda22(this.activity, view);
                return;
            case 2:
                ProductActivity.initEventLambda23(this.activity, view);
                return;
            case 3:
                ProductActivity.initOtherListenerLambda19(this.activity, view);
                return;
            case 4:
                ProductActivity.initEventLambda16(this.activity, view);
                return;
            case 5:
                ProductActivity.initEventLambda21(this.activity, view);
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            // Any id outside 0 to 8 runs initEventLambda17, so adding a new case must keep
            // existing ids unchanged or clicks will move to different handlers.
            default:
                return;
        }
    }
}
