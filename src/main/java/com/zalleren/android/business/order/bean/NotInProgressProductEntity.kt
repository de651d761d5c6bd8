/*
 * Parcelable holder for an optional product-ticket list, with code generated by @Parcelize.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotInProgressProductEntity(
    val products: List<ProductTicketEntity>? = null
) : Parcelable
