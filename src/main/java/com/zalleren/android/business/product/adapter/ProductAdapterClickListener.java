/*
 * Routes a click to one of six static ProductAdapter handlers, each given the stored adapter and
 * the clicked view. Ids 0, 1 and 4 select three different addPackageZipInfoView handlers, and ids
 * 2 and 3 select the two addEntryNote handlers. Id 5 or any unmatched id runs
 * fulfillSwitchesPackBeanLambda78.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

/** Shared click listener; classId selects the target handler. */
public final class ProductAdapterClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductAdapter adapter;

    public ProductAdapterClickListener(ProductAdapter productAdapter, int classId) {
        this.classId = classId;
        this.adapter = productAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductAdapter.addPackageZipInfoViewLambda92(this.adapter, view);
                return;
            case 1:
                ProductAdapter.addPackageZipInfoViewLambda91(this.adapter, view);
                return;
            case 2:
                ProductAdapter.addEntryNoteLambda8(this.adapter, view);
                return;
            case 3:
                ProductAdapter.addEntryNoteLambda9(this.adapter, view);
                return;
            case 4:
                ProductAdapter.addPackageZipInfoViewLambda90(this.adapter, view);
                return;
            // Because this is the default, an id such as 6 or -1 does not fail but runs this
            // handler.
            default:
                ProductAdapter.fulfillSwitchesPackBeanLambda78(this.adapter, view);
                return;
        }
    }
}
