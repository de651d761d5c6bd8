/*
 * Page sources from which an add-to-cart action can start.
 */
package com.zalleren.android.business.cart

enum class AddCartPageSourceType {
    NONE,
    Cart,
    Flash,

    MINE_FAV,
    MINE_VIEWED,

    HOME_RECOMM,

    //社区推荐
    COMMUNITY_RECOMMEND,

    SHOW_NEW_QUICK_ADD_CART
}
