/*
 * Renders one coupon card row in the cart coupon list: the adapter hands each item whose view type
 * equals this provider's itemViewType to convert, which fills the CouponCardView inflated from
 * layoutId.
 */
package com.zalleren.android.business.cart.coupons.providers

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType
import com.zalleren.android.business.cart.coupons.beans.CartCouponsModel
import com.zalleren.android.business.coupon.CouponCardView

class CartCouponItemProvider(
    @LayoutRes override val layoutId: Int = R.layout.item_coupon_card_layout,
    override val itemViewType: Int = ECartCouponsViewType.COUPON.ordinal
):BaseItemProvider<MultiItemEntity>(){


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Items of any other class, or a layout lacking couponCardView, are skipped silently.
        if(item is CartCouponsModel){
            helper.getViewOrNull<CouponCardView>(R.id.couponCardView)?.bindData(item.cardInfo)
        }
    }


}
