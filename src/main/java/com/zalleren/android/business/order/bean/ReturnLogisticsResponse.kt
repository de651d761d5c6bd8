/*
 * Response carrying a list of return entries.
 */
package com.zalleren.android.business.order.bean

/**
 * Every field is nullable and defaults to null when omitted.
 */
data class ReturnLogisticsResponse(
    val totalCount: Int? = null,
    val items: List<ReturnInfoEntity>? = null,
    val detail: String? = null,
    val success: Boolean? = null,
    val addon: String? = null
)
