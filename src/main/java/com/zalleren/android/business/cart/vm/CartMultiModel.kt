/*
 * The base row model: each subclass fixes a CartItemType, whose type number becomes itemType.
 */
package com.zalleren.android.business.cart.vm

import com.chad.library.adapter.base.entity.MultiItemEntity

open class CartMultiModel(
    val type: CartItemType
) : MultiItemEntity {
    override val itemType: Int
        get() = type.type
}
