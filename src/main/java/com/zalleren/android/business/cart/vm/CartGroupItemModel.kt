package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

/**
 *
 * @Description: 购物车商品列表 item
 */
class CartGroupItemModel(
    val group: CartEntity.CartItemsGroupInfo,
    val isInvalidProduct: Boolean = false
) : CartMultiModel(CartItemType.GROUP_CART_ITEM)
