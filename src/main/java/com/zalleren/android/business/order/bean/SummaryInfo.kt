/*
 * Builds an order-summary view model from an OrderDetail and formats its billing address for
 * display. The companion mapper copies the total, billing lines, ids, payment texts, address and
 * status, and turns each action into an ActionContent.
 */
package com.zalleren.android.business.order.bean

import android.text.TextUtils

import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.order.OrderAddress
import com.velsatia.protoapi.order.OrderDetail

import java.net.URLDecoder

class SummaryInfo(
    val total: String,
    val billingList: MutableList<DisplayText>,
    val actions: MutableList<ActionContent>?,
    val orderId: Long,
    val orderNo: String,
    val paymentMethodName: String,
    val scPaymentDesc: String,
    val billingAddress: OrderAddress?,
    val orderStatusId: String
) : OrderDetailModel(DetailViewType.SUMMARY_INFO) {
    /**
     * Joins name, phone and address, skipping each part that is empty or missing; with no billing
     * address the result is an empty string.
     */
    fun showBillingAddress(): String {
        val phone = billingAddress?.phone
        val name = billingAddress?.name
        var address = billingAddress?.singleLineAddress
        val sp = StringBuilder()
        // The name is followed by two spaces and the phone by a space and a newline, so a full
        // result shows name and phone, then the address on the next line.
        if (!TextUtils.isEmpty(name)) {
            sp.append("$name  ")
        }
        if (!TextUtils.isEmpty(phone)) {
            sp.append("$phone \n")
        }
        if (!TextUtils.isEmpty(address)) {
            // The address is URL-decoded as UTF-8; if decoding throws, the stack trace is printed
            // and the undecoded text is appended instead.
            try {
                address = URLDecoder.decode(address, "utf-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sp.append("$address")
        }
        return sp.toString()
    }

    companion object {
        fun mapper(detail: OrderDetail): SummaryInfo {
            val total = detail.totalAmount.value
            val bills = detail.orderSummaryDetailsList
            // Actions keep their source order and end up in a mutable list.
            val actions = detail.actionListList.map { actionVo ->
                ActionContent(
                    actionCode = actionVo.actionCode,
                    actionDesc = actionVo.actionDesc,
                    link = actionVo.redirectUrl,
                    redirectType = actionVo.redirectType,
                    payNameCode = actionVo.payNameCode,
                    newOffline = actionVo.newOffline
                )
            }.
            toMutableList()
            val orderId = detail.orderId
            val orderNo = detail.displayOrderId
            val paymentMethodName = detail.paymentMethodName
            val scPaymentDesc = detail.scPaymentDesc
            val billingAddress = detail.billAddress
            val orderStatusId = detail.orderStatus
            return SummaryInfo(
                total, bills, actions, orderId,
                orderNo, paymentMethodName, scPaymentDesc, billingAddress, orderStatusId
            )
        }
    }
}
