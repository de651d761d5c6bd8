/*
 * Order list entry of type TRACK_INFO that wraps a logistics response.
 */
package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp

class TrackInfo(val data: GetLogisticsInfoFakeResp) : OrderEntity(OrderItemType.TRACK_INFO)
