/*
 * A mutable holder for one cart load: the raw entity, the built row models and the select-all
 * flags.
 */
package com.zalleren.android.business.cart.vm

import com.zalleren.android.model.CartEntity

class CartDataSource(
    var entity: CartEntity? = null,
    var cartList: MutableList<CartMultiModel> = mutableListOf(),
    var selectAllDisable: Boolean = false,
    var isSelectAll: Boolean = false
)
