package com.zalleren.android.business.order.bean

import com.google.gson.annotations.SerializedName

/**
 * 物流入口
 */
data class LogisticsEntrance(
   var status:Int,
   val returnOrderId:Int?=null,
    @SerializedName("roeSceneId")
   val roeSceneId:Int?=null ,//场景ID
    @SerializedName("roeSceneKey")
   val roeSceneKey:String?=null //场景标示
){
}
