/*
 * A data-free row model whose view type is HEADER_EMPTY's number, 1.
 */
package com.zalleren.android.business.cart.vm

class CartEmptyModel :
    CartMultiModel(CartItemType.HEADER_EMPTY)
