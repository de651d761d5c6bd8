/*
 * A data-free row model dispatched under NEW_SHIPPING_FEE's view type, 5.
 */
package com.zalleren.android.business.cart.vm

class CartNewShippingFeeModel :
    CartMultiModel(CartItemType.NEW_SHIPPING_FEE)
