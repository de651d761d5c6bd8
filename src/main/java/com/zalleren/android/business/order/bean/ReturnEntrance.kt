package com.zalleren.android.business.order.bean

/**
 * 类描述:退货入口
 *
 */
class ReturnEntrance(
    val response: LogisticsEntrance?,
    val orderId: String
) : OrderDetailModel(DetailViewType.RETURN_ENTRANCE)
