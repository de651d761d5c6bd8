/*
 * Nullable pop-up fields for a return order. It is Parcelable, and Gson reads the scene fields
 * from the keys roeSceneId and roeSceneKey.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckTicketPop (
    val returnOrderId: String? = null,
    val title: String? = null,
    val text: String? = null,
    @SerializedName("roeSceneId")
    val roeSceneId: Int? = null,
    @SerializedName("roeSceneKey")
    val roeSceneKey: String? = null
) : Parcelable
