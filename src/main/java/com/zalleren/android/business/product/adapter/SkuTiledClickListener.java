/*
 * Forwards a click on a tiled sku to one of two static ProductAdapter handlers, passing the stored
 * model, adapter and clicked view. There is no id parameter: the constructor whose first argument
 * is the model sets id 0, and the one whose first argument is the adapter sets id 1.
 */
package com.zalleren.android.business.product.adapter;

import android.view.View;

import com.zalleren.android.business.product.services.ProductSkuTiledModel;

/** Shared click listener; the constructor's argument order selects the target handler. */
public final class SkuTiledClickListener implements View.OnClickListener {
    public final int classId;
    public final ProductAdapter adapter;
    public final ProductSkuTiledModel model;

    public SkuTiledClickListener(ProductSkuTiledModel productSkuTiledModel, ProductAdapter productAdapter) {
        this.classId = 0;
        this.adapter = productAdapter;
        this.model = productSkuTiledModel;
    }

    public SkuTiledClickListener(ProductAdapter productAdapter, ProductSkuTiledModel productSkuTiledModel) {
        this.classId = 1;
        this.adapter = productAdapter;
        this.model = productSkuTiledModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Id 0 passes the model first, while the other handler takes the adapter first,
                // mirroring the constructor order that chose it.
                ProductAdapter.fulfillSkuTiledCraftLambda87(this.model, this.adapter, view);
                return;
            default:
                ProductAdapter.fulfillSwitchesPackBeanLambda79(this.adapter, this.model, view);
                return;
        }
    }
}
