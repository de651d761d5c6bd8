/*
 * Parcelable result holder whose four fields are all nullable and default to null when not
 * supplied.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTicketResponse(
        val totalCount: Int? = null,//已经存在的工单
        val detail: String? = null,
        val success: Boolean? = null,
        val addon: String? = null
) : Parcelable {
}
