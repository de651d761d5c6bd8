/*
 * Parcelable tab id and index passed to RecommendTabFragment through its arguments.
 */
package com.zalleren.android.ui.fragment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabParams(
    val tabId: String? = null,
    val tabIndex: Int = 0
) : Parcelable
