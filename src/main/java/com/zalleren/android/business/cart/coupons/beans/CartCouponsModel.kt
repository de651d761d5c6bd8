/*
 * Coupon row that pairs the coupon data with its card display info. Its item type defaults to the
 * COUPON ordinal, so the adapter routes it as a coupon.
 */
package com.zalleren.android.business.cart.coupons.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType
import com.zalleren.android.business.coupon.CouponCardView
import com.zalleren.android.model.CartEntity

data class CartCouponsModel(
    val info: CartEntity.CouponsMaxSavingEntity.CouponVo,
    val cardInfo: CouponCardView.CouponCardInfo,
    override val itemType: Int = ECartCouponsViewType.COUPON.ordinal,
) : MultiItemEntity
