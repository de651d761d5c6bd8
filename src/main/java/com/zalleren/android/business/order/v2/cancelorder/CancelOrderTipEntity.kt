/*
 * Parcelable model of a cancel-order tip: event id and title, a mutable message, and an optional
 * action pairing a link with its text.
 */
package com.zalleren.android.business.order.v2.cancelorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelOrderTipEntity(
    val eventId: Int? = null,
    val eventTitle: String? = null,
    var msg: String?=null,
    val action: CancelOrderAction? = null,
) : Parcelable {
    @Parcelize
    data class CancelOrderAction(
        val link: String? = null,
        val text: String? = null,
    ) : Parcelable
}
