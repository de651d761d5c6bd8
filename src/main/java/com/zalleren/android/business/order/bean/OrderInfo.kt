/*
 * Holds the header fields of one order for the detail screen, tagged ORDER_INFO, and builds them
 * from an API OrderDetail through mapper.
 */
package com.zalleren.android.business.order.bean

import com.zalleren.android.util.DateFormatter
import com.velsatia.protoapi.order.OrderDetail

class OrderInfo(val orderNo: String, val createDate: String, val shippingMethod: String, val orderId: Long, var orderStatus: String, var isNewTrack: Boolean) : OrderDetailModel(DetailViewType.ORDER_INFO) {

    companion object {
        fun mapper(detail: OrderDetail): OrderInfo {
            // createDate is divided by 1000 before DateFormatter formats it, so 1500000 reaches
            // the formatter as 1500.
            return OrderInfo(
                detail.displayOrderId,
                DateFormatter(detail.createDate / 1000).format(),
                detail.shippingMethod.title,
                detail.orderId,
                detail.orderStatus,
                detail.newOrderTrack
            )
        }
    }
}
