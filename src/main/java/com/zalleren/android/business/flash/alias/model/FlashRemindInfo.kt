/*
 * Pairs a product id and flash id with a boolean status.
 */
package com.zalleren.android.business.flash.alias.model

data class FlashRemindInfo(
    val productId: Int,
    val flashId: String,
    val status: Boolean
)
