/*
 * Routes a click on a list item either to the favorite handler (code 0) or to the add-to-cart
 * handler (any other code). It passes the item view and product entity captured at construction.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

public final class ProductListItemClickListener implements View.OnClickListener {
    public final int type;
    public final ProductListItemViewFeatureB listItemView;
    public final ProductItemEntity entity;

    public ProductListItemClickListener(ProductListItemViewFeatureB listItemView, ProductItemEntity entity, int index) {
        this.type = index;
        this.listItemView = listItemView;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ProductListItemViewFeatureB.handleFavoriteClick(listItemView,entity,view);
                break;
            }
            default: {
                ProductListItemViewFeatureB.handleAddCartClick(listItemView,entity,view);
                break;
            }
        }
    }
}
