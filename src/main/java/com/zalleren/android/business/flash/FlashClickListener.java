/*
 * Routes a view click to one of three static handlers, chosen by the integer kind fixed at
 * construction. Before each call, target and data are cast to the types that handler expects. Kind
 * 0 handles a product button in the flash deal product list, kind 1 a "view more" click in the
 * home flash deal layout, and any other value a flash label on product detail.
 */
package com.zalleren.android.business.flash;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;

/**
 * @file FlashClickListener
 * @brief the click listener
 */
public final class FlashClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public FlashClickListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // The kind must match the runtime types of target and data, or the cast throws
        // ClassCastException when the click happens.
        switch (kind) {
            case 0:
                FlashDealProductsAdapter.onProductButtonClick((FlashDealProductsAdapter) this.target, (MultiItemEntity) this.data, v);
                return;
            case 1:
                HomeFlashDealLayout.onViewMoreClick((HomeFlashDealLayout) this.target, (String) this.data, v);
                return;
            default:
                ProductDetailFlashLabelLayout.onFlashLabelClick((ProductDetailFlashLabelLayout) this.target, (ProductFlashInfoEntity) this.data, v);
                return;
        }
    }
}
