package com.zalleren.android.request.v2

import com.velsatia.protoapi.order.GetAllOrderListFakeResp
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.grpc.observer.RpcStreamObserver

/**
 * Receives an order list answer and hands its orders, mapped to OrderItemInfo, to success; a
 * failed answer or an error gives nothing.
 */
class OrderListObserver(private val success: (List<OrderItemInfo>) -> Unit) :
    RpcStreamObserver<GetAllOrderListFakeResp>() {

    override fun onResponse(response: GetAllOrderListFakeResp) {
        val result = response.result
        if (result != null && result.result) {
            success(response.data.orderSummaryList.map { OrderItemInfo.mapper(it) })
        }
    }
}
