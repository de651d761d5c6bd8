/*
 * Carries one product line of a ticket as a mutable Parcelable record, holding identifiers,
 * quantity and an attribute list.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields are nullable vars defaulting to null, so an instance can be built empty and filled
 * one field at a time.
 */
@Parcelize
data class TicketProduct(
    var comments: String? = null,
    var ticketId: String? = null,
    var productsId: String? = null,
    var ordersProductsId: String? = null,
    var productsName: String? = null,
    var origTicketProductId: String? = null,
    var productsCategory: String? = null,
    var productsQty: Int? = null,
    var sku: String? = null,
    var productAttributeArray: List<ProductAttributeInfo>? = null,
    var createTime: String? = null
) : Parcelable
