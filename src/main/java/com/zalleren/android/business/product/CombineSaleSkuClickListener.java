/*
 * Forwards a view click to one of two static handlers on CombineSaleSkuBottomDialogFragment,
 * passing along the fragment stored at construction and the clicked view. The integer given to the
 * constructor picks which handler runs.
 */
package com.zalleren.android.business.product;

import android.view.View;

/** Shared click listener; classId selects the target handler. */
public final class CombineSaleSkuClickListener implements View.OnClickListener {
    public final int classId;
    public final CombineSaleSkuBottomDialogFragment fragment;

    public CombineSaleSkuClickListener(CombineSaleSkuBottomDialogFragment combineSaleSkuBottomDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = combineSaleSkuBottomDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CombineSaleSkuBottomDialogFragment.onCompleteViewLambda21(this.fragment, view);
                return;
            // Every classId other than 0 lands here, so 1, 5 or -1 all call
            // fetchCombineSalesLambda10.
            default:
                CombineSaleSkuBottomDialogFragment.fetchCombineSalesLambda10(this.fragment, view);
                return;
        }
    }
}
