/*
 * Carries the parcelable arguments for a product's recommend tab: product id, tab id, tab position
 * and whether the tab list is empty.
 */
package com.zalleren.android.business.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendTabParams(
    val productId: String,
    val tabId: Int,
    val isRecommendTabsEmpty: Boolean = true,
    val tabIndex: Int = 0
): Parcelable
