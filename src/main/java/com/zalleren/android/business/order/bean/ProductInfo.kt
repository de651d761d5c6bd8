/*
 * Turns one OrderPackage from the order API into a row model for the PRODUCT_INFO view type of
 * order detail. The companion mapper copies the package fields, builds the delivery estimate text,
 * converts each action into an ActionContent and parses the order status id. The index, package
 * count and first/last position flags come from the caller.
 */
package com.zalleren.android.business.order.bean

import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.util.DateFormatter
import com.velsatia.protoapi.order.OrderItem
import com.velsatia.protoapi.order.OrderPackage

/**
 * isFirstPos and isLastPos default to true and packagePayAmount defaults to an empty string, so a
 * single package can be built without them.
 */
class ProductInfo(
        val index: Int,
        val packageCount: Int,
        val status: String,  //物流状态
        val timeDesc: String,
        val arrivalTime: String,
        val actionList: MutableList<ActionContent>,
        val productList: MutableList<OrderItem>,
        val orderId: Long,
        val packageNo: String,
        val isFirstPos: Boolean = true,
        val isLastPos: Boolean = true,
        val packageStatus: String,
        val isNewTrack: Boolean,
        val trackNo: String,
        val orderStatusId:Int,
        val packagePayAmount: String = ""
) :  OrderDetailModel(DetailViewType.PRODUCT_INFO) {


        companion object {
                fun mapper(index: Int, packageCount: Int,
                           detail: OrderPackage,
                           orderId: Long,
                           isFirstPos: Boolean, isLastPos: Boolean, isNewTrack: Boolean,
                           orderStatusId: String): ProductInfo {
                        val status = detail.statusDesc
                        val timeDesc = detail.happenTimeDesc
                        // Any value of zero or less counts as unset. With both ends set the result
                        // is "min ~ max"; with one set it is that date alone; with neither it is
                        // "". Each time is divided by 1000 before it goes to DateFormatter.
                        val arrivalTime = if (detail.minEtaDeliverTime > 0 && detail.maxEtaDeliverTime > 0) {
                                DateFormatter(detail.minEtaDeliverTime/1000).format() + " ~ " + DateFormatter(detail.maxEtaDeliverTime/1000).format()
                        } else if (detail.minEtaDeliverTime > 0) {
                                DateFormatter(detail.minEtaDeliverTime/1000).format()
                        } else if (detail.maxEtaDeliverTime > 0) {
                                DateFormatter(detail.maxEtaDeliverTime/1000).format()
                        } else {
                                ""
                        }
                        // Every action is copied field by field, so the list keeps the order of
                        // actionListList.
                        val actionList = detail.actionListList.map {
                                ActionContent(it.actionCode, it.actionDesc, it.redirectUrl, it.redirectType, it.payNameCode, it.newOffline)
                        }.toMutableList()
                        val productList = detail.itemsList.toMutableList()
                        // status holds statusDesc, while packageStatus keeps the package's own
                        // packageStatus; orderStatusId arrives as a String and is turned into an
                        // Int here.
                        return ProductInfo(index, packageCount, status, timeDesc, arrivalTime, actionList, productList, orderId, detail.packageNo, isFirstPos, isLastPos, detail.packageStatus, isNewTrack, detail.trackNo, orderStatusId.toSafeInt(), detail.packagePayAmount)
                }
        }
}
