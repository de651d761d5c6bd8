/*
 * Requests logistics info for one order package over an asynchronous gRPC stub and reports the
 * outcome through two caller-supplied lambdas, chosen inside a stream observer.
 */
package com.zalleren.android.business.order.v2.presenter

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.config.grpcClient
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.order.BaseOrderPackageReq
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp
import com.velsatia.protoapi.order.OrderGrpc

class LogisticsPresenter {

    /**
     * The stub is created on first use and then reused for every call from this presenter.
     */
    private val orderService: OrderGrpc.OrderStub by lazy {
        OrderGrpc.newStub(grpcClient)
    }

    /**
     * 获取订单物流信息
     */
    fun getLogisticsInfo(
        orderId: Long,
        packageNo: String,
        setLogisticsInfo: (GetLogisticsInfoFakeResp) -> Unit,
        onError: (String) -> Unit
    ) {
        val req = BaseOrderPackageReq.newBuilder()
            .setOrderId(orderId)
            .setPackageNo(packageNo)
            .build()

        orderService.getLogisticsInfo(req, object : RpcStreamObserver<GetLogisticsInfoFakeResp>() {
            override fun onError(message: String?) {
                super.onError(message)
                // The caller always gets the fixed text "error"; the server message only reaches
                // the superclass handler.
                onError.invoke("error")
                LogUtils.d("TAG", "getLogisticsInfo : onError")
            }

            override fun onResponse(response: GetLogisticsInfoFakeResp) {
                // A response whose result flag is false invokes neither lambda, so the caller
                // hears nothing back.
                if (response.result != null && response.result.result) {
                    setLogisticsInfo.invoke(response)
                }
            }
        })
    }

}
