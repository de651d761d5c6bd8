/*
 * A row for one product under a purchase limit; it implements MultiItemEntity directly, taking
 * view type 2 from CartPurchaseLimitType.Item.
 */
package com.zalleren.android.business.cart.vm

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.model.CartEntity

/**
 *  购物车商品限制说明数据
 */
class CartLimitItemModel(
    val item: CartEntity.CartItem,
    val limitType: LimitItemType,
    val groupId: Int,
    // 是否增加数量的按钮可点击
    var qtyEnable: Boolean
) :
    MultiItemEntity {
    override val itemType: Int
        get() = CartPurchaseLimitType.Item.type
}
