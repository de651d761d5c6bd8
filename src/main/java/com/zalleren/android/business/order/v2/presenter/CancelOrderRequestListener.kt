/*
 * Cancels one order over gRPC and maps the reply to one of two callbacks: request() sends the
 * cancel call for the stored order id on a blocking stub, and onResponse() picks onSuccess or
 * onFailure.
 */
package com.zalleren.android.business.order.v2.presenter

import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.order.CancelOrderFakeResp
import com.velsatia.protoapi.order.CancelOrderReq
import com.velsatia.protoapi.order.OrderGrpc

/**
 * 取消订单请求监听
 */
internal class CancelOrderRequestListener(
    private val orderId: Long,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : GrpcRequest.RequestListener<CancelOrderFakeResp> {
    override fun request(): CancelOrderFakeResp {
        val orderBlockingStub = OrderGrpc.newBlockingStub(grpcClient)
        val req = CancelOrderReq.newBuilder()
            .setOrderId(orderId)
            .build()
        return orderBlockingStub.cancelOrder(req)
    }

    /**
     * A null reply and a reply whose result flag is false both lead to onFailure.
     */
    override fun onResponse(response: CancelOrderFakeResp?) {
        if (response == null) {
            onFailure()
        } else if (response.result.result) {
            onSuccess()
        } else {
            onFailure()
        }
    }
}
