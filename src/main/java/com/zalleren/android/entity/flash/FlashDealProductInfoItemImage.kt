/*
 * Image data for a flash-deal product: a shape plus small and large URLs.
 */
package com.zalleren.android.entity.flash

data class FlashDealProductInfoItemImage(
    var shape: String? = null,
    var smallImageUrl: String? = null,
    var bigImageUrl: String? = null
)
