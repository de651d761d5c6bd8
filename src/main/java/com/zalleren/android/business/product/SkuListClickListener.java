/*
 * Forwards a click to one of two sku dialog handlers, passing the stored flag, fragment and list
 * unchanged together with the clicked view. Id 0 needs a CombineSaleSkuBottomDialogFragment and
 * any other id a SkuInfoBottomDialogFragment. The constructor accepts any
 * AbsSkuBottomDialogFragment, so a wrong pairing only surfaces as a ClassCastException on click.
 */
package com.zalleren.android.business.product;

import android.view.View;

import java.util.List;

/** Shared click listener; classId selects the target handler. */
public final class SkuListClickListener implements View.OnClickListener {
    public final int classId;
    public final Object fragment;
    public final List list;
    public final boolean flag;

    public SkuListClickListener(boolean flag, AbsSkuBottomDialogFragment absSkuBottomDialogFragment, List list, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.fragment = absSkuBottomDialogFragment;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CombineSaleSkuBottomDialogFragment.otherListLambda39(this.flag, (CombineSaleSkuBottomDialogFragment) this.fragment, this.list, view);
                return;
            default:
                SkuInfoBottomDialogFragment.createSubListenerLambda29(this.flag, (SkuInfoBottomDialogFragment) this.fragment, this.list, view);
                return;
        }
    }
}
