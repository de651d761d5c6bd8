/*
 * Footer row that holds no data and defaults to the NO_MORE_COUPONS item type.
 */
package com.zalleren.android.business.cart.coupons.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.business.cart.coupons.ECartCouponsViewType

data class NoMoreCouponsModel(
    override val itemType: Int = ECartCouponsViewType.NO_MORE_COUPONS.ordinal,
) : MultiItemEntity
