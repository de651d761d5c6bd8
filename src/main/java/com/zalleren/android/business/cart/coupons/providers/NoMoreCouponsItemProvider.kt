/*
 * Supplies the static end-of-list row for the cart coupon list; the layout carries all of its
 * content, so nothing is bound per item.
 */
package com.zalleren.android.business.cart.coupons.providers

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType

class NoMoreCouponsItemProvider(
    override val itemViewType: Int = ECartCouponsViewType.NO_MORE_COUPONS.ordinal,
    @LayoutRes override val layoutId: Int = R.layout.item_no_more_coupons_layout
):BaseItemProvider<MultiItemEntity>(){


    /**
     * Any item routed here, whatever its class, leaves the inflated view untouched.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        //show no more view, Do Nothing
    }

}
