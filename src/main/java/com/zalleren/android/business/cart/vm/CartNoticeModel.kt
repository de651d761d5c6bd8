/*
 * A notice row model; valid stays null until a caller sets it.
 */
package com.zalleren.android.business.cart.vm

class CartNoticeModel(
    val tipType: CartNoticeType,
    val tips: String,
    val link: String = "",
    var valid: Boolean? = null
) : CartMultiModel(CartItemType.HEADER_NOTICE)
