/*
 * Holds a list of cancel reasons with a count, detail text, success flag and addon as Parcelable
 * data, so it can travel in a Bundle or Intent.
 */
package com.zalleren.android.business.order.v2.cancelorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so an empty instance can be built and readers must null-check each
 * value.
 */
@Parcelize
data class CancelReasonEntity(
    val totalCount: Int? = null,
    var items: MutableList<CancelReasonItem>? = null,
    val detail: String? = null,
    val success: Boolean? = null,
    val addon: String? = null
) : Parcelable {

    /**
     * Each item is written into its parent's Parcel; id and name are var, so they can change after
     * construction.
     */
    @Parcelize
    data class CancelReasonItem(
        var id: Int? = null,
        var name: String? = null,
        val description: String? = null,
        val parentId: Int? = null,
        val flowName: String? = null,
        val languageCode: String? = null
    ) : Parcelable
}
