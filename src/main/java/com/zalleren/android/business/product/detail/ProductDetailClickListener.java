/*
 * Routes a view click to one of three static handlers on ProductDetailActivity, chosen by the int
 * fixed at construction, and passes the stored activity and the clicked view along.
 */
package com.zalleren.android.business.product.detail;

import android.view.View;

public final class ProductDetailClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 and 1 pick the first two, and every other value, negative ones
     * included, falls through to the tertiary handler.
     */
    public final int mode;
    public final ProductDetailActivity activity;

    public ProductDetailClickListener(ProductDetailActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ProductDetailActivity.onPrimaryViewClick(this.activity, view);
                return;
            }
            case 1: {
                ProductDetailActivity.onSecondaryViewClick(this.activity, view);
                return;
            }
            default: {
                ProductDetailActivity.onTertiaryViewClick(this.activity, view);
                return;
            }
        }
    }
}
