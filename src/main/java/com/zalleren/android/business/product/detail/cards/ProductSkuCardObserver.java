/*
 * Relays observed values to static handlers on ProductSkuCard, choosing among SKU info, delivery
 * time and summary info by the mode fixed when the observer is created. The stored card is passed
 * with each value.
 */
package com.zalleren.android.business.product.detail.cards;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.product.detail.models.ProductDeliveryTimeModel;
import com.zalleren.android.business.product.detail.models.ProductSkuInfoModel;
import com.zalleren.android.business.product.detail.models.ProductSummaryInfoModel;

public final class ProductSkuCardObserver implements Observer {
    /**
     * 0 selects SKU info, 1 delivery time, and every other value summary info. The emitted value
     * must be of the matching model type, or the cast in onChanged throws ClassCastException.
     */
    public final int mode;
    public final ProductSkuCard card;

    public ProductSkuCardObserver(ProductSkuCard productSkuCard, int n) {
        this.mode = n;
        this.card = productSkuCard;
    }

    @Override
    public final void onChanged(Object object) {
        // A null value passes any of these casts and reaches the chosen handler as null.
        switch (this.mode) {
            case 0: {
                ProductSkuCard.onSkuInfoChanged(this.card, (ProductSkuInfoModel)object);
                return;
            }
            case 1: {
                ProductSkuCard.onDeliveryTimeChanged(this.card, (ProductDeliveryTimeModel)object);
                return;
            }
            default: {
                ProductSkuCard.onSummaryInfoChanged(this.card, (ProductSummaryInfoModel)object);
                return;
            }
        }
    }
}
