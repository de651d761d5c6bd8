/*
 * Maps cart item kinds to the integer type codes that they carry.
 */
package com.zalleren.android.business.cart.common

enum class CartItemEnum(val cartItemType: Int) {

    NEW_USER_PRICE(2)

}
