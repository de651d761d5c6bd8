/*
 * Parcelable pairing an optional ticket id with an optional list of products.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelatedTicketsEntity(val ticketId: Int? = null, val products: List<ProductTicketEntity>? = null) : Parcelable
