/*
 * Asks the cash desk gRPC service for the payable amount of one order and pushes the outcome into
 * LiveData: loading first, then a success or an error Resource.
 */
package com.zalleren.android.business.pay.repository

import androidx.lifecycle.LiveDataScope
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.asyncIO
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.GetPayAmountFakeResp
import com.velsatia.protoapi.cashdesk.GetPayAmountReq
import com.velsatia.protoapi.cashdesk.GetPayAmountResp

internal suspend fun LiveDataScope<Resource<GetPayAmountResp>>.emitOrderTotalAmount(
    orderId: Long, payNameCodeStr: String
) {
    try {
        emit(Resource.loading(null))
        val req = GetPayAmountReq.newBuilder().setOrderId(orderId).setPayNameCodeStr(payNameCodeStr).build()

        val resp: GetPayAmountFakeResp? = asyncIO {
            CashDeskGrpc.newBlockingStub(grpcClient).getPayAmount(req)
        }.await()
        // A response counts as successful only when its result code passes rpcSuccess; a missing
        // result or code falls to the error branch with the server message.
        resp?.takeIf {
            (it.result?.code?.rpcSuccess() == true)
        }
            ?.let {
                emit(Resource.success(it.data))
            } ?: emit(Resource.error(Throwable(resp!!.result?.msg), null))

    } catch (e: Exception) {
        // Failures are logged and emitted as an error, not rethrown.
        LogUtils.printException(e)
        emit(Resource.error(e, null))
    }
}
