/*
 * Groups cart items under a purchase-limit type with titles for the abnormal and normal states;
 * the defaults give the Other type, empty titles and an empty list.
 */
package com.zalleren.android.business.cart

import com.zalleren.android.business.cart.vm.LimitItemType
import com.zalleren.android.model.CartEntity
import java.io.Serializable

data class PurchaseLimitEntity(
    val groupType: Int = LimitItemType.Other.type,
    val abnormalTitle: String = "",
    val normalTitle: String = "",
    val limitItemList: MutableList<CartEntity.CartItem> = mutableListOf(),
) : Serializable
