/*
 * Section header row that carries a status value and defaults to the SECTION_HEADER item type.
 */
package com.zalleren.android.business.cart.coupons.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType

data class CartCouponsSectionModel(
    val status: Int,
    override val itemType: Int = ECartCouponsViewType.SECTION_HEADER.ordinal,
) : MultiItemEntity
