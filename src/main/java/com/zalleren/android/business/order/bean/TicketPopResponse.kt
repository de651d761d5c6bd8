/*
 * Holds a ticket pop-up response as an immutable, all-nullable Parcelable value. Its JSON keys
 * account and reward map onto rewardAccountUrl and faqUrl.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketPopResponse(

    val status:Int?=null,

    val info: CheckTicketPop?=null,

    val returnOrderId:String?=null,//roe order id

    val title:String?=null,

    val text:String?=null,


    @SerializedName("roeSceneId")
    val roeSceneId:Int?=null,

    @SerializedName("roeSceneKey")
    val roeSceneKey:String?=null,

    @SerializedName("account")
    val rewardAccountUrl:String?=null,

    @SerializedName("reward")
    val faqUrl:String?=null
) : Parcelable
