/*
 * Dispatches a click to the item handler or the color handler of the vertical item-with-color
 * view. There is no code argument, because the order of the constructor parameters picks the case.
 */
package com.zalleren.android.business.productitem;

import android.view.View;

public final class VerticalItemColorClickListener implements View.OnClickListener {
    public final int type;
    public final ProductItemEntity entity;
    public final ProductListVerticalItemWithColor itemView;

    /**
     * Putting the view before the entity selects type 0, which is the item-click handler.
     */
    public VerticalItemColorClickListener(ProductListVerticalItemWithColor itemView, ProductItemEntity entity) {
        this.type = 0;
        this.itemView = itemView;
        this.entity = entity;
    }

    /**
     * Putting the entity before the view selects type 1, which is the color handler.
     */
    public VerticalItemColorClickListener(ProductItemEntity entity, ProductListVerticalItemWithColor itemView) {
        this.type = 1;
        this.entity = entity;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                ProductListVerticalItemWithColor.handleItemClick(itemView,entity,view);
                break;
            }
            default: {
                ProductListVerticalItemWithColor.handleColorClick(entity,itemView,view);
                break;
            }
        }
    }
}
