/*
 * Adapts a check-box change to one of two static handlers in different screens, holding three
 * untyped arguments whose real types depend on the type value.
 */
package com.zalleren.android.business.listing.filter;

import android.widget.CompoundButton;

import com.zalleren.android.business.mine.NormalProductViewHolder;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.model.ProductInfo;

public final class FilterItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    // Type 0 handles filter check boxes, any other type handles product check boxes.
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.type;
        if (i == 0) {
            // The casts rely on the constructor's argument order for type 0: listener,
            // FilterItemLayout, FilterValue; a mismatch throws ClassCastException only when the
            // box is toggled, not when the listener is built.
            FilterItemLayout.onCheckBoxCheckedChanged((FilterItemDetailLayout.OnFilterItemCheckedChangeListener) this.first, (FilterItemLayout) this.second, (FilterValue) this.third, compoundButton, isChecked);
        } else {
            // Here first, second and third must be the view holder, ProductInfo and
            // ProductItemEntity, in that order.
            NormalProductViewHolder.onProductCheckedChanged((NormalProductViewHolder) this.first, (ProductInfo) this.second, (ProductItemEntity) this.third, compoundButton, isChecked);
        }
    }

    public FilterItemCheckedChangeListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
