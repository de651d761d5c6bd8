/*
 * Builds the data for an order's bottom section from an OrderDetail. mapper copies the total
 * amount, time left, order id, checkout-skip flag and flash display info. It turns each action
 * into an ActionContent and joins the product ids from every package into one string through
 * getPIds. startTime reads the clock on every access, while tempEndToTime keeps the creation time
 * until it is reassigned.
 */
package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.FlashDisplayInfo
import com.velsatia.protoapi.order.OrderDetail
import com.velsatia.protoapi.order.OrderPackage

/**
 * context order bottom
 */
class BottomInfo(
    val grandTotal: String,
    val countDown: Long,
    val action: List<ActionContent>?,
    val orderId: Long,
    val skipCheckoutCounter: Boolean,
    val productIds: String,
    val flashInfo: FlashDisplayInfo
) {

    /**
     * 始终返回当前时间，设置的值不会被读取
     */
    var startTime: Long = 0
        get() = System.currentTimeMillis()

    /**
     * 初始为创建对象时的时间
     */
    var tempEndToTime: Long = System.currentTimeMillis()

    companion object {
        // Walks the packages in order, then each package's items, adding the id and a comma. The
        // result ends in a comma: packages [11, 12] and [13] give "11,12,13,", and no items give
        // "".
        fun getPIds(list: List<OrderPackage>): String {
            val builder = StringBuilder()
            list.forEach { op -> op.itemsList.forEach { item -> builder.append(item.productId).append(",") } }
            return builder.toString()
        }

        // The redirectUrl of each action becomes its link. The arguments are positional, so they
        // must follow the constructor order.
        fun mapper(detail: OrderDetail): BottomInfo {
            return BottomInfo(
                detail.totalAmount.value,
                detail.timeLeft,
                detail.actionListList.map { vo ->
                    ActionContent(
                        vo.actionCode,
                        vo.actionDesc,
                        vo.redirectUrl,
                        vo.redirectType,
                        vo.payNameCode,
                        vo.newOffline
                    )
                },
                detail.orderId,
                detail.skipCheckoutCounter,
                getPIds(detail.packageListList),
                detail.flashDisplayInfo
            )
        }
    }
}
