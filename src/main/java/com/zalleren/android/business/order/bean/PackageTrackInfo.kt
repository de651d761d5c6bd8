/*
 * Pairs a package number with its tracking number; both are nullable and unset by default.
 */
package com.zalleren.android.business.order.bean

data class PackageTrackInfo(var packageNo: String? = null, var trackNo: String? = null)
