/*
 * Serializable holder of an item's id, checked state and quantity.
 */
package com.zalleren.android.business.cart.vm

import java.io.Serializable

class LimitChangedItem(var itemId: String, var checked: Boolean, var qty: Int):Serializable
