/*
 * Turns a logistics-info response into a flat list of display rows: an address row first, then one
 * row per track detail, each holding its child events. Every LogisticsEvent carries a show flag,
 * driven by a running count of rows. Nothing in the loop sets that flag back to true, so once a
 * row is hidden, every later row and child is hidden as well. After the loop, if a type-5 event
 * was seen, the first hidden top-level row and its first child are shown again.
 */
package com.zalleren.android.business.order.bean

import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp

import java.net.URLDecoder

data class LogisticsItem(
    // 一级节点
    var event: LogisticsEvent? = null,
    // 二级节点
    var childEvents: MutableList<LogisticsEvent> = mutableListOf(),
    var lastItem: Boolean = false
) : OrderEntity(OrderItemType.TRACK_ITEM) {
    data class LogisticsEvent(
        var title: String = "",
        var value: String = "",
        var type: Int = 0,
        var eventTime: Long = 0,
        var eventStatus: Long = 0,
        var show: Boolean = true,
        var link: String = ""
    )

    companion object {

        fun map(result: GetLogisticsInfoFakeResp): MutableList<LogisticsItem> {
            val list = mutableListOf<LogisticsItem>()

            val address = result.data.address

            //地址
            var event = LogisticsEvent()
            // The title is name, two spaces, phone, a newline, then the URL-decoded single-line
            // address, or an empty string when that address is null.
            var title =
                address.name + "  " + address.phone + "\n" + URLDecoder.decode(
                    address.singleLineAddress ?: "",
                    "utf-8"
                )
            event.title = title
            // Type 100 marks the address row, apart from the track event types copied below.
            event.type = 100
            // Status 3 when the package status matches RECEIVED or DELIVERED, otherwise 2.
            event.eventStatus = if (equalsStatus(OrderStatusEnum.RECEIVED, result.data.packageInfo.packageStatus) || equalsStatus(OrderStatusEnum.DELIVERED,
                    result.data.packageInfo.packageStatus
                )
            ) 3
            else 2
            list.add(LogisticsItem().apply {
                this.event = event
            })
            // Starts at 1 because the address row is already counted.
            var showItemCount = 1
            var orderCancel = false
            // 一旦隐藏，后续节点都隐藏
            var show = true
            result.data.trackDetailList.forEachIndexed { index, item ->
                val event = item.event
                val logisticsItem = LogisticsItem()
                // Only childless events of a type other than 4 count here; child events are
                // counted in the inner loop.
                if (item.childEventList.isNullOrEmpty() && event.type != 4) {
                    showItemCount ++
                }

                // Example: the address plus four counted events reach 5, and the next counted
                // event makes 6, so it and everything after it are hidden.
                if (event.type == 5 || showItemCount > 5) {
                    if (event.type == 5) {
                        orderCancel = true
                    }
                    show = false
                }
                // this.title: a bare title here is the address row's local var above, not the event's
                logisticsItem.event = LogisticsEvent(show = show).apply {
                    this.title = event.title
                    value = event.value
                    type = event.type
                    eventTime = event.eventTime
                    eventStatus = event.eventStatus
                    link = event.extraLink
                }
                val childEvents = mutableListOf<LogisticsEvent>()
                item.childEventList.forEach {
                    // The child limit is 6 rather than 5: with the count at 5, the first child
                    // makes it 6 and stays shown, and the second makes it 7 and is hidden.
                    if (++showItemCount > 6) {
                        show = false
                    }
                    childEvents.add(LogisticsEvent(show = show).apply {
                        this.title = it.title
                        value = it.value
                        type = it.type
                        eventTime = it.eventTime
                        eventStatus = it.eventStatus
                        link = it.extraLink
                    })
                }
                logisticsItem.childEvents = childEvents
                // Compared against trackDetailCount from the response, not the size of the list
                // being built.
                if (index == result.data.trackDetailCount - 1) {
                    logisticsItem.lastItem = true
                }
                list.add(logisticsItem)
            }
            // 订单取消时，展开第一个被隐藏的节点
            for (item in list) {
                // Runs only after a type-5 event, and stops at the first hidden top-level row.
                if (item.event?.show == false && orderCancel) {
                    item.event?.show = true
                    // Only the first child is revealed; the row's other children stay hidden.
                    item.childEvents.getOrNull(0)?.show = true
                    break
                }
            }
            return list
        }
    }
}
