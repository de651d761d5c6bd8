package com.zalleren.android.model

/**
 * Mutable cart-removal data with defaults for all three fields, so it can be built with no
 * arguments.
 */
data class CartRemoveEntity(var activeStatus : Int = 0,
                            var cart_item_key : String ?= null,
                            var qty : Int = 0)
