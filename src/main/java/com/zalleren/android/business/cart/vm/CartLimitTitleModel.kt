/*
 * A title row for a purchase-limit group, holding error and normal texts plus a mutable isEnable
 * flag; its view type is 1, from CartPurchaseLimitType.Title.
 */
package com.zalleren.android.business.cart.vm

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 购物车商品限制产生的提示标题数据
 */
class CartLimitTitleModel(
    val limitType: LimitItemType,
    val errorTitle: String,
    val normalTitle: String,
    var isEnable: Boolean,
    val groupId: Int
) :
    MultiItemEntity {
    override val itemType: Int
        get() = CartPurchaseLimitType.Title.type
}
