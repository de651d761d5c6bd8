package com.zalleren.android.business.pay

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.SimpleFakeResp
import com.velsatia.protoapi.order.UpdateOrderReq

/**
 * Tells the order service which pay method the order was paid with; the answer is not read.
 */
class TrackUpdateOrderRequest(
    private val orderId: Long,
    private val paymentCode: PayNameEnum
) : GrpcRequest.RequestListener<SimpleFakeResp> {

    override fun request(): SimpleFakeResp {
        return OrderGrpc.newBlockingStub(grpcClient).updateOrder(
            UpdateOrderReq.newBuilder()
                .setOrderId(orderId)
                .setPayNameCode(paymentCode.name)
                .build()
        )
    }

    override fun onResponse(response: SimpleFakeResp?) {
    }
}
