/*
 * Represents one order row of the order list, built from an OrderSummary by mapper. Each package
 * in the summary becomes a PackageItem with an ETA text, its action buttons and its products, and
 * every package gets the order-wide countdown. The start-time getter reports the clock at call
 * time, while tempEndToTime keeps the clock from when the object was constructed.
 */
package com.zalleren.android.business.order.bean

import android.text.TextUtils

import com.velsatia.protoapi.order.FlashDisplayInfo
import com.velsatia.protoapi.order.OrderSummary

data class OrderItemInfo(
    val orderNo: String,
    val itemCount: Int,
    val amount: String,
    val hasReply: Boolean,
    val packages: MutableList<PackageItem>?,
    val orderID: Long,
    val isNewTrack: Boolean,
    val orderStatusId: Int,
    val flashInfo: FlashDisplayInfo,
    var isHistory: Boolean = false
) : OrderEntity(OrderItemType.ITEM) {
    private var startTime = 0L

    // Always reports the current time; the stored value is not read back
    fun getStartTime(): Long {
        return System.currentTimeMillis()
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }
    /**
     * Set once when the instance is built, so it holds the construction time in milliseconds until
     * something reassigns it.
     */
    var tempEndToTime: Long = System.currentTimeMillis()

    companion object {
        // itemCount counts packages, not products, and hasReply starts false. An empty orderStatus
        // gives orderStatusId -1. Any other text goes through toInt, which throws
        // NumberFormatException when it is not a whole number.
        fun mapper(summary: OrderSummary): OrderItemInfo {
            return OrderItemInfo(
                summary.orderNumber,
                summary.packageListList.size,
                summary.totalAmount,
                false,
                summary.packageListList.map {
                    // Uses whichever ETA bounds are positive: both give 'desc: min ~ max', one
                    // alone gives 'desc: that date', and neither gives an empty string. For
                    // example, min 0 with a positive max yields only the max date after
                    // happenTimeDesc.
                    val deliverTimeDesc = with(it) {
                        if (minEtaDeliverTime > 0 && maxEtaDeliverTime > 0)
                            "${happenTimeDesc}: ${
                                com.zalleren.android.extensions.dateFormatter(
                                    minEtaDeliverTime
                                )
                            } ~ ${com.zalleren.android.extensions.dateFormatter(maxEtaDeliverTime)}"
                        else if (minEtaDeliverTime > 0)
                            "${happenTimeDesc}: ${
                                com.zalleren.android.extensions.dateFormatter(
                                    minEtaDeliverTime
                                )
                            }"
                        else if (maxEtaDeliverTime > 0)
                            "${happenTimeDesc}: ${
                                com.zalleren.android.extensions.dateFormatter(
                                    maxEtaDeliverTime
                                )
                            }"
                        else ""
                    }
                    // Copies each package action field by field, with redirectUrl becoming link.
                    val actionList = it.actionListList.map {
                        ActionContent(
                            actionCode = it.actionCode,
                            actionDesc = it.actionDesc,
                            link = it.redirectUrl,
                            redirectType = it.redirectType,
                            payNameCode = it.payNameCode,
                            newOffline = it.newOffline
                        )
                    }.toMutableList()
                    // cutDown takes summary.timeLeft, so all packages of one order share one
                    // countdown. status and statusCode both take packageStatus.
                    PackageItem(
                        status = it.packageStatus,
                        statusDesc = it.statusDesc,
                        etaTime = deliverTimeDesc,
                        pItem = it.itemsList.map {
                            // Product image, id and URL are stored as img, pid and link.
                            ProductItem(
                                img = it.productImage,
                                pid = it.productId,
                                link = it.productUrl,
                                name = it.productName,
                                price = it.price,
                                qty = it.qty
                            )
                        }.toMutableList(),
                        actionList = actionList,
                        cutDown = summary.timeLeft,
                        statusCode = it.packageStatus,
                        packageNo = it.packageNo,
                        trackNo = it.trackNo,
                        packagePayAmount = it.packagePayAmount,
                        maxPoints = it.maxPoints
                    )
                }.toMutableList(),
                summary.orderId,
                summary.newOrderTrack,
                if (TextUtils.isEmpty(summary.orderStatus)) -1 else summary.orderStatus.toInt(),
                summary.flashDisplayInfo
            )
        }
    }

}
