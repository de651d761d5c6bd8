/*
 * Pairs cart item updates with the cart query form for one request.
 */
package com.zalleren.android.request.v2

import com.zalleren.android.business.cart.LimitItemEntity
import java.io.Serializable

/**
 * Being Serializable, both fields' types must also be serializable.
 */
data class Form(val cartItemUpdateList: List<LimitItemEntity>,
                val shoppingCartGetForm: ShoppingCartGetForm) : Serializable
