/*
 * Parcelable record of one return-progress step; every field is nullable and defaults to null.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnProgressNode(
    val nodeTitle: String? = null,
    val nodeType: Int? = null,
    val nodeStatus: Int? = null,
    val nodeDes: String? = null,
) : Parcelable {
}
