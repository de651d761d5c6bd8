/*
 * Wraps an optional mutable list of parsed advertising entities.
 */
package com.zalleren.android.entity.flash

data class AdvertisingEntityModel(var list: MutableList<AdvertisingEntity>? = null)
