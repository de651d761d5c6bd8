/*
 * Wraps an optional mutable list of flash deal items under info.
 */
package com.zalleren.android.entity.flash

data class FlashDealEntity(var info: MutableList<FlashDealItemEntity>? = null)
