/*
 * A data-free row model under view type 9999, RECOMMEND_PRODUCT_TITLE's number.
 */
package com.zalleren.android.business.cart.vm

class CartRecommendProductTitleModel :
    CartMultiModel(CartItemType.RECOMMEND_PRODUCT_TITLE)
