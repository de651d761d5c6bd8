/*
 * Parcelable ticket product entry whose fields are all nullable and default to null. When Gson
 * parses it, the JSON key packageId fills packageNo.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductTicketEntity(
    val ticketId: Int? = null,
    val displaySkuList: List<TicketListResponseEntity.DisplaySkuEntity>? = null,
    val price: String? = null,
    val productId: String? = null,
    val productImage: String? = null,
    val productName: String? = null,
    val qty: Int? = null,

    @SerializedName("packageId")
    val packageNo: String? = null,

    val skuCode: String? = null
) : Parcelable
