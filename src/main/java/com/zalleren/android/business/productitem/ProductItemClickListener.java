/*
 * Forwards an add-to-cart click to one of two static handlers on the product item view: code 0
 * goes to the bound-product handler and any other code to the quick-cart handler.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ProductItemClickListener implements View.OnClickListener {

    public final int type;
    public final Function2 callback;
    public final ProductItemEntity entity;
    public final ProductItemView view;

    public ProductItemClickListener(Function2 callback, ProductItemEntity entity, ProductItemView productItemView, int index) {
        this.type = index;
        this.callback = callback;
        this.entity = entity;
        view = productItemView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // this.view is the item view stored at construction, while view is the clicked
                // view, because the parameter shadows the field.
                ProductItemView.onBindProductAddToCart(callback, entity,this.view,view);
                break;
            }
            default: {
                ProductItemView.onQuickCartAddToCart(callback, entity, this.view,view);
                break;
            }
        }
    }
}
