/*
 * Holds one cart line's key, quantity and checked state, serializable for passing between
 * components.
 */
package com.zalleren.android.business.cart

import java.io.Serializable

data class LimitItemEntity(
    val cart_item_key: String,
    val qty: Int,
    val checked: Boolean
) : Serializable
