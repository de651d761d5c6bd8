/*
 * Routes a view click to one of ten static handlers, each receiving the stored ProductActivity and
 * the clicked view. The integer passed at construction is compared in onClick, and ids 0 to 8 each
 * have their own case. Case 0 is the only one that calls into ProductActivity$initEvent$1 rather
 * than ProductActivity itself.
 */
package com.zalleren.android.business.product;

import android.view.View;

/** Shared click listener; classId selects the target handler. */
public final class ProductActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductActivity activity;

    public ProductActivityClickListener(ProductActivity productActivity, int classId) {
        this.classId = classId;
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductActivity$initEvent$1.initLambda1(this.activity, view);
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
                ProductActivity.initEventLambda20(this.activity, view);
                return;
            case 7:
                ProductActivity.initEventLambda24(this.activity, view);
                return;
            case 8:
                ProductActivity.initOtherListenerLambda18(this.activity, view);
                return;
            // Reached for id 9 and for any id outside 0 to 8, such as 42 or -1, so an unexpected
            // id still runs initEventLambda17 rather than failing.
            default:
                ProductActivity.initEventLambda17(this.activity, view);
                return;
        }
    }
}
