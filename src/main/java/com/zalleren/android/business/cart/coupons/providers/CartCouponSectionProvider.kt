/*
 * Renders the header row between coupon groups, choosing its caption from the section model's
 * status.
 */
package com.zalleren.android.business.cart.coupons.providers

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType
import com.zalleren.android.business.cart.coupons.beans.CartCouponsSectionModel

/**
 * The view type comes from the SECTION_HEADER ordinal, so reordering ECartCouponsViewType changes
 * the number the adapter matches on.
 */
class CartCouponSectionProvider(
    @LayoutRes override val layoutId: Int = R.layout.item_cart_coupons_section_layout,
    override val itemViewType: Int = ECartCouponsViewType.SECTION_HEADER.ordinal
) :BaseItemProvider<MultiItemEntity>(){


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if(item is CartCouponsSectionModel){
            // A status of 1 shows the Available string; 0, 2 or any other value shows Unavailable.
            helper.setText(
                R.id.tv_section,
                if(item.status == 1) R.string.Available else R.string.Unavailable
            )
        }
    }

}
