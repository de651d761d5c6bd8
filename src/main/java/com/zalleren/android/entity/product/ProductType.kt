/*
 * Names each kind of section on the product detail page. Each constant's ordinal follows this
 * declaration order, so inserting a constant shifts the ordinal of every later one.
 */
package com.zalleren.android.entity.product

/**
 * 商品详情页面type定义
 */
enum class ProductType {

    BANNER,
    NEW_USER_AT_BANNER_BOTTOM,
    DEAL_LABEL,
    TITLE_INFO,
    SKU,
    NEW_USER_AT_SKU_BOTTOM,
    BUY_TOGETHER,
    YOU_MAY_ALSO_LIKE,
    REVIEWS_AND_QA,
    DETAIL_SELLING_POINT,
    DETAIL_SPECIFICATION,//详细参数
    DETAIL_NEW_SPECIFICATION,
    FLASH_PRODUCT_DETAIL,
    RELATED_CATEGORIES,
    HOT_PRODUCT_DETAILS_TITLE,//用于热卖推荐
    HOT_PRODUCT,
    PRODUCT_TITLE,
    VIEW_MORE,
    COUPON,
    EMPTY,
    MAKE_UP,
    TAB,
    COMBINE_SALE,
    TAB_LOADING,
    /**
     * The name is used as spelled, so any code matching on it must match this spelling.
     */
    DETELES_GONE,
    NEW_TAG,//产品详情瀑布流的new标签
    MODEL_SIZE,
}
