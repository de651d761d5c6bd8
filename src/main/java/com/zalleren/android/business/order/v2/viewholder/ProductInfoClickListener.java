/*
 * Ties a product and the detail view holder to one of two DetailProductInfoViewHolder actions. The
 * action is set by constructor argument order rather than a mode parameter. Holder-first opens
 * logistics detail, and product-first opens tracking.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

import com.zalleren.android.business.order.bean.ProductInfo;

public final class ProductInfoClickListener implements View.OnClickListener{
    public final int mode;
    public final ProductInfo productInfo;
    public final DetailProductInfoViewHolder viewHolder;

    /**
     * Product-first order gives mode 1, the track handler.
     */
    public ProductInfoClickListener(ProductInfo productInfo, DetailProductInfoViewHolder detailProductInfoViewHolder) {
        this.mode = 1;
        this.productInfo = productInfo;
        this.viewHolder = detailProductInfoViewHolder;
    }

    /**
     * Holder-first order gives mode 0, the logistics-detail handler.
     */
    public ProductInfoClickListener(DetailProductInfoViewHolder detailProductInfoViewHolder, ProductInfo productInfo) {
        this.mode = 0;
        this.viewHolder = detailProductInfoViewHolder;
        this.productInfo = productInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DetailProductInfoViewHolder.onLogisticsDetailClick(this.viewHolder, this.productInfo, view);
                return;
            default:
                DetailProductInfoViewHolder.onTrackClick(this.productInfo, this.viewHolder, view);
                return;
        }
    }
}
