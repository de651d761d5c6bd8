/*
 * Result of creating logistics: a success flag, a detail and an addon, all nullable.
 */
package com.zalleren.android.business.order.bean

data class CreateLogisticsResponse(val success: Boolean? = null, val detail: String? = null, val addon: String? = null)
