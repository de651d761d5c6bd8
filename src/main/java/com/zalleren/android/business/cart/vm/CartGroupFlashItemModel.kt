/*
 * Wraps one cart items group as a row of view type 6.
 */
package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

class CartGroupFlashItemModel(
    val group: CartEntity.CartItemsGroupInfo,
    val isInvalidProduct: Boolean = false
) :
    CartMultiModel(CartItemType.GROUP_FLASH_CART_ITEM)
