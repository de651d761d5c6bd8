/*
 * Serializable set of order and package identifiers and logistics-view flags; every field has a
 * default, so callers name only what they set.
 */
package com.zalleren.android.business.order.v2

import java.io.Serializable

data class LogisticsParams(
    var orderStatusId: Int = 0,//订单状态
    var orderId: Long = 0L,//订单id
    var packageNo: String = "",//包裹号
    val pId:String = "",//商品id
    val packagePayAmount:String = "",//包裹金额
    val isFromTrack:Boolean = true,
    var isHistoryOrder:Boolean?=null,//是否是历史订单
    var fromType:String = "",
    val isNewTrack: Boolean = true,//新物流
    val isUseCacheData: Boolean = false//用订单详情已取到的数据
) : Serializable
