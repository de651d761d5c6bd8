/*
 * Action kinds passed to cart callbacks, naming the control that fired.
 */
package com.zalleren.android.business.cart.widget

enum class CartItemModifyType {
    CHECKED,
    QTY_CLICK,
    SKU_CLICK,
    REMOVE_CLICK,
    MIN_QTY_REMOVE_CLICK,
    INVALID_REMOVE_CLICK,
}
