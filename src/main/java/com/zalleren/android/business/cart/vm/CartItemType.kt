package com.zalleren.android.business.cart.vm

/**
 * The type value doubles as the adapter view type, so values must stay unique. trackParam is empty
 * for rows that are not tracked.
 */
enum class CartItemType(val type: Int,val trackParam:String = "") {
    /** 购物车无商品时的提示 */
    HEADER_EMPTY(1),
    /** 购物车顶部通知 */
    HEADER_NOTICE(2),
    /** 购物车商品 */
    GROUP_CART_ITEM(3,"cartproduct"),
    /** 新 shipping fee */
    NEW_SHIPPING_FEE(5),
    /** flash 分组信息 */
    GROUP_FLASH_CART_ITEM(6,"cartproduct"),
    /** 推荐商品标题 */
    RECOMMEND_PRODUCT_TITLE(9999),
    /** 购物车推荐商品 */
    RECOMMEND_PRODUCT(10000,"recommendation"),
}
