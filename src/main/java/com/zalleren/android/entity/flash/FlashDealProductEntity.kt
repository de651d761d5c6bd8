/*
 * Wraps the flash-deal product list, and info stays null until assigned.
 */
package com.zalleren.android.entity.flash

data class FlashDealProductEntity(var info: MutableList<FlashDealProductInfoItem>? = null)
