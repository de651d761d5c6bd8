/*
 * Mutable holder of flash and product ids, image URL and status flag.
 */
package com.zalleren.android.entity.flash

data class FlashRemindProductParams(
    var flashId: String = "",
    var productsId: String = "",
    var imageUrl: String = "",
    var status: Boolean = false
)
