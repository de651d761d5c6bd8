/*
 * Pairs flash base info with a mutable product list; toString hides both fields.
 */
package com.zalleren.android.entity.flash

data class HomeFlashDealProductInfo(
    var baseInfoDto: HomeFlashBaseInfoDto? = null,
    var productFlashSaleDtoList: MutableList<FlashDealProductInfoItem>? = null
) {
    override fun toString(): String {
        return "HomeFlashDealProductInfo"
    }
}
