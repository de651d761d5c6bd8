/*
 * Extensions that detect cart items with a new-user discount: one checks a whole list, and the
 * other classifies a single item as NEW_USER_PRICE or null.
 */
package com.zalleren.android.business.cart.common.ktx

import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.product.common.ProductDiscountEnum
import com.zalleren.android.model.CartEntity

/**
 * A null list, null discounts or null discount entries all count as no match, so the result is
 * false.
 */
fun List<CartEntity.CartItem>?.containsNewUserPriceItem() = this?.any { item ->
    item.discounts?.any { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type } ?: false
} ?: false

fun CartEntity.CartItem?.itemType() = if (this?.discounts?.any { it?.type == ProductDiscountEnum.NEW_USER_DISCOUNT.type } == true) {
    CartItemEnum.NEW_USER_PRICE
} else null
