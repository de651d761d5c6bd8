/*
 * Numbers the two purchase-limit row kinds, which are used as adapter view types.
 */
package com.zalleren.android.business.cart.vm

enum class CartPurchaseLimitType(val type: Int) {
    /** 购物车商品限制产生的提示标题数据 */
    Title(1),

    /** 购物车商品限制说明数据 */
    Item(2)
}
