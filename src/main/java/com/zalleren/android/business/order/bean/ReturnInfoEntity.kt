/*
 * Holds one return request's shipping, attachment and scene details as a parcelable data class
 * whose customer and merchant ids get default values when it is constructed.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.FileUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnInfoEntity(
    var returnTrackingNumber: String? = null,
    var returnCarrier: String? = null,
    var returnDate: String? = null,
    var returnTrackingLink: String? = null,
    var customerId: Int? = FileUtil.loadInt("pref_user_id"),
    var merchantId: Int? = MatchInterfaceFactory.getMatchInterface().appId.toSafeInt(),
    var merchantOrdersId: String? = null,
    var requestId: Int? = null,
    var attachmentArray: List<String>? = null,
    var attachmentJsonArray: List<AttachmentInfo>? = null,

    /**
     * 实体的SceneId
     */
    @SerializedName("roeSceneId")
    val roeSceneId: Int? = null,
    @SerializedName("roeSceneKey")
    val roeSceneKey: String? = null

) : Parcelable
