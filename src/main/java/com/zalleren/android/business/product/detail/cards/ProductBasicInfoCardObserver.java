/*
 * Relays observed values to ProductBasicInfoCard. Mode 0 sends them to the basic-info handler and
 * any other mode to the price-info handler, with the stored card passed along.
 */
package com.zalleren.android.business.product.detail.cards;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.product.detail.models.ProductBasicInfoModel;
import com.zalleren.android.business.product.detail.models.ProductPriceInfoModel;

public final class ProductBasicInfoCardObserver implements Observer {
    public final int mode;
    public final ProductBasicInfoCard card;

    public ProductBasicInfoCardObserver(ProductBasicInfoCard productBasicInfoCard, int n) {
        this.mode = n;
        this.card = productBasicInfoCard;
    }

    @Override
    public final void onChanged(Object object) {
        // Only 0 is special-cased, so modes 1, 2 or -1 all treat the value as a
        // ProductPriceInfoModel. A ProductBasicInfoModel arriving there would fail the cast.
        switch (this.mode) {
            case 0: {
                ProductBasicInfoCard.onBasicInfoChanged(this.card, (ProductBasicInfoModel)object);
                return;
            }
            default: {
                ProductBasicInfoCard.onPriceInfoChanged(this.card, (ProductPriceInfoModel)object);
                return;
            }
        }
    }
}
