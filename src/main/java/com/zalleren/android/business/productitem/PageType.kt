package com.zalleren.android.business.productitem

/**
 * NONE stands for no page type; the constants are named per page.
 */
enum class PageType {
    NONE,
    /**
     * 购物车 推荐商品
     */
    CART_RECOMM,

    /**
     * 我的 推荐商品
     */
    MINE_RECOMM,

    /**
     * Page type for viewed products on the mine page.
     */
    MINE_VIEWED,

    /**
     * Home 推荐商品
     */
    HOME_RECOMM,

    /**
     * Payment 推荐商品
     */
    PAYMENT_RECOMM,

    REVIEWED_RECOMM,

    FAV_RECOMM,

    DETAIL_WHATS_HOT
}
