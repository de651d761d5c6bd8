/*
 * Forwards a click to one of three static ProductAdapter handlers, passing the LinearLayout and
 * AppCompatCheckBox captured at construction plus the clicked view. Ids 0 and 1 each pick their
 * own handler, and any other id runs genListenerBundleDiscountItemsLambda24.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/** Shared click listener; classId selects the target handler. */
public final class ProductAdapterCheckClickListener implements View.OnClickListener {
    public final int classId;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout layout;

    /**
     * The layout comes first and the checkbox second here, while the fields are declared the other
     * way round; callers must follow this parameter order.
     */
    public ProductAdapterCheckClickListener(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, int classId) {
        this.classId = classId;
        this.layout = linearLayout;
        this.checkBox = appCompatCheckBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProductAdapter.doFullReplaceLayoutLambda9(this.layout, this.checkBox, view);
                return;
            case 1:
                ProductAdapter.dealBundleDiscountLambda68(this.layout, this.checkBox, view);
                return;
            default:
                ProductAdapter.genListenerBundleDiscountItemsLambda24(this.layout, this.checkBox, view);
                return;
        }
    }
}
