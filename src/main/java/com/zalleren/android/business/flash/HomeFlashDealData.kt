/*
 * Bundles a countdown value defaulting to 0, a list of flash-deal products and a no-argument
 * callback.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.entity.flash.FlashDealProductInfoItem

data class HomeFlashDealData(
    var countTime: Long = 0L,
    var flashDeals: ArrayList<FlashDealProductInfoItem>,
    var countDownEnd: () -> Unit
)
