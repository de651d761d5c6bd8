/*
 * Lists the internal route paths the router accepts, each with a needLogin flag that defaults to
 * false. Several kinds of page have more than one constant, with numbered suffixes, each holding a
 * different path string (for example ORDERS, ORDERS_2 and ORDERS_3).
 */
package com.zalleren.android.common.router.config

/**
 * 支持的内部跳转路由
 */
enum class RouterPathEnum(val path: String, val needLogin: Boolean = false) {


    LOGIN("login"),
    REGISTER("register"),

    HOME("homepage"),
    COMMUNITY("community"),
    WEB("web"),
    CATEGORY_RESULT("category"),
    NARROW("narrow"),
    SEARCH_RESULT("search"),
    PRODUCT("product"),
    PRODUCT_DETAIL("productDetail"),
    CART("cart"),
    SHOPPING_CART("shopping_cart"),
    FLASH_SALE("newFlash"),
    FLASH_SALE_2("sales"),
    ACCOUNT("account"),
    ACCOUNT_2("my_litb"),
    CATEGORIES("categories"),
    /**
     * Account-bound entries (coupons, rewards, tickets, Q&A, package review, check-in, address,
     * pay, orders, package tracking, cashier, checkout) pass true. Login, browsing, cart and
     * favorites routes keep false.
     */
    COUPONS("coupons", true),
    COUPONS_2("my_coupon", true),
    COUPONS_3("coupon_list", true),
    REWARDS("reward", true),
    REWARDS_2("my_rewards", true),
    REWARDS_3("store_credit", true),
    REWARDS_4("rewards", true),

    MY_TICKET("ticket", true),
    MY_TICKET_2("my_tickets", true),
    TICKET_DETAIL("ticket_detail", true),
    /**
     * my_QA contains uppercase letters, unlike most paths here, so a case-sensitive comparison
     * must match it exactly.
     */
    MY_QA("my_QA", true),
    MY_QA_2("manage_qas", true),

    SETTINGS("settings"),
    REVIEWS("product_reviews"),
    PACKAGE_REVIEW("packagereview", true),
    NOTIFICATION("notification"),
    NOTIFICATION_2("notifications"),
    CHECK_IN("checkin", true),

    HISTORY("history"),
    HISTORY_2("mobile_recent_views"),
    /**
     * The path strings mix camelCase, snake_case and hyphens, as in recently-viewed, so each
     * spelling has to be kept as written.
     */
    HISTORY_3("recently-viewed"),

    ADDRESS("address", true),

    /**
     * 打开收藏页
     */
    FAVORITES("favorites"),
    FAVORITES_2("wish_list"),
    PAY("pay", true),

    /**
     * 打开订单列表
     */
    ORDERS("orders", true),
    ORDERS_2("my_orders", true),
    ORDERS_3("mobile_order_list", true),

    /**
     * 打开订单详情
     */
    ORDER_DETAIL("order", true),
    ORDER_DETAIL_2("preorder", true),


    PACKAGE_TRACK("packageTrack", true),

    SIMILAR("similar"),

    /**
     * 打开分享邀请
     */
    INVITE("inviteFriend"),
    /**
     * 打开分享页面
     */
    SHARE("share"),

    /**
     * 快速加购
     */
    QUICK_ADD_CART("quickaddcart"),

    /**
     * 弹出商品 SKU
     */
    QUICK_SELECT_SKU("quickselectsku"),


    CASHIER("cashier", true),
    SIGNIN("signin"),
    AUTOLOGIN("autologin"),
    CHECKOUT("checkout", true)
    ;


}
